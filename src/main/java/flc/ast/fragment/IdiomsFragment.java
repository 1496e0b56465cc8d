/*
 * Home-page tab for the idiom games. It registers the event-stat containers, then makes three
 * images clickable. Each tap is mapped to an activity: elimination, guessing, or level selection.
 */
package flc.ast.fragment;

import android.view.View;

import flc.ast.activity.IdiomEliminationActivity;
import flc.ast.activity.IdiomGuessActivity;
import flc.ast.activity.SelectLevelActivity;
import flc.ast.databinding.FragmentIdiomsBinding;

import hfqz.sess.sssly.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class IdiomsFragment extends BaseNoModelFragment<FragmentIdiomsBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_idioms;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.event5Container);

        mDataBinding.eliminationImage.setOnClickListener(this);
        mDataBinding.idiomGuessImage.setOnClickListener(this);
        mDataBinding.idiomSpellingImage.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public void onClickCallback(View v) {
        // Unlike the other tabs, the base callback runs first for every tap, including taps whose
        // id then returns early below.
        super.onClickCallback(v);
        Class activityClass = null;
        // Only the three image ids pick an activity; anything else returns before startActivity,
        // which would otherwise get null.
        switch (v.getId()) {
            case R.id.ivEliminationOfIdioms:
                activityClass = IdiomEliminationActivity.class;
                break;
            case R.id.ivIdiomGuess:
                activityClass = IdiomGuessActivity.class;
                break;
            case R.id.ivIdiomSpelling:
                activityClass = SelectLevelActivity.class;
                break;
            default:
                return;
        }
        startActivity(activityClass);
    }

}
