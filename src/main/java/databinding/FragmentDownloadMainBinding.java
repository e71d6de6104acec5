/*
 * Holds the top bar, tab layout and pager of the download page. inflate builds the layout and
 * passes the root to bind. bind checks the three children in nested order and either returns a
 * full binding or throws naming the missing view, so no field is ever null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.teltavik.book.base.ui.CommonTopBar;
import com.teltavik.book.base.ui.tab.CommonTabLayout;
import com.teltavik.book.story.R;

/**
 * Binding of fragment_download_main: the top bar, the downloaded/downloading tabs and their pager.
 */
public final class FragmentDownloadMainBinding implements ViewBinding {
  @NonNull public final View rootView;
  @NonNull public final CommonTopBar topBar;
  @NonNull public final CommonTabLayout tabLayout;
  @NonNull public final ViewPager2 viewPager;

  private FragmentDownloadMainBinding(@NonNull View rootView, @NonNull CommonTopBar topBar,
      @NonNull CommonTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params, then attached by hand only if asked;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_download_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadMainBinding bind(@NonNull View rootView) {
    // id moves forward with each lookup; if top_bar is present but tab_layout is not, the
    // fall-through throw names tab_layout and view_pager is never searched.
    int id = R.id.top_bar;
    CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
    if (topBar != null) {
      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout != null) {
        id = R.id.view_pager;
        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager != null) {
          // The root is kept as plain View, so no cast is needed here.
          return new FragmentDownloadMainBinding(rootView, topBar, tabLayout, viewPager);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
