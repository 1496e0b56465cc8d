/*
 * Stand-in for the maker's permission helper (stark.common.basic): asks the top activity for the
 * real Android permissions behind the requested names and calls onGranted only once all are granted
 * (at once when they already are); a refusal shows the request's description.
 */
package stark.common.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class StkPermissionHelper {

    /** The maker's name for reading and writing the user's pictures and videos. */
    private static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";
    private static int sRequestCount;

    public abstract static class ACallback {
        public abstract void onGranted();
    }

    private final String[] permissions;
    private String desc;
    private ACallback callback;

    private StkPermissionHelper(String[] permissions) {
        this.permissions = permissions;
    }

    public static StkPermissionHelper permission(String... permissions) {
        return new StkPermissionHelper(permissions);
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            String real = permission;
            if (ACCESS_IMAGE_VIDEO.equals(permission)) {
                real = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES
                        : Build.VERSION.SDK_INT >= 29 ? Manifest.permission.READ_EXTERNAL_STORAGE
                        : Manifest.permission.WRITE_EXTERNAL_STORAGE;
            }
            if (ContextCompat.checkSelfPermission(Utils.getApp(), real) != PackageManager.PERMISSION_GRANTED) {
                missing.add(real);
            }
        }
        if (missing.isEmpty()) {
            granted();
            return;
        }
        Activity host = ActivityUtils.getTopActivity();
        if (!(host instanceof ComponentActivity)) {
            refused();
            return;
        }
        @SuppressWarnings("unchecked")
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) host).getActivityResultRegistry().register(
                "stk_permission_" + (sRequestCount++), new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher[0].unregister();
                    if (!result.isEmpty() && !result.containsValue(false)) {
                        granted();
                    } else {
                        refused();
                    }
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }

    private void granted() {
        if (callback != null) callback.onGranted();
    }

    private void refused() {
        if (desc != null) ToastUtils.showShort(desc);
    }
}
