/*
 * Holds the root and the one list view of an explore category page. bind looks up
 * common_recycler_view and throws naming it when absent. The constructor then stores that single
 * view in all three list fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.book.base.ui.CommonRecyclerView;
import com.teltavik.book.story.R;

/**
 * Binding of fragment_explore_page: one category page of the explore tab, a book list.
 */
public final class FragmentExplorePageBinding implements ViewBinding {
  @NonNull public final View rootView;
  @NonNull public final CommonRecyclerView commonRecyclerView;
  /** The same list view as {@link #commonRecyclerView}. */
  @NonNull public final CommonRecyclerView recyclerView;
  /** The same list view, as the page refresh names it. */
  @NonNull public final CommonRecyclerView secondRecyclerView;

  private FragmentExplorePageBinding(@NonNull View rootView,
      @NonNull CommonRecyclerView commonRecyclerView) {
    this.rootView = rootView;
    this.commonRecyclerView = commonRecyclerView;
    // recyclerView and secondRecyclerView are the same object as commonRecyclerView, so an adapter
    // or scroll state set through one is seen through the others.
    this.recyclerView = commonRecyclerView;
    this.secondRecyclerView = commonRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExplorePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params; attachToParent true adds the root by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_explore_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExplorePageBinding bind(@NonNull View rootView) {
    // With a single lookup, id is always common_recycler_view when the throw below runs.
    int id = R.id.common_recycler_view;
    CommonRecyclerView commonRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (commonRecyclerView != null) {
      return new FragmentExplorePageBinding(rootView, commonRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
