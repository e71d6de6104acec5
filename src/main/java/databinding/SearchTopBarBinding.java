/*
 * Offers bind but no inflate, so it wraps a view tree the caller already has. bind looks up
 * back_iv, edit and clear_iv in that order and throws on the first one missing; the root is kept
 * as a plain View with no cast.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The search screen's top bar: back button, keyword input and clear button.
 */
public final class SearchTopBarBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView backIv;

    @NonNull
    public final AppCompatEditText edit;

    @NonNull
    public final AppCompatImageView clearIv;

    public SearchTopBarBinding(@NonNull View rootView, @NonNull AppCompatImageView backIv, @NonNull AppCompatEditText edit, @NonNull AppCompatImageView clearIv) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.edit = edit;
        this.clearIv = clearIv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchTopBarBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = com.teltavik.book.story.R.id.back_iv;
            AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            // Reached only after backIv was found; if edit is missing, the exception names edit
            // even when clear_iv is missing too.
            id = com.teltavik.book.story.R.id.edit;
            AppCompatEditText edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.clear_iv;
            AppCompatImageView clearIv = ViewBindings.findChildViewById(rootView, id);
            if (clearIv == null) {
                break missingId;
            }

            // rootView is not cast here, unlike in most bindings in this package, so any View
            // class can serve as the root.
            return new SearchTopBarBinding(rootView, backIv, edit, clearIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
