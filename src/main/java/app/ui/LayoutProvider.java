/*
 * Supplies a non-null ViewGroup to callers that need a layout container.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * [布局提供]
 */
public interface LayoutProvider {
    @NonNull
    ViewGroup getLayout();
}
