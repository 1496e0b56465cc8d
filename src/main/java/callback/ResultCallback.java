package callback;

import stark.common.basic.retrofit.IReqRetCallback;

/**
 * What the Juhe observers hand their result to: success flag, reason and the result (null on failure).
 */
public interface ResultCallback extends IReqRetCallback<Object> {
}
