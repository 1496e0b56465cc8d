/*
 * Strategy-guide tab. It embeds a StkResBeanFragment that loads a remote resource list into the
 * flRecommend container using the strategy item layout. It also offers two buttons: one opens the
 * full StrategyGuideActivity list and the other opens PaintActivity.
 */
package flc.ast.fragment;

import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;

import flc.ast.StkFragment.StkResBeanFragment;
import flc.ast.activity.PaintActivity;
import flc.ast.activity.StrategyGuideActivity;
import flc.ast.databinding.FragmentStrategyGuideBinding;

import hfqz.sess.sssly.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class StrategyGuideFragment extends BaseNoModelFragment<FragmentStrategyGuideBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_strategy_guide;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.event5Container);

        // Built with the item layout and the list endpoint, then added through the child fragment
        // manager so the embedded list follows this fragment's lifecycle.
        StkResBeanFragment frag = new StkResBeanFragment(R.layout.item_strategy_guide,
                "http://resapi.example/api/tag/getTagResourceList/BpI0tXBZ4a7");
        FragmentUtils.add(getChildFragmentManager(), frag, mDataBinding.flRecommend.getId());

        mDataBinding.tvViewAll.setOnClickListener(this);
        mDataBinding.ivStartPainting.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void onClickCallback(View v) {
        Class activityClass = null;
        // Ids other than the two buttons return early, so startActivity never receives a null
        // class.
        switch (v.getId()) {
            case R.id.tvViewAll:
                activityClass = StrategyGuideActivity.class;
                break;
            case R.id.ivStartPainting:
                activityClass = PaintActivity.class;
                break;
            default:
                return;
        }
        startActivity(activityClass);
    }

}
