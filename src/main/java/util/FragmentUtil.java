package util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Fragment transactions the screens use: adding a fragment to a container, and hiding or showing
 * a set of fragments.
 */
public class FragmentUtil {

    public static final int TYPE_SHOW_HIDE = 8;

    public static void add(FragmentManager fm, Fragment fragment, int containerId) {
        fm.beginTransaction().add(containerId, fragment).commitNow();
    }

    public static void addFragment(FragmentManager fm, Fragment fragment, int containerId) {
        add(fm, fragment, containerId);
    }

    public static void addWithTag(FragmentManager fm, Fragment fragment, int containerId, String tag, boolean isHide, boolean isAddStack) {
        FragmentTransaction transaction = fm.beginTransaction().add(containerId, fragment, tag);
        if (isHide) {
            transaction.hide(fragment);
        }
        if (isAddStack) {
            transaction.addToBackStack(tag).commit();
            fm.executePendingTransactions();
        } else {
            transaction.commitNow();
        }
    }

    /**
     * Hides the fragments (type 4); with TYPE_SHOW_HIDE (8) it also shows src.
     */
    public static void operate(int type, FragmentManager fm, Fragment src, Fragment... fragments) {
        FragmentTransaction transaction = fm.beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment != src) {
                transaction.hide(fragment);
            }
        }
        if (type == TYPE_SHOW_HIDE) {
            transaction.show(src);
        }
        transaction.commitNow();
    }
}
