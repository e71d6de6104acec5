/*
 * View binding for the comment fragment. inflate creates the layout and attaches it if asked. bind
 * finds the top bar, the list and the bottom bar and returns a holder, or throws with the first
 * missing id. All fields, the root included, are public and final and set once in the private
 * constructor.
 */
package com.teltavik.book.story.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.book.base.ui.CommonRecyclerView;
import com.teltavik.book.story.R;
import com.teltavik.book.story.detail.view.BottomCommentView;

/**
 * Binding of fragment_comment: the top bar, the comment list and the bottom comment bar.
 */
public final class FragmentCommentBinding implements ViewBinding {
  @NonNull public final View rootView;
  /**
   * Typed as a plain View, so any view class at top_bar satisfies the lookup and no cast can fail
   * for it.
   */
  @NonNull public final View topBar;
  @NonNull public final CommonRecyclerView commonRecyclerView;
  @NonNull public final BottomCommentView bottomCommentView;

  private FragmentCommentBinding(@NonNull View rootView, @NonNull View topBar,
      @NonNull CommonRecyclerView commonRecyclerView, @NonNull BottomCommentView bottomCommentView) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.commonRecyclerView = commonRecyclerView;
    this.bottomCommentView = bottomCommentView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent set to true needs a non-null
    // parent for addView below.
    View root = inflater.inflate(R.layout.fragment_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentBinding bind(@NonNull View rootView) {
    int id = R.id.top_bar;
    View topBar = ViewBindings.findChildViewById(rootView, id);
    if (topBar != null) {
      id = R.id.common_recycler_view;
      CommonRecyclerView commonRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commonRecyclerView != null) {
        id = R.id.bottom_comment_view;
        BottomCommentView bottomCommentView = ViewBindings.findChildViewById(rootView, id);
        if (bottomCommentView != null) {
          // The root is passed without a cast, so the fragment's layout may use any type of root
          // view.
          return new FragmentCommentBinding(rootView, topBar, commonRecyclerView, bottomCommentView);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
