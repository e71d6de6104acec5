package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Holds the ad row's views. Every field is final and is assigned once in the constructor.
 */
public final class AdContentBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final TemplateView adTemplateView;

  @NonNull public final View dividerView;

  @NonNull public final View footerView;

  public AdContentBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TemplateView adTemplateView,
      @NonNull View dividerView,
      @NonNull View footerView) {
    this.rootLayout = rootView;
    this.adTemplateView = adTemplateView;
    this.dividerView = dividerView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
