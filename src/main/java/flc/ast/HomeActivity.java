/*
 * Builds the home screen from three fragments that are kept side by side: initView adds all of
 * them to one container in a single transaction and then shows the first. Tab buttons and
 * fragments share an index, so position i of mTabButtons switches to position i of mTabs. The
 * activity sets itself as each button's click listener. onClickCallback finds the clicked button's
 * index and calls showTab, which marks that button as selected and swaps the visible fragment.
 */
package flc.ast;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.FragmentUtils;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.GuessFragment;
import flc.ast.fragment.IdiomsFragment;
import flc.ast.fragment.StrategyGuideFragment;

import hfqz.sess.sssly.R;

/**
 * The launcher: three tab pages, idioms, guess and strategy guide, switched by the tab buttons. The
 * first is shown at start.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    /**
     * Index-aligned with mTabButtons (0 idioms, 1 guess, 2 strategy); the fragments are created
     * once with the activity and reused on every tab switch.
     */
    private final Fragment[] mTabs = {new IdiomsFragment(), new GuessFragment(), new StrategyGuideFragment()};
    private View[] mTabButtons;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mTabButtons = new View[]{mDataBinding.tabIdioms, mDataBinding.tabGuess, mDataBinding.tabStrategy};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mTabs.length; i++) {
            mTabButtons[i].setOnClickListener(this);
            transaction.add(R.id.fragmentContainer, mTabs[i]);
        }
        // commitNow adds the fragments synchronously, so showHide below acts on fragments that are
        // already in the manager.
        transaction.commitNow();
        showTab(0);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        // A click on any view that is not a tab button matches nothing and changes nothing.
        for (int i = 0; i < mTabButtons.length; i++) {
            if (mTabButtons[i] == v) {
                showTab(i);
            }
        }
    }

    /**
     * For example, showTab(1) selects only tabGuess, shows the GuessFragment and hides the other
     * two.
     */
    private void showTab(int index) {
        for (int i = 0; i < mTabs.length; i++) {
            mTabButtons[i].setSelected(i == index);
        }
        FragmentUtils.showHide(mTabs[index], mTabs);
    }
}
