/*
 * Binds one row of the book section list layout. inflate builds list_item_book_section against the
 * given parent without attaching it, optionally adds it to that parent, and then passes the view
 * to bind. bind looks up six children in order and throws a NullPointerException naming the first
 * missing id. Once all six are found, it casts the root to ConstraintLayout and builds the
 * binding.
 */
package detailbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * One chapter row of the chapter list: coin icon and text, unlocked label, divider, update date
 * (textOne) and chapter name (textTwo) under a ConstraintLayout.
 */
public final class StatusBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView payCoinIv;

    @NonNull
    public final AppCompatTextView payCoinTv;

    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatTextView textOne;

    @NonNull
    public final AppCompatTextView textTwo;

    @NonNull
    public final AppCompatTextView unlockedTv;

    public StatusBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView payCoinIv, @NonNull AppCompatTextView payCoinTv, @NonNull View dividerView, @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView unlockedTv) {
        this.rootLayout = rootLayout;
        this.payCoinIv = payCoinIv;
        this.payCoinTv = payCoinTv;
        this.dividerView = dividerView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.unlockedTv = unlockedTv;
    }

    /**
     * getRoot narrows its return type to ConstraintLayout, a covariant override of
     * ViewBinding.getRoot, so callers need no cast.
     */
    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static StatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When parent is non-null, the inflater uses it to build the root's layout parameters, and
        // false keeps the root unattached so that this method decides about adding it.
        View root = inflater.inflate(com.teltavik.book.reader.R.layout.list_item_book_section, parent, false);
        if (attachToParent) {
            // This is the only place parent is used for attachment; with attachToParent false, the
            // caller adds the returned root later.
            parent.addView(root);
        }
        // Binding after any addView leaves the lookups unchanged, since they search only under
        // root itself.
        return bind(root);
    }

    @NonNull
    public static StatusBinding bind(@NonNull View rootView) {
        // Rewritten before each lookup so that, after a break, it identifies the missing view for
        // the message.
        int id;
        missingId:
        {
            id = com.teltavik.book.reader.R.id.pay_coin_iv;
            AppCompatImageView payCoinIv = ViewBindings.findChildViewById(rootView, id);
            if (payCoinIv == null) {
                break missingId;
            }

            id = com.teltavik.book.reader.R.id.pay_coin_tv;
            AppCompatTextView payCoinTv = ViewBindings.findChildViewById(rootView, id);
            if (payCoinTv == null) {
                break missingId;
            }

            id = com.teltavik.book.reader.R.id.section_line_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = com.teltavik.book.reader.R.id.section_time_tv;
            AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = com.teltavik.book.reader.R.id.tv_chapter_section_name;
            AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = com.teltavik.book.reader.R.id.unlocked_tv;
            AppCompatTextView unlockedTv = ViewBindings.findChildViewById(rootView, id);
            if (unlockedTv == null) {
                break missingId;
            }

            // All six views were found; the cast throws ClassCastException if the layout's root is
            // not a ConstraintLayout.
            return new StatusBinding((ConstraintLayout) rootView, payCoinIv, payCoinTv, dividerView, textOne, textTwo, unlockedTv);
        }
        // Example: if section_time_tv is absent, id holds R.id.section_time_tv and the message
        // names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
