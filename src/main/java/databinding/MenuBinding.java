/*
 * Binds a MenuView together with its label text view. bind looks up the menu_tv child under the
 * given view and throws a NullPointerException naming that id when it is absent. Otherwise it
 * casts the view itself to MenuView and uses it as the root.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.teltavik.book.base.dialog.MenuView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.book.base.R;

public final class MenuBinding implements ViewBinding {
    @NonNull
    public final MenuView menuView;
    @NonNull
    public final AppCompatTextView labelText;

    public MenuBinding(@NonNull MenuView menuView, @NonNull AppCompatTextView labelText) {
        this.menuView = menuView;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return menuView;
    }

    /** The label, as the menu dialog names it. */
    @NonNull
    public AppCompatTextView getMenuTv() {
        return labelText;
    }

    /** Binds a MenuView that has inflated layout_menu into itself. */
    @NonNull
    public static MenuBinding bind(@NonNull View rootView) {
        AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, R.id.menu_tv);
        if (labelText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.menu_tv));
        }
        // The cast throws ClassCastException when rootView is not a MenuView, so bind suits only
        // the menu view itself and not a parent of it.
        return new MenuBinding((MenuView) rootView, labelText);
    }
}
