/*
 * Shows the answer slots of a riddle. The list data holds the expected characters, while
 * chosenChars holds what the player has picked, filled from the first slot onward. Each slot shows
 * its picked character or stays blank. The result field tints every slot at once: null gives level
 * 0, false gives 1 and true gives 2. Replacing the list through setList resets both the picks and
 * the result.
 */
package flc.ast.adapter;

import android.graphics.drawable.LevelListDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hfqz.sess.sssly.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class RiddlesCellAdapter extends StkProviderMultiAdapter<String> {

    public final List<String> chosenChars = new ArrayList<>();
    public Boolean result;

    public RiddlesCellAdapter() {
        addItemProvider(new BaseItemProvider<String>() {
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_riddles_cell;
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, String item) {
                int pos = helper.getBindingAdapterPosition();
                String txt = pos < chosenChars.size() ? chosenChars.get(pos) : "";
                helper.setText(R.id.tvRiddlesCell, txt);
                LevelListDrawable bg = (LevelListDrawable) helper.itemView.getBackground();
                bg.setLevel(result == null ? 0 : result ? 2 : 1);
            }
        });
    }

    public Boolean checkResult() {
        List<String> data = getValidData();
        // Returns null while any slot is still empty, so an incomplete answer is neither right nor
        // wrong; otherwise it returns false at the first slot that differs.
        if (data.size() != chosenChars.size()) {
            return null;
        }
        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).equals(chosenChars.get(i))) {
                return false;
            }
        }
        return true;
    }

    public List<String> removeFromIndex(int index) {
        List<String> removed = new ArrayList<>();
        // The i--, i++ update leaves i fixed, so each pass removes the element at index and lets
        // the next one slide into its place, until the list is no longer than index. From
        // ["a","b","c"] with index 1, it returns ["b","c"] and keeps ["a"].
        for (int i = index; i < chosenChars.size(); i--, i++) {
            removed.add(chosenChars.get(i));
            chosenChars.remove(i);
        }
        // Every slot is rebound because all slots from index onward have turned blank.
        notifyDataSetChanged();
        return removed;
    }

    @Override
    public void setList(@Nullable Collection<? extends String> list) {
        // A new riddle starts with no picks and no verdict.
        super.setList(list);
        chosenChars.clear();
        result = null;
    }
}
