/*
 * Binds a list page with a text above a list and a top bar. inflate creates the root detached,
 * attaches it if asked and calls bind, which finds the text, then the list, then the bar, and
 * throws naming the first missing id. getRemainCoins returns the same view as titleText under
 * another name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.book.base.ui.CommonRecyclerView;
import com.teltavik.book.base.ui.CommonTopBar;

public final class TextListTopBarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final CommonRecyclerView recyclerView;

    @NonNull
    public final CommonTopBar topBar;

    public TextListTopBarBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull CommonRecyclerView recyclerView,
            @NonNull CommonTopBar topBar
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /** The title text above the list shows the wallet's remaining coins on the order list. */
    @NonNull
    public AppCompatTextView getRemainCoins() {
        return titleText;
    }

    /** Inflates the order list page (fragment_order_list). */
    @NonNull
    public static TextListTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.teltavik.book.user.R.layout.fragment_order_list, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextListTopBarBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress. For example, if the text is found but the list is not,
        // the message names the coins id.
        missingId:
        {
            id = com.teltavik.book.user.R.id.coin_value_tv;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = com.teltavik.book.user.R.id.cr_coins;
            // The lookup's generic result is cast on assignment, so a view of another type
            // carrying this id throws ClassCastException here rather than returning null.
            CommonRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = com.teltavik.book.user.R.id.top_bar;
            CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // All three children were found; a root that is not a ConstraintLayout makes the cast
            // throw ClassCastException.
            return new TextListTopBarBinding((ConstraintLayout) rootView, titleText, recyclerView, topBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
