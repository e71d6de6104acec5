/*
 * Binds item_book_shelf, whose root is itself an AppCompatTextView. inflate builds the view and
 * attaches it if asked, and bind does no child lookup, only a null check and a cast. getRoot is
 * declared to return AppCompatTextView, so callers get the typed view without casting.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;

    public TextOnlyBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.teltavik.book.story.R.layout.item_book_shelf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextOnlyBinding bind(@NonNull View rootView) {
        // With no child id to report, a null root fails with the bare message "rootView" instead
        // of a resource name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new TextOnlyBinding((AppCompatTextView) rootView);
    }
}
