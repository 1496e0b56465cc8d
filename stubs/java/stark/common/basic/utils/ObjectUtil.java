/* Stand-in for the maker's object helper (stark.common.basic): a fragment made by its no-argument constructor. */
package stark.common.basic.utils;

import androidx.fragment.app.Fragment;

public class ObjectUtil {

    public static <T extends Fragment> T createFragment(Class<T> fragmentClass) {
        try {
            return fragmentClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(fragmentClass.getName(), e);
        }
    }
}
