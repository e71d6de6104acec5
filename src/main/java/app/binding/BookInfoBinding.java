/*
 * Binds the fragment_book_info layout to typed fields. inflate builds the view tree without
 * attaching it, adds it to parent if asked, then hands the root to bind. bind looks up four
 * required children in a fixed order and throws if any is absent. The constructor stores those
 * views, and getRoot returns the ConstraintLayout root for the caller to place on screen.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltavik.book.base.ui.CommonRecyclerView;
import com.teltavik.book.base.ui.CommonTopBar;
import com.teltavik.book.story.detail.view.BookDetailBottomView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.book.story.R;

public final class BookInfoBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottomContainer;

    @NonNull
    public final BookDetailBottomView bottomView;

    @NonNull
    public final CommonRecyclerView recyclerView;

    @NonNull
    public final CommonTopBar topBar;

    /** The top bar, whose background fades in as the list scrolls: {@link #topBar}. */
    @NonNull
    public final CommonTopBar titleBar;

    public BookInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bottomContainer,
                           @NonNull BookDetailBottomView bottomView, @NonNull CommonRecyclerView recyclerView, @NonNull CommonTopBar topBar) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.bottomView = bottomView;
        this.recyclerView = recyclerView;
        this.topBar = topBar;
        // titleBar is not looked up on its own; it is the same object as topBar, so a change
        // through either field affects the one view.
        this.titleBar = topBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static BookInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from
        // parent, while the add itself is left to the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_book_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so when a child is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    /**
     * fragment_book_info: bottom_layout holds func_cl, the bottom bar; the list is
     * common_recycler_view under top_bar.
     */
    @NonNull
    public static BookInfoBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so a null result leaves it naming the failing view;
        // for example, if bottom_layout is found but func_cl is not, control falls out of the
        // nested ifs with id equal to R.id.func_cl.
        int id = R.id.bottom_layout;
        ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
        if (bottomContainer != null) {
            id = R.id.func_cl;
            BookDetailBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView != null) {
                id = R.id.common_recycler_view;
                CommonRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.top_bar;
                    CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
                    if (topBar != null) {
                        // The cast needs the inflated root to be a ConstraintLayout; any other
                        // root type throws ClassCastException here instead of the
                        // NullPointerException below.
                        return new BookInfoBinding((ConstraintLayout) rootView, bottomContainer, bottomView,
                                recyclerView, topBar);
                    }
                }
            }
        }
        // Turns the last id tried into its resource name, so the exception message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
