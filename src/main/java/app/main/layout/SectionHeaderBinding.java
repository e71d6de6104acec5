/*
 * Binds a section header whose LinearLayout root holds a single text view. bind finds that text
 * view by id and builds the holder. When the view is absent, it turns the id into its resource
 * name and throws.
 */
package app.main.layout;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class SectionHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final AppCompatTextView txt;

    @Override
    @NonNull
    public final View getRoot() {return rootView;}


    public SectionHeaderBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView txt) {
        this.rootView = rootView;
        this.txt = txt;
    }

    @NonNull
    public static SectionHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = com.teltavik.book.R.id.txt;
            AppCompatTextView txt = ViewBindings.findChildViewById(rootView, id);
            if (txt == null) {
                break missingId;
            }

            // rootView must itself be a LinearLayout; the cast throws ClassCastException for any
            // other root type.
            return new SectionHeaderBinding((LinearLayout) rootView, txt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
