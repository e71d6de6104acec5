package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

import m1.BindingHolder;

/**
 * Holds the view tree for a tab screen; its root is a ConstraintLayout.
 */
public final class TabBinding implements BindingHolder {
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
