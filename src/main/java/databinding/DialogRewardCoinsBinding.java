/*
 * Holds the four child views of the reward-coins dialog plus its root. bind looks them up in
 * order, title, content, confirm_tv, close_iv, and stops at the first null, so a binding is only
 * built with all four present. The public constructor also accepts views the caller already has.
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
 * Binding for dialog_reward_coins: title, content, confirm button and close icon.
 */
public final class DialogRewardCoinsBinding implements ViewBinding {

    @NonNull
    public final View root;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final AppCompatTextView confirmTv;

    @NonNull
    public final AppCompatImageView closeIv;

    public DialogRewardCoinsBinding(@NonNull View root, @NonNull AppCompatTextView title,
            @NonNull AppCompatTextView content, @NonNull AppCompatTextView confirmTv,
            @NonNull AppCompatImageView closeIv) {
        this.root = root;
        this.title = title;
        this.content = content;
        this.confirmTv = confirmTv;
        this.closeIv = closeIv;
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
    public static DialogRewardCoinsBinding bind(@NonNull View rootView) {
        AppCompatTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        // If both title and content are missing, only title is reported.
        if (title == null) throw missing(rootView, R.id.title);
        AppCompatTextView content = ViewBindings.findChildViewById(rootView, R.id.content);
        if (content == null) throw missing(rootView, R.id.content);
        AppCompatTextView confirmTv = ViewBindings.findChildViewById(rootView, R.id.confirm_tv);
        if (confirmTv == null) throw missing(rootView, R.id.confirm_tv);
        AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, R.id.close_iv);
        if (closeIv == null) throw missing(rootView, R.id.close_iv);
        // Reached only when all four lookups returned views.
        return new DialogRewardCoinsBinding(rootView, title, content, confirmTv, closeIv);
    }

    /**
     * Returns rather than throws the exception, so each check reads throw missing(...) and the
     * throw stays visible where it happens; the message holds the id's full resource name.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
