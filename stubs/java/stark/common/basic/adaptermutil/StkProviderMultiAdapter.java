/*
 * Stand-in for the maker's BRVAH provider adapter (stark.common.basic): rows are drawn by the item
 * providers added to it; every row takes the view type of the provider added first.
 */
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    private int mItemType;

    public StkProviderMultiAdapter() {
    }

    /** @param spanCount the grid's column count in the maker's library; rows are laid out by the list's layout manager here */
    public StkProviderMultiAdapter(int spanCount) {
    }

    @Override
    public void addItemProvider(@NonNull BaseItemProvider<T> provider) {
        if (getItemProvider(mItemType) == null) {
            mItemType = provider.getItemViewType();
        }
        super.addItemProvider(provider);
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return mItemType;
    }

    /** The rows' data. */
    public List<T> getValidData() {
        return getData();
    }
}
