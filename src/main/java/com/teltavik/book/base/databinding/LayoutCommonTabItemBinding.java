/*
 * Holds the tab title and underline views found under a root view; bind is the only way to build
 * one, and getRoot returns the root it was given.
 */
package com.teltavik.book.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.book.base.R;

/**
 * Binding of layout_common_tab_item: a tab's title and the line under it; the tab wraps its title.
 */
public final class LayoutCommonTabItemBinding implements ViewBinding {
  @NonNull public final View rootView;
  @NonNull public final AppCompatTextView tabTitleTv;
  @NonNull public final View vLine;

  private LayoutCommonTabItemBinding(@NonNull View rootView, @NonNull AppCompatTextView tabTitleTv, @NonNull View vLine) {
    this.rootView = rootView;
    this.tabTitleTv = tabTitleTv;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonTabItemBinding bind(@NonNull View rootView) {
    int id = R.id.tab_title_tv;
    // id is reassigned before each lookup, so on failure it names the first view not found; e.g. a
    // present title with a missing v_line reports v_line.
    AppCompatTextView tabTitleTv = ViewBindings.findChildViewById(rootView, id);
    if (tabTitleTv != null) {
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine != null) {
        return new LayoutCommonTabItemBinding(rootView, tabTitleTv, vLine);
      }
    }
    // getResourceName gives the package-qualified resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
