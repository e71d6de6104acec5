/*
 * Wraps the item_recommend_book_bottom layout from the story module's resources. inflate builds
 * it, and bind casts the root to ConstraintLayout without searching for any children.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A bare ConstraintLayout with no bound children. getRoot returns it as is.
 */
public final class ItemRecommendBookBottomBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemRecommendBookBottomBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendBookBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. Attaching is left to the addView step, which needs a
        // non-null parent.
        View root = inflater.inflate(com.teltavik.book.story.R.layout.item_recommend_book_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendBookBottomBinding bind(@NonNull View rootView) {
        // The explicit check makes a null root fail with a NullPointerException naming rootView,
        // instead of letting null pass through the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemRecommendBookBottomBinding((ConstraintLayout) rootView);
    }
}
