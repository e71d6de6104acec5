/*
 * View binding for the select-channel screen: inflate creates the layout, and bind resolves each
 * required child by id into final fields, failing at once if any is absent. Callers use the fields
 * directly, and getRoot returns the ConstraintLayout root.
 */
package app.main.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.book.base.ui.CommonTopBar;

/**
 * Binding for fragment_select_channel: the top bar with its skip text, the title, the gender and
 * tag lists, and the next button.
 */
public final class FragmentSelectChannelBinding implements ViewBinding {
    /**
     * All fields are set once in the constructor and marked non-null; bind upholds that by
     * refusing to build when a view is missing.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CommonTopBar topBar;
    @NonNull
    public final AppCompatTextView tvRight;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final RecyclerView genderList;
    @NonNull
    public final RecyclerView tagsList;
    @NonNull
    public final View next;

    /**
     * Stores the views as given. Unlike bind, it does no lookup and no null check.
     */
    public FragmentSelectChannelBinding(@NonNull ConstraintLayout rootView, @NonNull CommonTopBar topBar,
                                        @NonNull AppCompatTextView tvRight, @NonNull AppCompatTextView title,
                                        @NonNull RecyclerView genderList, @NonNull RecyclerView tagsList,
                                        @NonNull View next) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.tvRight = tvRight;
        this.title = title;
        this.genderList = genderList;
        this.tagsList = tagsList;
        this.next = next;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflated with attachToParent false so that the parent only supplies layout params;
        // attaching is done by hand below. A null parent with attachToParent true throws
        // NullPointerException.
        View root = inflater.inflate(com.teltavik.book.R.layout.fragment_select_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the six children in order inside a labeled block. The first missing one breaks out,
     * and the id variable still names it.
     */
    @NonNull
    public static FragmentSelectChannelBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Setting id before each lookup is what lets the error message name the exact view
            // that was missing.
            id = com.teltavik.book.R.id.top_bar;
            CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            id = com.teltavik.book.R.id.tv_right;
            AppCompatTextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }
            id = com.teltavik.book.R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = com.teltavik.book.R.id.gender_list;
            RecyclerView genderList = ViewBindings.findChildViewById(rootView, id);
            if (genderList == null) {
                break missingId;
            }
            id = com.teltavik.book.R.id.tags_list;
            RecyclerView tagsList = ViewBindings.findChildViewById(rootView, id);
            if (tagsList == null) {
                break missingId;
            }
            id = com.teltavik.book.R.id.next;
            View next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout; a root of another type throws
            // ClassCastException instead of the missing-view error.
            return new FragmentSelectChannelBinding((ConstraintLayout) rootView, topBar, tvRight, title,
                    genderList, tagsList, next);
        }
        // Example: with tags_list absent, id holds R.id.tags_list and the exception reads "Missing
        // required view with ID: " followed by that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
