/*
 * Stand-in for the maker's request runner (stark.common.basic.retrofit.BaseApi): runs a Retrofit
 * RxJava 2 observable off the main thread and hands its body (or the error's message) to the
 * callback on the main thread; the subscription ends when the LifecycleOwner is destroyed.
 */
package stark.common.basic.retrofit;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BaseApi {

    public interface IObserverCallback {
        void onResult(boolean isSuc, String msg, Object data);
    }

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static final Scheduler MAIN = Schedulers.from(MAIN_HANDLER::post);

    public static void handleObservable(LifecycleOwner owner, Observable<?> observable, IObserverCallback callback) {
        LifecycleEventObserver[] watcher = new LifecycleEventObserver[1];
        Disposable disposable = observable.subscribeOn(Schedulers.io()).observeOn(MAIN).doFinally(() -> {
            if (watcher[0] != null) owner.getLifecycle().removeObserver(watcher[0]);
        }).subscribe(
                body -> {
                    if (callback != null) callback.onResult(true, "success", body);
                },
                error -> {
                    if (callback != null) callback.onResult(false, error.getMessage(), null);
                });
        if (owner != null) {
            watcher[0] = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) disposable.dispose();
            };
            owner.getLifecycle().addObserver(watcher[0]);
        }
    }
}
