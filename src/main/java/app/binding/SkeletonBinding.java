/*
 * Wraps the comment loading skeleton, whose root is a ShimmerFrameLayout. inflate builds it, and
 * bind checks for null and casts; no child views are looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Views of comment_item_skeleton.xml, found by the first commit's ids.
 */
public final class SkeletonBinding implements ViewBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    private SkeletonBinding(@NonNull ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SkeletonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is added to parent by hand, and only when asked, so inflate returns the
        // skeleton itself. A null parent with attachToParent true throws.
        View root = inflater.inflate(com.teltavik.book.story.R.layout.comment_item_skeleton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SkeletonBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type throws ClassCastException.
        return new SkeletonBinding((ShimmerFrameLayout) rootView);
    }
}
