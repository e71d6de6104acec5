/*
 * Holds the top bar, product list and two text views of the subscribe page. inflate builds the
 * layout and passes the root to bind. bind walks an id array, fails on the first id with no view,
 * and only then casts the found views to their field types for the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltavik.book.base.ui.CommonTopBar;
import com.teltavik.book.user.R;

/**
 * Views of fragment_subscribe.xml: top bar, product list, restore text and the privacy line.
 */
public final class FragmentSubscribeBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final CommonTopBar topBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView subscribeTv;
    @NonNull
    public final AppCompatTextView privacyTv;

    private FragmentSubscribeBinding(@NonNull View rootView, @NonNull CommonTopBar topBar,
                                     @NonNull RecyclerView recyclerView,
                                     @NonNull AppCompatTextView subscribeTv,
                                     @NonNull AppCompatTextView privacyTv) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.recyclerView = recyclerView;
        this.subscribeTv = subscribeTv;
        this.privacyTv = privacyTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubscribeBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for layout params and attached by hand only on request, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_subscribe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSubscribeBinding bind(@NonNull View rootView) {
        // The order of ids must match the casts below: index 0 becomes topBar, 1 recyclerView, 2
        // subscribeTv and 3 privacyTv.
        int[] ids = {R.id.top_bar, R.id.recycler_view, R.id.subscribe_tv, R.id.privacy_tv};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // A missing view throws at once: if recycler_view is absent, i is 1, the message names
            // it, and subscribe_tv and privacy_tv are never looked up.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Views are held as plain View, so a child of the wrong type passes the null check and
        // fails here with ClassCastException.
        return new FragmentSubscribeBinding(rootView, (CommonTopBar) views[0],
                (RecyclerView) views[1], (AppCompatTextView) views[2], (AppCompatTextView) views[3]);
    }
}
