package api;

import androidx.annotation.Nullable;

/** Result of a request: success flag, message and the data. */
public interface ReqCallback {
    void onResult(boolean isSuc, String msg, @Nullable Object obj);
}
