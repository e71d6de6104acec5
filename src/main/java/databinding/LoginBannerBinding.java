package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.R;
import com.teltavik.book.base.ui.login.LoginBannerView;

/**
 * Binding whose top view is a LoginBannerView plus its message text.
 */
public final class LoginBannerBinding implements ViewBinding {

    /**
     * LoginBannerView instance displayed in the layout.
     */
    @NonNull
    public final LoginBannerView bannerView;

    /**
     * Message text view.
     */
    @NonNull
    public final AppCompatTextView messageText;

    /**
     * Constructor for LoginBannerBinding.
     * Initializes the LoginBannerBinding with the provided LoginBannerView and TextView.
     *
     * @param bannerView   The LoginBannerView instance used in the containing layout.
     * @param messageText  The message text view.
     */
    public LoginBannerBinding(@NonNull LoginBannerView bannerView, @NonNull AppCompatTextView messageText) {
            // The two parameters have different types, so a swap does not compile.
            this.bannerView = bannerView;
            this.messageText = messageText;
        }

    /**
     * Gets the root view of the inflated layout.
     *
     * @return The root view, which is the LoginBannerView itself.
     */
    @NonNull
    @Override
    public View getRoot() {
        // Returns bannerView as the root.
        return bannerView;
    }

    /**
     * Binds over a LoginBannerView whose layout is already inflated under it.
     */
    @NonNull
    public static LoginBannerBinding bind(@NonNull View rootView) {
        AppCompatTextView messageText = rootView.findViewById(R.id.login_in_tv);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: login_in_tv");
        }
        return new LoginBannerBinding((LoginBannerView) rootView, messageText);
    }
}
