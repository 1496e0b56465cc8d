package idiom;

import com.stark.idiom.lib.model.IdiomPjData;
import com.stark.idiom.lib.model.bean.IdiomPj;

import stark.common.basic.inf.IRetCallback;
import stark.common.basic.utils.RxUtil;

public class IdiomPjHelper {

    /** Hands the level after `cur` to the callback on the main thread, null after the last level. */
    public static void getNext(IdiomPj cur, IRetCallback<IdiomPj> callback) {
        if (cur.getId() >= IdiomPjData.COUNT) {
            callback.onResult(null);
            return;
        }
        RxUtil.get(callback, new IdiomPjLoader(cur.getId() + 1));
    }
}
