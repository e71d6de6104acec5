/*
 * Binds item_trending_rank, a layout that is a single AppCompatTextView, keeping it as the root
 * and exposing nothing else. inflate creates the view from the story module's resources, attaches
 * it on request and hands it to bind for the null check and cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of item_trending_rank.xml, found by the first commit's ids.
 */
public final class ItemTrendingRankBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    private ItemTrendingRankBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTrendingRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.teltavik.book.story.R.layout.item_trending_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTrendingRankBinding bind(@NonNull View rootView) {
        // Casting null would succeed and store a null root, so this check is what makes a null
        // argument fail at once, naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemTrendingRankBinding((AppCompatTextView) rootView);
    }
}
