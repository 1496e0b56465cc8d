/*
 * Observable source for one page of levels. On subscribe it reads the page with the stored index
 * and size through the application context, emits that list once and completes.
 */
package page;

import com.blankj.utilcode.util.Utils;
import com.stark.idiom.lib.model.IdiomPjData;
import com.stark.idiom.lib.model.bean.IdiomPj;

import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * RxUtil task: one page (from 0) of fill-in levels, empty past the last level.
 */
public class PageRequest implements ObservableOnSubscribe<List<IdiomPj>> {

    private final int pageSize;
    private final int page;

    /**
     * The constructor takes size before page, while IdiomPjData.page takes page before size, so
     * the order flips at the call below.
     */
    public PageRequest(int pageSize, int page) {
        this.pageSize = pageSize;
        this.page = page;
    }

    @Override
    public void subscribe(ObservableEmitter<List<IdiomPj>> emitter) {
        emitter.onNext(IdiomPjData.page(Utils.getApp(), page, pageSize));
        emitter.onComplete();
    }
}
