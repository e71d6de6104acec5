/*
 * Holds the views of a profile editing screen under a ConstraintLayout root. These are a password
 * prompt text with its input field, an account label and account info text, a second password
 * field, a divider and a CommonTopBar. Only the constructor fills the fields, so callers pass each
 * view in its order; getRoot returns the root.
 */
package app.settings.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.ui.CommonTopBar;

public final class EditProfileBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final  AppCompatTextView pwPromptView;

    @NonNull
    public final  AppCompatEditText pwInputView;

    @NonNull
    public final  AppCompatTextView accountView;

    @NonNull
    public final AppCompatTextView accountInfoView;

    @NonNull
    public final AppCompatEditText pwView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final CommonTopBar topBar;

    @Override
    @NonNull
    public final View getRoot(){ return rootView;}

    /**
     * Three AppCompatTextView and two AppCompatEditText parameters share types, so pwInputView and
     * pwView in particular can be swapped without a compile error.
     */
    public EditProfileBinding(@NonNull ConstraintLayout rootView,@NonNull AppCompatTextView pwPromptView,
                              @NonNull AppCompatEditText pwInputView, @NonNull AppCompatTextView accountView,
                              @NonNull AppCompatTextView accountInfoView,@NonNull AppCompatEditText pwView,
                              @NonNull View dividerView,@NonNull CommonTopBar topBar){
        this.rootView = rootView;
        this.pwPromptView = pwPromptView;
        this.pwInputView = pwInputView;
        this.accountView = accountView;
        this.accountInfoView = accountInfoView;
        this.pwView = pwView;
        this.dividerView = dividerView;
        this.topBar = topBar;
    }

}
