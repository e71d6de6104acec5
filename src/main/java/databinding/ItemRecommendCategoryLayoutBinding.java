/*
 * Binds a recommended-category tile with a cover image and a name text. inflate creates the tile
 * and passes the root to bind. bind finds the cover and then the name, and wraps both with the
 * root. A missing child stops the search and throws an exception naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A FrameLayout root with an icon and a text view. getRoot returns the FrameLayout.
 */
public final class ItemRecommendCategoryLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView cover;

    @NonNull
    public final AppCompatTextView name;

    public ItemRecommendCategoryLayoutBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView cover, @NonNull AppCompatTextView name) {
        this.rootView = rootView;
        this.cover = cover;
        this.name = name;
    }

    @Override
    @NonNull
    public final FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false, so inflate returns the tile's root rather than the parent; addView
        // attaches it only when asked.
        View root = inflater.inflate(com.teltavik.book.story.R.layout.item_recommend_category_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendCategoryLayoutBinding bind(@NonNull View rootView) {
        // id stays set to the lookup that failed. For example, if the cover exists but the name
        // view does not, the block breaks at the second step and reports name.
        int id;
        missingId:
        {
            id = com.teltavik.book.story.R.id.cover;
            AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The cast requires the tile's top view to be a FrameLayout; any other type throws
            // ClassCastException.
            return new ItemRecommendCategoryLayoutBinding((FrameLayout) rootView, cover, name);
        }
        // The message uses the resource's full name, resolved from the root's resources, only on
        // this failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
