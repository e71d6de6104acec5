/*
 * Holds the sign-in buttons, top bar and agreement text of the main login page. inflate builds the
 * layout and hands the root to bind, which finds each child in a fixed order and throws naming the
 * first one missing. The constructor is private, so every instance comes from bind with all four
 * views present. The top bar is kept as plain View, so any view type with that id passes.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltavik.book.login.R;

/**
 * Binding for fragment_main_login: the two sign-in buttons, the top bar and the agreement text.
 */
public final class FragmentMainLoginBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayoutCompat facebookLoginBtn;

    @NonNull
    public final LinearLayoutCompat googleLoginBtn;

    @NonNull
    public final View topBar;

    @NonNull
    public final AppCompatTextView userAgreementTv;

    private FragmentMainLoginBinding(@NonNull View rootView, @NonNull LinearLayoutCompat facebookLoginBtn,
                                     @NonNull LinearLayoutCompat googleLoginBtn, @NonNull View topBar,
                                     @NonNull AppCompatTextView userAgreementTv) {
        this.rootView = rootView;
        this.facebookLoginBtn = facebookLoginBtn;
        this.googleLoginBtn = googleLoginBtn;
        this.topBar = topBar;
        this.userAgreementTv = userAgreementTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflated against parent for its layout params and attached by hand only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_main_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws with the resource name when a required view is missing from the layout. */
    @NonNull
    public static FragmentMainLoginBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id set to its own resource, so the
        // throw below names it.
        missingId:
        {
            // Order is facebook_login_btn, google_login_btn, top_bar, user_agreement_tv; with both
            // buttons missing, only facebook_login_btn is reported.
            id = R.id.facebook_login_btn;
            // The buttons must be LinearLayoutCompat in the layout or the assignment fails with
            // ClassCastException.
            LinearLayoutCompat facebookLoginBtn = ViewBindings.findChildViewById(rootView, id);
            if (facebookLoginBtn == null) {
                break missingId;
            }
            id = R.id.google_login_btn;
            LinearLayoutCompat googleLoginBtn = ViewBindings.findChildViewById(rootView, id);
            if (googleLoginBtn == null) {
                break missingId;
            }
            id = R.id.top_bar;
            View topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            id = R.id.user_agreement_tv;
            AppCompatTextView userAgreementTv = ViewBindings.findChildViewById(rootView, id);
            if (userAgreementTv == null) {
                break missingId;
            }
            return new FragmentMainLoginBinding(rootView, facebookLoginBtn, googleLoginBtn, topBar, userAgreementTv);
        }
        // Resource names come out as package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
