package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds direct references to the views of one header layout so callers can skip repeated view
 * lookups. Every field is final and set once in the constructor, so an instance stays tied to the
 * views it was built with.
 */
public final class ItemHeaderBinding implements ViewBinding {

    /**
     * Root view of the inflated layout.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Cover image view of the book.
     */
    @NonNull
    public final AppCompatImageView cover;

    /**
     * Text view for the title of the book.
     */
    @NonNull
    public final TextView title;

    /**
     * Text view for the author of the book.
     */
    @NonNull
    public final TextView author;

    /**
     * Text view for the intro of the book.
     */
    @NonNull
    public final TextView intro;

    /**
     * Layout container for tags.
     */
    @NonNull
    public final LinearLayoutCompat tagsLayout;

    /**
     * Divider view.
     */
    @NonNull
    public final View divider;

    /**
     * Layout container for action.
     */
    @NonNull
    public final LinearLayoutCompat actionLayout;

    /**
     * Layout container for info.
     */
    @NonNull
    public final LinearLayoutCompat infoLayout;

    /**
     * Layout container for extra.
     */
    @NonNull
    public final LinearLayoutCompat extraLayout;

    /**
     * Layout container for footer.
     */
    @NonNull
    public final LinearLayoutCompat footerLayout;

    /**
     * Constructor for ItemHeaderBinding.
     *
     * @param root         Root view.
     * @param title        Title text view.
     * @param cover        Cover image view.
     * @param author       Author text view.
     * @param intro        Intro text view.
     * @param tagsLayout   Tags layout container.
     * @param divider      Divider view.
     * @param actionLayout Action layout container.
     * @param infoLayout   Info layout container.
     * @param extraLayout  Extra layout container.
     * @param footerLayout Footer layout container.
     */
    public ItemHeaderBinding(@NonNull ConstraintLayout root, @NonNull TextView title, @NonNull AppCompatImageView cover, @NonNull TextView author, @NonNull TextView intro, @NonNull LinearLayoutCompat tagsLayout, @NonNull View divider, @NonNull LinearLayoutCompat actionLayout, @NonNull LinearLayoutCompat infoLayout, @NonNull LinearLayoutCompat extraLayout, @NonNull LinearLayoutCompat footerLayout) {
        // Arguments follow the constructor's order, not the field order (title comes before
        // cover). Title, author and intro share one type, so passing them in the wrong order still
        // compiles.
        this.root = root;
        this.cover = cover;
        this.title = title;
        this.author = author;
        this.intro = intro;
        this.tagsLayout = tagsLayout;
        this.divider = divider;
        this.actionLayout = actionLayout;
        this.infoLayout = infoLayout;
        this.extraLayout = extraLayout;
        this.footerLayout = footerLayout;
    }

    /**
     * Gets the root view of the inflated layout.
     *
     * @return root view
     */
    @NonNull
    @Override
    public View getRoot() {
        // Returns the ConstraintLayout passed as root, the view a caller attaches to a parent.
        return root;
    }

}
