/*
 * Ties the title and underline of a tab that fills its share of a row to fields, once bind has
 * found both under the given root; the private constructor keeps bind as the only entry.
 */
package com.teltavik.book.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.book.base.R;

/**
 * Binding of layout_common_tab_item_match_parent: a tab's title and the line under it; the tab fills its share of the row.
 */
public final class LayoutCommonTabItemMatchParentBinding implements ViewBinding {
  @NonNull public final View rootView;
  @NonNull public final AppCompatTextView tabTitle;
  @NonNull public final View vLine;

  private LayoutCommonTabItemMatchParentBinding(@NonNull View rootView, @NonNull AppCompatTextView tabTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.tabTitle = tabTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonTabItemMatchParentBinding bind(@NonNull View rootView) {
    int id = R.id.tab_title;
    // Lookups run title first, then v_line; whichever fails first is the id left in place for the
    // error.
    AppCompatTextView tabTitle = ViewBindings.findChildViewById(rootView, id);
    if (tabTitle != null) {
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine != null) {
        return new LayoutCommonTabItemMatchParentBinding(rootView, tabTitle, vLine);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception stops the caller, so a half-filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
