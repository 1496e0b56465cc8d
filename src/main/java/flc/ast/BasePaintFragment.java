/*
 * Base for fragments hosted by PaintActivity: when the activity is created, the host is cast and
 * kept in mPaintActivity for subclasses. A host of any other type throws ClassCastException.
 */
package flc.ast;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import flc.ast.activity.PaintActivity;

import stark.common.basic.base.BaseNoModelFragment;

public abstract class BasePaintFragment<DB extends ViewDataBinding> extends BaseNoModelFragment<DB> {

    public PaintActivity mPaintActivity;

    @Override
    public void onActivityCreated( @Nullable Bundle savedInstanceState ) {
        // Assigned before the super call so it is already set while the superclass handles this
        // event.
        mPaintActivity = ( PaintActivity ) getActivity();
        super.onActivityCreated( savedInstanceState );
    }

}
