/*
 * Binds layout_searh_result_sort from the story module, a layout made of one AppCompatTextView.
 * inflate builds it, and bind casts the root. The constructor and the field are private, so
 * instances come only from inflate or bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout_searh_result_sort.xml, found by the first commit's ids.
 */
public final class LayoutSearhResultSortBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    private LayoutSearhResultSortBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSearhResultSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. The addView step attaches the root when asked and
        // then needs a non-null parent.
        View root = inflater.inflate(com.teltavik.book.story.R.layout.layout_searh_result_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSearhResultSortBinding bind(@NonNull View rootView) {
        // A null root fails with a NullPointerException naming rootView; a root that is not an
        // AppCompatTextView fails at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutSearhResultSortBinding((AppCompatTextView) rootView);
    }
}
