/*
 * Records two stat events on their containers, then hands all loading and display to a
 * StkResBeanFragment set up with the item_strategy_guide2 row layout and a remote resource-list
 * endpoint.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.FragmentUtils;

import flc.ast.BaseAc;
import flc.ast.StkFragment.StkResBeanFragment;
import flc.ast.databinding.ActivityStrategyGuideBinding;

import hfqz.sess.sssly.R;

import stark.common.basic.event.EventStatProxy;

/**
 * Screen that shows a resource list fragment inside rvRules.
 */
public class StrategyGuideActivity extends BaseAc<ActivityStrategyGuideBinding> {
    @Override
    public int onCreate() {
        return R.layout.activity_strategy_guide;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);

        // The row layout and the endpoint passed here decide which resources the list fetches and
        // how each row looks.
        StkResBeanFragment resBeanFragment = new StkResBeanFragment(R.layout.item_strategy_guide2, "http://content.example/api/tag/getTagResourceList/BpI0tXBZ4a7");
        FragmentUtils.add(getSupportFragmentManager(), resBeanFragment, mDataBinding.rvRules.getId());
    }
}
