/*
 * Wraps a tab layout and exposes its ConstraintLayout root both as the public rootLayout field and
 * through getRoot, which callers use to attach it to a parent.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TabBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public TabBinding(@NonNull ConstraintLayout rootLayout, @NonNull TabLayout layout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
