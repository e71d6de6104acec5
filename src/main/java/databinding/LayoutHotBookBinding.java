/*
 * inflate creates layout_hot_book from the story module and sends it to bind, which rejects null
 * and casts it to HotBookCardView. The card view therefore carries all of its own content; this
 * binding only gives typed access to it, through both the public field and getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.teltavik.book.story.main.home.newtab.hot.HotBookCardView;

/**
 * Holds only a HotBookCardView root, which getRoot returns. The constructor takes no child views.
 */
public final class LayoutHotBookBinding implements ViewBinding {
    @NonNull
    public final HotBookCardView rootView;

    public LayoutHotBookBinding(@NonNull HotBookCardView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final HotBookCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHotBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the card as the returned view, while passing
        // parent still lets its layout params be generated.
        View root = inflater.inflate(com.teltavik.book.story.R.layout.layout_hot_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHotBookBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutHotBookBinding((HotBookCardView) rootView);
    }
}
