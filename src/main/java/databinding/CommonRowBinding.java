/*
 * Holds the six child views of a settings row. There is no inflate here, so callers pass an
 * already inflated root to bind. bind looks up each required child in a fixed order and throws
 * naming the first one absent. Only a binding with all six views non-null can be built, through
 * the private constructor. The root stays typed as plain View, so any layout type is accepted.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltavik.book.base.R;

/**
 * Binding for layout_common_row: a settings row with title, content, icon, arrow, optional text
 * and divider.
 */
public final class CommonRowBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView ivArrow;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatImageView tvIcon;

    @NonNull
    public final AppCompatTextView tvOptional;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final View viewDivider;

    private CommonRowBinding(@NonNull View rootView, @NonNull AppCompatImageView ivArrow,
                             @NonNull AppCompatTextView tvContent, @NonNull AppCompatImageView tvIcon,
                             @NonNull AppCompatTextView tvOptional, @NonNull AppCompatTextView tvTitle,
                             @NonNull View viewDivider) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.tvContent = tvContent;
        this.tvIcon = tvIcon;
        this.tvOptional = tvOptional;
        this.tvTitle = tvTitle;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Throws with the resource name when a required view is missing from the layout. */
    @NonNull
    public static CommonRowBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, then breaks out of this block on null. The code after
        // the block reads id, so the message always names the view that failed, and later lookups
        // are skipped.
        missingId:
        {
            // Lookups run arrow, content, icon, optional, title, divider; if both tv_content and
            // tv_title are missing, only tv_content is reported.
            id = R.id.iv_arrow;
            AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }
            id = R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            // tv_icon is found as an AppCompatImageView; a view of another type with this id fails
            // at the assignment with ClassCastException.
            id = R.id.tv_icon;
            AppCompatImageView tvIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvIcon == null) {
                break missingId;
            }
            id = R.id.tv_optional;
            AppCompatTextView tvOptional = ViewBindings.findChildViewById(rootView, id);
            if (tvOptional == null) {
                break missingId;
            }
            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }
            return new CommonRowBinding(rootView, ivArrow, tvContent, tvIcon, tvOptional, tvTitle, viewDivider);
        }
        // getResourceName gives the full package:type/entry name of that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
