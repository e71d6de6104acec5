package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a loading layout. It holds an icon, a progress bar, a message and a FrameLayout
 * container under one ConstraintLayout.
 */
public final class LoadingBinding implements ViewBinding {

    /**
     * Root view of the inflated layout.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * AppCompatImageView displaying an icon.
     */
    @NonNull
    public final AppCompatImageView icon;

    /**
     * ProgressBar indicating that data is being loaded.
     */
    @NonNull
    public final ProgressBar progress;

    /**
     * TextView for displaying a message.
     */
    @NonNull
    public final TextView message;

    /**
     * FrameLayout serving as a container for other views.
     */
    @NonNull
    public final FrameLayout container;

    /**
     * Constructor for LoadingBinding.
     * Initializes the LoadingBinding with the provided views.
     *
     * @param root      root view
     * @param icon      icon view
     * @param progress  progress bar
     * @param container container
     * @param message   text view
     */
    public LoadingBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView icon, @NonNull ProgressBar progress, @NonNull FrameLayout container, @NonNull TextView message) {
            // container comes before message in the parameters but after it in the fields. All
            // five types differ, so a misordered call does not compile.
            this.root = root;
            this.icon = icon;
            this.progress = progress;
            this.container = container;
            this.message = message;
        }

    /**
     * Gets the root view of the inflated layout.
     * This is the top-level View for the inflated XML.
     *
     * @return The root View.
     */
    @NonNull
    @Override
    public View getRoot() {
        // Returns the ConstraintLayout root.
        return root;
    }

}
