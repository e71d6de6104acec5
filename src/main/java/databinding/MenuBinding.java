package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.teltavik.book.base.dialog.MenuView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a menu view and its label; the MenuView itself serves as the root.
 */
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
}
