package flc.ast.IView;

import androidx.annotation.NonNull;

import com.stark.guesstv.lib.module.bean.TvActorBean;

import java.util.List;

import stark.common.basic.base.IView;

/**
 * The guess-the-picture screen as its presenter sees it.
 */
public interface GuessImgView extends IView {

    /** The item to guess and its option names (its own among others, shuffled). */
    void onShowCurTvActor(@NonNull TvActorBean bean, @NonNull List<String> options);

    void onCheckAnswerRet(boolean isRight);
}
