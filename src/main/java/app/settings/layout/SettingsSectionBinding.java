/*
 * Groups a LinearLayout root with a CommonTopBar and one CommonRow so a section's parts can be
 * reached as fields. It has only the constructor, so callers pass the root, the top bar and the
 * row in that order; getRoot returns the root.
 */
package app.settings.layout;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.ui.CommonRow;
import com.teltavik.book.base.ui.CommonTopBar;

public final class SettingsSectionBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonTopBar topBar;

    @NonNull
    public final CommonRow row;
    @Override
    @NonNull
    public final View getRoot(){return rootView;}

    public SettingsSectionBinding(@NonNull LinearLayout rootView,@NonNull CommonTopBar topBar,
                                  @NonNull CommonRow row) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.row = row;
    }
}
