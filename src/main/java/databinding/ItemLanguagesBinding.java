/*
 * Binds one language row: the nation name text, an image that marks the chosen row, and a progress
 * bar. Its layout and ids come from the base module's R class, unlike the other bindings, which
 * use the story module's. inflate creates the row and passes the root to bind. bind finds the
 * three children in a fixed order and returns a holder with final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.book.base.R;

/**
 * Binding for item_languages: one country/language row with its name, a choice mark and a
 * loading spinner.
 */
public final class ItemLanguagesBinding implements ViewBinding {

    /**
     * Holds the ConstraintLayout root, which getRoot returns typed only as View.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView chooseTv;

    @NonNull
    public final ProgressBar loadingProgressBar;

    @NonNull
    public final TextView nationTv;

    public ItemLanguagesBinding(@NonNull ConstraintLayout root, @NonNull ImageView chooseTv,
                                @NonNull ProgressBar loadingProgressBar, @NonNull TextView nationTv) {
        this.root = root;
        this.chooseTv = chooseTv;
        this.loadingProgressBar = loadingProgressBar;
        this.nationTv = nationTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemLanguagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false, so inflate returns the row's root rather than the parent; addView
        // attaches it only when asked.
        View root = inflater.inflate(R.layout.item_languages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLanguagesBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so a break names the first missing child. For example,
        // if choose_tv is present but loading_progress_bar and nation_tv are absent,
        // loading_progress_bar is reported.
        int id;
        missingId:
        {
            id = R.id.choose_tv;
            ImageView chooseTv = ViewBindings.findChildViewById(rootView, id);
            if (chooseTv == null) {
                break missingId;
            }

            id = R.id.loading_progress_bar;
            ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgressBar == null) {
                break missingId;
            }

            id = R.id.nation_tv;
            TextView nationTv = ViewBindings.findChildViewById(rootView, id);
            if (nationTv == null) {
                break missingId;
            }

            // The cast requires the row's top view to be a ConstraintLayout, or it throws
            // ClassCastException.
            return new ItemLanguagesBinding((ConstraintLayout) rootView, chooseTv, loadingProgressBar, nationTv);
        }
        // Resolving the name uses the root's resources, so the id must exist in the resources the
        // row was inflated with.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
