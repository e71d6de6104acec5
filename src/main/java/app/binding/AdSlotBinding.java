/*
 * Wraps an already inflated tree whose ConstraintLayout root contains a TemplateView with id ads.
 * bind is the only factory and does no inflating, so the caller must supply the view.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.ads.nativetemplates.TemplateView;

public final class AdSlotBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final TemplateView adTemplateView;

  public AdSlotBinding(
      @NonNull ConstraintLayout rootView, @NonNull TemplateView adTemplateView) {
    this.rootLayout = rootView;
    this.adTemplateView = adTemplateView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AdSlotBinding bind(@NonNull View rootView) {
    int id;
    // Same labeled-block shape: a missing view breaks to the throw below, and a found one returns
    // from inside the block.
    missingId:
    {
      id = com.teltavik.book.story.R.id.ads;
      TemplateView adTemplateView = ViewBindings.findChildViewById(rootView, id);
      if (adTemplateView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a root of any other type fails with
      // ClassCastException even when the ad view exists.
      return new AdSlotBinding((ConstraintLayout) rootView, adTemplateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
