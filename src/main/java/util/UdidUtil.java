package util;

import com.blankj.utilcode.util.SPUtils;

import java.util.UUID;

/**
 * The device id sent as Baidu's cuid: cached in {@link #udid}, stored under "KEY_UDID".
 */
public class UdidUtil {

    public static volatile String udid;

    /** Makes a new id (prefix + a random UUID's hex), stores and caches it. */
    public static String createUdid(String prefix) {
        String id = prefix + UUID.randomUUID().toString().replace("-", "");
        SPUtils.getInstance().put("KEY_UDID", id);
        udid = id;
        return id;
    }
}
