/*
 * Holds a page's ConstraintLayout root along with an inner ConstraintLayout, a summary text and a
 * CommonTopBar. There is only the constructor, so callers find the views themselves. rootView and
 * layoutView share a type, so passing them swapped compiles, but getRoot then returns the inner
 * layout.
 */
package app.settings.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.ui.CommonTopBar;

public final class PageHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layoutView;

    @NonNull
    public final AppCompatTextView summaryView;

    @NonNull
    public final CommonTopBar topBar;
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }


     public PageHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutView,
                              @NonNull AppCompatTextView summaryView,@NonNull CommonTopBar topBar){
        this.rootView = rootView;
        this.layoutView = layoutView;
        this.summaryView = summaryView;
        this.topBar = topBar;
     }

}
