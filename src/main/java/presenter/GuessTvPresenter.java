package presenter;

import com.stark.guesstv.lib.module.GtDataProvider;
import com.stark.guesstv.lib.module.bean.TvActorBean;
import com.stark.guesstv.lib.module.constant.GuessType;

import flc.ast.IView.GuessImgView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stark.common.basic.base.IPresenter;
import stark.common.basic.base.IView;

/**
 * Goes through the items of a GuessType in shuffled order; each one is shown with its name among
 * OPTION_COUNT - 1 other names, shuffled.
 */
public class GuessTvPresenter implements IPresenter {

    public static final int OPTION_COUNT = 4;

    public GuessImgView view;
    public TvActorBean curTvActor;

    private final List<TvActorBean> mItems;
    private final List<TvActorBean> mQueue = new ArrayList<>();

    public GuessTvPresenter(GuessType type) {
        mItems = GtDataProvider.getData(type);
    }

    @Override
    public void attachView(IView view) {
        this.view = (GuessImgView) view;
    }

    /** Picks the next item (a round ends when all were shown; a new round does not start with the last one) and shows it. */
    public void showCurTvActor() {
        if (mQueue.isEmpty()) {
            mQueue.addAll(mItems);
            Collections.shuffle(mQueue);
            if (mQueue.size() > 1 && mQueue.get(0) == curTvActor) {
                Collections.swap(mQueue, 0, mQueue.size() - 1);
            }
        }
        curTvActor = mQueue.remove(0);
        List<String> others = new ArrayList<>();
        for (TvActorBean item : mItems) {
            if (!item.name.equals(curTvActor.name)) {
                others.add(item.name);
            }
        }
        Collections.shuffle(others);
        List<String> options = new ArrayList<>(others.subList(0, Math.min(OPTION_COUNT - 1, others.size())));
        options.add(curTvActor.name);
        Collections.shuffle(options);
        view.onShowCurTvActor(curTvActor, options);
    }
}
