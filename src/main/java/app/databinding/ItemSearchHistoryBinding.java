/*
 * Binds item_search_history from the story module. inflate creates the row, and bind finds the
 * history_line divider and then the history_tv text before building the binding around the
 * ConstraintLayout root. The divider is looked up as a plain View, so any view type with that id
 * is accepted. A missing id stops the lookups and is reported by name in a NullPointerException.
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

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final View historyLine;

  @NonNull public final AppCompatTextView historyTv;

  /**
   * Unlike most bindings here, the root comes last. Callers must pass the divider, then the history
   * text, then the root.
   */
  public ItemSearchHistoryBinding(
      @NonNull View historyLine,
      @NonNull AppCompatTextView historyTv,
      @NonNull ConstraintLayout rootView) {
    this.rootLayout = rootView;
    this.historyLine = historyLine;
    this.historyTv = historyTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.teltavik.book.story.R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so a break leaves it naming the view not found. With
    // history_line present but history_tv absent, the message names history_tv.
    missingId:
    {
      id = com.teltavik.book.story.R.id.history_line;
      View historyLine = ViewBindings.findChildViewById(rootView, id);
      if (historyLine == null) {
        break missingId;
      }

      id = com.teltavik.book.story.R.id.history_tv;
      AppCompatTextView historyTv = ViewBindings.findChildViewById(rootView, id);
      if (historyTv == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both children are found, so a wrong root type
      // throws ClassCastException only for layouts that are otherwise complete.
      return new ItemSearchHistoryBinding(historyLine, historyTv, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
