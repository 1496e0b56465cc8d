/*
 * Stand-in for the maker's RxJava helper (stark.common.basic): work runs on a background thread and
 * its result comes back on the main thread.
 */
package stark.common.basic.utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import stark.common.basic.inf.IRetCallback;

public class RxUtil {

    public interface Callback<T> {
        void doBackground(ObservableEmitter<T> emitter);

        void accept(T t);
    }

    public static <T> Disposable create(Callback<T> callback) {
        return Observable.create(callback::doBackground)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::accept);
    }

    /** Runs the task off the main thread and hands its first result to the callback on the main thread. */
    public static <T> Disposable get(IRetCallback<T> callback, ObservableOnSubscribe<T> task) {
        return Observable.create(task)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onResult);
    }
}
