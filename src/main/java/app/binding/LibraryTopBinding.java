/*
 * Binds a header block that has a "more" area and a title; InterestedTagBinding2 uses it for its
 * top_view child. bind requires arrow_iv, more_cl and title_tv to be present, checks them in that
 * order, and throws naming the first one absent. There is no inflate method, so the header must
 * already be part of an inflated tree.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.story.R;

public final class LibraryTopBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout moreLayout;

    @NonNull
    public final AppCompatTextView titleText;

    /** The same two views under their layout ids, more_cl and title_tv. */
    @NonNull
    public final ConstraintLayout moreCl;

    @NonNull
    public final AppCompatTextView titleTv;

    public LibraryTopBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout moreLayout,
                             @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.moreLayout = moreLayout;
        this.titleText = titleText;
        // moreCl and titleTv are never looked up separately; they take the very arguments given
        // for moreLayout and titleText.
        this.moreCl = moreLayout;
        this.titleTv = titleText;
    }

    @NonNull
    public static LibraryTopBinding bind(@NonNull View rootView) {
        int id;
        // Each required child is looked up in turn; the first missing id is reported below.
        missingId:
        {
            // arrow_iv is checked first, so a header without it fails here before more_cl and
            // title_tv are searched.
            id = R.id.arrow_iv;
            AppCompatImageView arrowIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowIv == null) {
                break missingId;
            }

            id = R.id.more_cl;
            ConstraintLayout moreLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (moreLayout == null) {
                break missingId;
            }

            id = R.id.title_tv;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast requires the header root to be a ConstraintLayout.
            return new LibraryTopBinding((ConstraintLayout) rootView, moreLayout, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
