/*
 * Single-layout adapter that binds each item to a data-binding layout and can highlight one chosen
 * item. Its one ItemProvider inflates layoutId and, for each row, applies the selection state from
 * selectedItems, sets the visibility of the listed views, then sets the item on the binding.
 * selectItem records the chosen position and asks for redraws, so convert shows the new state.
 */
package flc.ast.StkFragment;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class StkBaseAdapter<T> extends StkProviderMultiAdapter<T> {

    public final int layoutId;
    /**
     * Must be non-null whenever visible is set, because convert loops over it.
     */
    public int[] visibleViewIds;

    // views with this id keep their own selected state
    public int collectViewId = -1011;

    /**
     * Next page to fetch; list fragments read it and advance it while paging.
     */
    public int pageIndex = 1;
    /**
     * Null leaves visibility alone; true or false is applied to every id in visibleViewIds.
     */
    public Boolean visible = null;

    /**
     * While this is true, convert does not touch selection state. selectItem sets it to false, and
     * nothing here sets it back.
     */
    public boolean selectionEnabled = true;
    public final SparseArray<T> selectedItems;

    public StkBaseAdapter(int viewType, int layoutResId) {
        super(viewType);
        this.layoutId = layoutResId;
        this.addItemProvider(this.new ItemProvider());

        selectedItems = new SparseArray<>();
    }

    /**
     * Sets the state on leaf views only, recursing into nested groups. A child with the collect id
     * is skipped along with its whole subtree, so it keeps its own selected state.
     */
    public void setSubtreeSelected(@NonNull ViewGroup viewGroup, boolean states) {
        for (int i = 0, count = viewGroup.getChildCount(); i < count; ++i) {
            View child = viewGroup.getChildAt(i);
            if (child.getId() == collectViewId) {
                continue;
            }

            if (child instanceof ViewGroup) {
                setSubtreeSelected((ViewGroup) child, states);
            } else {
                child.setSelected(states);
            }
        }
    }

    /**
     * Removes earlier selections and redraws their rows, then stores the item at position and
     * redraws that row so it shows as selected.
     */
    public void selectItem(int position) {
        selectionEnabled = false;

        for (int i = 0; i < selectedItems.size(); ++i) {
            int key = selectedItems.keyAt(i);
            selectedItems.remove(key);
            notifyItemChanged(key);
        }

        selectedItems.put(position, getItem(position));
        notifyItemChanged(position);
    }

    public class ItemProvider extends BaseItemProvider<T> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return StkBaseAdapter.this.layoutId;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, T item) {
            View itemView = helper.itemView;
            ViewDataBinding binding = DataBindingUtil.bind(itemView);

            if (binding != null) {

                // Selection is looked up by the holder's current adapter position, the same key
                // that selectItem stores.
                int bindingAdapterPosition = helper.getBindingAdapterPosition();

                if (!selectionEnabled) {

                    boolean selected = selectedItems.get(bindingAdapterPosition) != null;

                    if (itemView instanceof ViewGroup) {
                        setSubtreeSelected((ViewGroup) itemView, selected);
                    } else {
                        itemView.setSelected(selected);
                    }
                }

                if (visible != null) {
                    for (int i : visibleViewIds) {
                        helper.setVisible(i, visible);
                    }
                }

                // Sets the binding variable with id 2 to the item. executePendingBindings applies
                // it at once, so a recycled row does not briefly show its previous item.
                binding.setVariable(2, item);
                binding.executePendingBindings();
            }
        }
    }

}
