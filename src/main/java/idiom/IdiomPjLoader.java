/*
 * Observable source for one level. On subscribe it loads the level with the stored id through the
 * application context, emits it and completes. IdiomPjHelper.getNext builds it with the current id
 * plus one.
 */
package idiom;

import com.blankj.utilcode.util.Utils;
import com.stark.idiom.lib.model.IdiomPjData;
import com.stark.idiom.lib.model.bean.IdiomPj;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * RxUtil task: loads the fill-in level with this id (1..IdiomPjData.COUNT).
 */
public class IdiomPjLoader implements ObservableOnSubscribe<IdiomPj> {

    private final int id;

    public IdiomPjLoader(int id) {
        this.id = id;
    }

    @Override
    public void subscribe(ObservableEmitter<IdiomPj> emitter) {
        emitter.onNext(IdiomPjData.get(Utils.getApp(), id));
        // Completing after the single value ends the stream for the subscriber.
        emitter.onComplete();
    }
}
