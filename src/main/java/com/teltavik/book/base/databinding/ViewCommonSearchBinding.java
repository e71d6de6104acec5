/*
 * Inflates the search view's merge layout straight into a parent and keeps that parent as the
 * root, since a merge layout has no root view of its own.
 */
package com.teltavik.book.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.R;

/**
 * Binding of view_common_search, a merge layout: it inflates into its parent, which is its root.
 */
public final class ViewCommonSearchBinding implements ViewBinding {
  @NonNull private final View rootView;

  private ViewCommonSearchBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand because @NonNull is not enforced at run time; a merge layout cannot inflate
    // without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_common_search, parent);
    return new ViewCommonSearchBinding(parent);
  }
}
