/*
 * Binds item_report_content, a layout made of one AppCompatTextView with no children, so the root
 * view is all the binding stores. Callers either call inflate, which creates the view and then
 * runs bind, or call bind on a view they already hold.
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
 * Views of item_report_content.xml, found by the first commit's ids.
 */
public final class ItemReportContentBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    private ItemReportContentBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReportContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout's own root; when attachToParent is
        // set, it is added to parent on the next line instead.
        View root = inflater.inflate(com.teltavik.book.reader.R.layout.item_report_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReportContentBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemReportContentBinding((AppCompatTextView) rootView);
    }
}
