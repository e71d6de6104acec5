/*
 * Binds the skeleton placeholder layout: a ShimmerFrameLayout root and its content LinearLayout.
 * The constructor is private, so a holder can only be made by inflate or bind. bind checks for the
 * content child and casts the root. Both fields are final.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Views of item_book_skeleton.xml, found by the first commit's ids.
 */
public final class ItemBookSkeletonBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot, which is typed as
     * ShimmerFrameLayout.
     */
    @NonNull
    private final ShimmerFrameLayout rootView;

    @NonNull
    public final LinearLayout content;

    private ItemBookSkeletonBinding(@NonNull ShimmerFrameLayout rootView, @NonNull LinearLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookSkeletonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false, so inflate returns the skeleton's own root, which is then added to the
        // parent only when requested.
        View root = inflater.inflate(com.teltavik.book.story.R.layout.item_book_skeleton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookSkeletonBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = com.teltavik.book.story.R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // The cast means the skeleton's top view must be a ShimmerFrameLayout; any other type
            // throws ClassCastException.
            return new ItemBookSkeletonBinding((ShimmerFrameLayout) rootView, content);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
