/*
 * Wraps item_report_book, whose root view is itself an AppCompatTextView, so the binding keeps
 * just that one view. inflate builds the tree and passes it to bind, which rejects null and casts
 * it; getRoot returns that same view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of item_report_book.xml, found by the first commit's ids.
 */
public final class ItemReportBookBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    private ItemReportBookBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReportBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.teltavik.book.reader.R.layout.item_report_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReportBookBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the given view is not an AppCompatTextView, such
        // as the root of another layout.
        return new ItemReportBookBinding((AppCompatTextView) rootView);
    }
}
