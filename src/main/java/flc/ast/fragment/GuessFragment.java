/*
 * Home-page tab for the guessing games. initView attaches the two event-stat containers and makes
 * two images clickable. Taps reach onClickCallback through the base class, which opens the riddle
 * or drama guessing activity.
 */
package flc.ast.fragment;

import android.view.View;

import flc.ast.activity.GuessTvActivity;
import flc.ast.activity.GuessingRiddlesActivity;
import flc.ast.databinding.FragmentGuessBinding;

import hfqz.sess.sssly.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class GuessFragment extends BaseNoModelFragment<FragmentGuessBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_guess;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.event5Container);

        mDataBinding.guessingDramaImage.setOnClickListener(this);
        mDataBinding.guessingRiddlesImage.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getPageType() {
        // Type 2 tells the base class which tab this is; the idioms tab returns 1 and the strategy
        // tab 3.
        return 2;
    }

    @Override
    public void onClickCallback(View v) {
        Class activityClass = null;
        // Any id other than the two images returns early, so startActivity is never called with
        // null.
        switch (v.getId()) {
            case R.id.ivGuessingRiddles:
                activityClass = GuessingRiddlesActivity.class;
                break;
            case R.id.ivGuessingDrama:
                activityClass = GuessTvActivity.class;
                break;
            default:
                return;
        }
        startActivity(activityClass);
    }
}
