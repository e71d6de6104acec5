/*
 * Binds a layout whose root is a CommonRecyclerView; that one view is the only field and the value
 * getRoot returns, with no child lookups.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.teltavik.book.base.ui.CommonRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class CommonListBinding implements ViewBinding {

    @NonNull
    public final CommonRecyclerView rootView;

    public CommonListBinding(@NonNull CommonRecyclerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
