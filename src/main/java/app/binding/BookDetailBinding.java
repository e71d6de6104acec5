/*
 * Holds references to the views of a book information block whose root is a BookInfoView. These
 * are a cover image, title, author, genre, rating, count and tag texts, a summary label and text,
 * a ReadMoreTextView, call-to-action and footer texts, and three divider views. Nothing here
 * searches the tree: whoever constructs it must pass views already found in it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.story.detail.view.BookInfoView;
import com.cymenix.android.readmore.ReadMoreTextView;

public final class BookDetailBinding implements ViewBinding {
  /**
   * getRoot returns this view, so the binding's root is the custom BookInfoView itself rather than
   * a plain layout.
   */
  @NonNull public final BookInfoView rootView;

  @NonNull public final AppCompatTextView authorText;

  @NonNull public final AppCompatImageView coverImage;

  @NonNull public final AppCompatTextView ctaText;

  @NonNull public final AppCompatTextView countText;

  @NonNull public final View firstDividerView;

  @NonNull public final AppCompatTextView footerText;

  @NonNull public final AppCompatTextView genreText;

  @NonNull public final AppCompatTextView ratingText;

  /**
   * Typed as ReadMoreTextView rather than AppCompatTextView, so callers get that class's own
   * members without a cast.
   */
  @NonNull public final ReadMoreTextView readMoreText;

  @NonNull public final View secondDividerView;

  @NonNull public final AppCompatTextView summaryLabel;

  @NonNull public final AppCompatTextView summaryText;

  @NonNull public final AppCompatTextView tagText;

  @NonNull public final View thirdDividerView;

  @NonNull public final AppCompatTextView titleText;

  /**
   * Parameters are positional and most share the type AppCompatTextView or View, so passing two in
   * swapped order still compiles and binds the wrong view. Their order also differs from the field
   * declarations, so follow the assignments below rather than the field list.
   */
  public BookDetailBinding(
      @NonNull BookInfoView rootView,
      @NonNull View firstDividerView,
      @NonNull View secondDividerView,
      @NonNull AppCompatTextView authorText,
      @NonNull AppCompatImageView coverImage,
      @NonNull AppCompatTextView countText,
      @NonNull AppCompatTextView ctaText,
      @NonNull AppCompatTextView footerText,
      @NonNull AppCompatTextView genreText,
      @NonNull View thirdDividerView,
      @NonNull AppCompatTextView ratingText,
      @NonNull AppCompatTextView summaryLabel,
      @NonNull AppCompatTextView summaryText,
      @NonNull ReadMoreTextView readMoreText,
      @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView tagText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.firstDividerView = firstDividerView;
    this.secondDividerView = secondDividerView;
    this.authorText = authorText;
    this.coverImage = coverImage;
    this.countText = countText;
    this.ctaText = ctaText;
    this.footerText = footerText;
    this.genreText = genreText;
    this.thirdDividerView = thirdDividerView;
    this.ratingText = ratingText;
    this.summaryLabel = summaryLabel;
    this.summaryText = summaryText;
    this.readMoreText = readMoreText;
    this.tagText = tagText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
