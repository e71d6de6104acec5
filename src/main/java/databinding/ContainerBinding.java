package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a LinearLayout root that wraps a LinearLayoutCompat content area.
 */
public final class ContainerBinding implements ViewBinding {

    /**
     * Root view of the inflated layout.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * LinearLayoutCompat containing the content.
     */
    @NonNull
    public final LinearLayoutCompat content;

    /**
     * Constructor for ContainerBinding.
     *
     * @param root root view
     * @param content linear layout compat view
     */
    public ContainerBinding(@NonNull LinearLayout root, @NonNull LinearLayoutCompat content) {
            // The two parameters have different types, so they cannot be swapped by mistake.
            this.root = root;
            this.content = content;
        }

    /**
     * Gets the root view of the inflated layout.
     *
     * @return root view
     */
    @NonNull
    @Override
    public View getRoot() {
        // Returns the outer LinearLayout, not content.
        return root;
    }

}
