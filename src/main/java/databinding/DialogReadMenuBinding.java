/*
 * Holds the dialog's root and the menu column. bind looks up only menus_lc and throws naming it
 * when absent. The root field is private, so callers reach it only through getRoot.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.book.base.R;

/**
 * Binding of the bottom menu dialog (dialog_read_menu): container is the column (menus_lc) that
 * takes one MenuView per item.
 */
public final class DialogReadMenuBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final LinearLayoutCompat container;

    private DialogReadMenuBinding(@NonNull View rootView, @NonNull LinearLayoutCompat container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReadMenuBinding bind(@NonNull View rootView) {
        // With one required child the id appears in the lookup and again in the message, so no
        // labeled block or id variable is needed.
        LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, R.id.menus_lc);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.menus_lc));
        }
        return new DialogReadMenuBinding(rootView, container);
    }
}
