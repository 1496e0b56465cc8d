/*
 * Lists saved drawing records in a two-column grid and lets the user open one for painting or
 * delete several. onClickEnd toggles an edit mode held in the adapter's visible flag; in that mode
 * item taps check or uncheck records in selectedItems and tvDelete is shown. Outside edit mode a
 * tap opens PaintActivity with the tapped record.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vilyever.drawingview.db.DrawRecord;
import com.vilyever.drawingview.db.DrawRecordDbUtil;

import flc.ast.BaseAc;
import flc.ast.StkFragment.StkBaseAdapter;
import flc.ast.databinding.ActivityMyWorkBinding;
import flc.ast.StkFragment.Decoration;

import hfqz.sess.sssly.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;

public class MyWorkActivity extends BaseAc<ActivityMyWorkBinding> {

    private StkBaseAdapter<DrawRecord> mRecordAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_my_work;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made in PaintActivity show on return.
        List<DrawRecord> draws = DrawRecordDbUtil.getDrawRecords(0, 100);
        mRecordAdapter.setNewInstance(draws);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);
        mRecordAdapter = new StkBaseAdapter<>(2, R.layout.item_work);
        mDataBinding.rvWork.setAdapter(mRecordAdapter);
        mDataBinding.rvWork.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.rvWork.addItemDecoration(new Decoration(2, 14));
        // ivEdit is registered as a clickable child view, and the same id array is kept on the
        // adapter as visibleViewIds.
        mRecordAdapter.addChildClickViewIds(mRecordAdapter.visibleViewIds = new int[]{R.id.ivEdit});
        mRecordAdapter.setOnItemClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        super.onClickCallback(view);
        if (view.getId() == R.id.tvDelete) {
            List<DrawRecord> checkedList = new ArrayList<>();
            // selectedItems is keyed by adapter position, and its values are the records to delete.
            for (int i = 0; i < mRecordAdapter.selectedItems.size(); i++) {
                checkedList.add(mRecordAdapter.selectedItems.valueAt(i));
            }
            // After deleting, the list is reloaded from the database and onClickEnd is called,
            // which turns edit mode off because it was on.
            DrawRecordDbUtil.delete(checkedList);
            List<DrawRecord> draws = DrawRecordDbUtil.getDrawRecords(0, 100);
            mRecordAdapter.setNewInstance(draws);
            onClickEnd();
        }
    }

    @Override
    public void onClickEnd() {
        // Check marks are keyed by position, so every switch of edit mode starts with none.
        mRecordAdapter.selectedItems.clear();
        // visible starts as null; the first toggle turns it on and later ones flip it.
        if (mRecordAdapter.visible == null) {
            mRecordAdapter.visible = true;
            mRecordAdapter.notifyDataSetChanged();
        } else {
            mRecordAdapter.visible = !mRecordAdapter.visible;
            mRecordAdapter.notifyDataSetChanged();
        }
        mTitle.setEndText(mRecordAdapter.visible ? R.string.cancel : R.string.edit);
        mDataBinding.tvDelete.setVisibility(mRecordAdapter.visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Null counts as not editing, so taps then open the record.
        if (mRecordAdapter.visible != null && mRecordAdapter.visible) {
            mRecordAdapter.selectionEnabled = false;
            // A second tap on a checked position unchecks it.
            if (mRecordAdapter.selectedItems.get(position) == null) {
                mRecordAdapter.selectedItems.put(position, mRecordAdapter.getItem(position));
            } else {
                mRecordAdapter.selectedItems.remove(position);
            }
            mRecordAdapter.notifyItemChanged(position);
        } else {
            DrawRecord item = mRecordAdapter.getItem(position);
            PaintActivity.goTo(mContext, item);
        }
    }
}
