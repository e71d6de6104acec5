/*
 * Binds the book share sheet from the base module's resources: bind looks up nine children (the
 * title, intro and cover, the cancel control and five share-target containers) and fails on the
 * first one missing. Each lookup is followed by its own check, so the order of these lines sets
 * which id an error reports. The root and the non-text children are kept as plain Views without
 * casts, so their layout classes can change without affecting this binding.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.book.base.R;

/**
 * Binding for share_dialog_bottom_share_book: the book's cover, title and intro above one button
 * per share target.
 */
public final class ShareDialogBottomShareBookBinding implements ViewBinding {

    @NonNull
    public final View root;

    @NonNull
    public final AppCompatTextView bookTitleTv;

    @NonNull
    public final AppCompatTextView bookDescTv;

    @NonNull
    public final AppCompatImageView bookIv;

    @NonNull
    public final View cancelTv;

    @NonNull
    public final View fbLl;

    @NonNull
    public final View waLl;

    @NonNull
    public final View messageLl;

    @NonNull
    public final View copyLl;

    @NonNull
    public final View moreLl;

    /**
     * The public constructor stores the ten views in argument order without checks; only bind
     * ensures that each one was found under root.
     */
    public ShareDialogBottomShareBookBinding(@NonNull View root, @NonNull AppCompatTextView bookTitleTv,
            @NonNull AppCompatTextView bookDescTv, @NonNull AppCompatImageView bookIv, @NonNull View cancelTv,
            @NonNull View fbLl, @NonNull View waLl, @NonNull View messageLl, @NonNull View copyLl,
            @NonNull View moreLl) {
        this.root = root;
        this.bookTitleTv = bookTitleTv;
        this.bookDescTv = bookDescTv;
        this.bookIv = bookIv;
        this.cancelTv = cancelTv;
        this.fbLl = fbLl;
        this.waLl = waLl;
        this.messageLl = messageLl;
        this.copyLl = copyLl;
        this.moreLl = moreLl;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Fails with the name of the first required child that is missing.
     */
    @NonNull
    public static ShareDialogBottomShareBookBinding bind(@NonNull View rootView) {
        AppCompatTextView bookTitleTv = ViewBindings.findChildViewById(rootView, R.id.book_title_tv);
        // Each check throws right away, so later lookups are skipped; for example, if book_iv is
        // missing, cancel_tv is never searched for.
        if (bookTitleTv == null) throw missing(rootView, R.id.book_title_tv);
        AppCompatTextView bookDescTv = ViewBindings.findChildViewById(rootView, R.id.book_desc_tv);
        if (bookDescTv == null) throw missing(rootView, R.id.book_desc_tv);
        AppCompatImageView bookIv = ViewBindings.findChildViewById(rootView, R.id.book_iv);
        if (bookIv == null) throw missing(rootView, R.id.book_iv);
        // cancelTv is typed as a plain View, so the layout's cancel element may be any View class
        // without causing a ClassCastException.
        View cancelTv = ViewBindings.findChildViewById(rootView, R.id.cancel_tv);
        if (cancelTv == null) throw missing(rootView, R.id.cancel_tv);
        View fbLl = ViewBindings.findChildViewById(rootView, R.id.fb_ll);
        if (fbLl == null) throw missing(rootView, R.id.fb_ll);
        View waLl = ViewBindings.findChildViewById(rootView, R.id.wa_ll);
        if (waLl == null) throw missing(rootView, R.id.wa_ll);
        View messageLl = ViewBindings.findChildViewById(rootView, R.id.message_ll);
        if (messageLl == null) throw missing(rootView, R.id.message_ll);
        View copyLl = ViewBindings.findChildViewById(rootView, R.id.copy_ll);
        if (copyLl == null) throw missing(rootView, R.id.copy_ll);
        View moreLl = ViewBindings.findChildViewById(rootView, R.id.more_ll);
        if (moreLl == null) throw missing(rootView, R.id.more_ll);
        return new ShareDialogBottomShareBookBinding(rootView, bookTitleTv, bookDescTv, bookIv, cancelTv, fbLl,
                waLl, messageLl, copyLl, moreLl);
    }

    /**
     * Builds the exception but does not throw it, so each caller writes throw and the compiler
     * sees that the path ends there; getResourceName supplies the full name of the missing id.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
