package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.book.base.R;

/**
 * Binding for a header bar. It holds an outer and an inner ConstraintLayout, a FrameLayout and
 * four text views.
 */
public final class HeaderBarBinding implements ViewBinding {

    /**
     * Root view of the inflated layout.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Content layout containing header elements.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * FrameLayout containing sub-elements.
     */
    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Right text view.
     */
    @NonNull
    public final AppCompatTextView rightText;

    /**
     * Title text view.
     */
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Left text view.
     */
    @NonNull
    public final AppCompatTextView leftText;

    /**
     * Subtitle text view.
     */
    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Constructor for HeaderBarBinding.
     * Initializes the HeaderBarBinding with the provided views.
     *
     * @param root          Root view.
     * @param contentLayout Content layout containing header elements.
     * @param frameLayout   Frame layout containing sub-elements.
     * @param titleText     Title text view.
     * @param leftText      Left text view.
     * @param rightText     Right text view.
     * @param subtitleText  Subtitle text view.
     */
    public HeaderBarBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout frameLayout, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView leftText, @NonNull AppCompatTextView rightText, @NonNull AppCompatTextView subtitleText) {
        // root and contentLayout share one type, and so do the four text views. The parameters
        // order the texts as title, left, right, subtitle, unlike the field order, so arguments
        // must follow this signature.
        this.root = root;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.rightText = rightText;
        this.titleText = titleText;
        this.leftText = leftText;
        this.subtitleText = subtitleText;
    }

    /**
     * Gets the root view of the inflated layout.
     *
     * @return root view
     */
    @NonNull
    @Override
    public View getRoot() {
        // Returns the outer ConstraintLayout, not contentLayout.
        return root;
    }

    /**
     * Binds base fragment_pay_chapter_dialog, the layout of the chapter payment dialog. The text views follow the
     * constructor's order of their ids: tvCancel, tvConfirm, tvSubTitle, tvTitle.
     */
    @NonNull
    public static HeaderBarBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.flSubBlock;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }
            id = R.id.tvCancel;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.tvConfirm;
            AppCompatTextView leftText = ViewBindings.findChildViewById(rootView, id);
            if (leftText == null) {
                break missingId;
            }
            id = R.id.tvSubTitle;
            AppCompatTextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            return new HeaderBarBinding((ConstraintLayout) rootView, contentLayout, frameLayout, titleText, leftText, rightText, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
