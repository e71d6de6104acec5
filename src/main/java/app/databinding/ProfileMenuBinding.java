/*
 * Binds a profile menu: a constraint root holding an image, several texts, seven common rows and
 * two inner constraint layouts. inflate creates the layout detached, attaches it on request and
 * calls bind, which looks up all fourteen children in a fixed order and throws on the first one
 * missing. A second set of getters returns some of the same fields under other names, so callers
 * can read one object through either set of names.
 */
package app.databinding;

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

import com.teltavik.book.base.ui.CommonRow;

public final class ProfileMenuBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The child with the coin-arrow id; getCoinArrowIv returns this same view.
     */
    @NonNull
    public final AppCompatImageView icon;

    /**
     * The child with the vip-text id; getVipStatus returns it.
     */
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The seven rows are filled in lookup order from the about, coins, download, feedback,
     * history, rate-us and share ids, so rowItem1 is the about row and rowItem7 the share row.
     */
    @NonNull
    public final CommonRow rowItem1;

    @NonNull
    public final CommonRow rowItem2;

    @NonNull
    public final CommonRow rowItem3;

    @NonNull
    public final CommonRow rowItem4;

    @NonNull
    public final CommonRow rowItem5;

    @NonNull
    public final CommonRow rowItem6;

    @NonNull
    public final CommonRow rowItem7;

    /**
     * The child with the subscription-status layout id; getVipBackground returns it.
     */
    @NonNull
    public final ConstraintLayout sectionLayout;

    /**
     * The child with the get-vip-coin layout id; getGetVipCoinCl returns it.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * The child with the vip-coin text id; getVipTodayCoins returns it.
     */
    @NonNull
    public final AppCompatTextView nameText;

    /**
     * The child with the subscribe text id; getSubscribeTv returns it.
     */
    @NonNull
    public final AppCompatTextView detailText;

    /**
     * The child with the coin-value text id; getCoinCount returns it.
     */
    @NonNull
    public final AppCompatTextView versionText;

    public ProfileMenuBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView titleText,
            @NonNull CommonRow rowItem1,
            @NonNull CommonRow rowItem2,
            @NonNull CommonRow rowItem3,
            @NonNull CommonRow rowItem4,
            @NonNull CommonRow rowItem5,
            @NonNull CommonRow rowItem6,
            @NonNull CommonRow rowItem7,
            @NonNull ConstraintLayout sectionLayout,
            @NonNull ConstraintLayout bottomLayout,
            @NonNull AppCompatTextView nameText,
            @NonNull AppCompatTextView detailText,
            @NonNull AppCompatTextView versionText
    ) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.titleText = titleText;
        this.rowItem1 = rowItem1;
        this.rowItem2 = rowItem2;
        this.rowItem3 = rowItem3;
        this.rowItem4 = rowItem4;
        this.rowItem5 = rowItem5;
        this.rowItem6 = rowItem6;
        this.rowItem7 = rowItem7;
        this.sectionLayout = sectionLayout;
        this.bottomLayout = bottomLayout;
        this.nameText = nameText;
        this.detailText = detailText;
        this.versionText = versionText;
    }

    /** The names MeUserInfoObserver reads the VIP card's views by. */
    @NonNull
    public AppCompatTextView getCoinCount() {
        return versionText;
    }

    @NonNull
    public ConstraintLayout getVipBackground() {
        return sectionLayout;
    }

    @NonNull
    public AppCompatTextView getVipStatus() {
        return titleText;
    }

    @NonNull
    public AppCompatTextView getSubscribeTv() {
        return detailText;
    }

    @NonNull
    public AppCompatTextView getVipTodayCoins() {
        return nameText;
    }

    @NonNull
    public ConstraintLayout getGetVipCoinCl() {
        return bottomLayout;
    }

    @NonNull
    public AppCompatImageView getCoinArrowIv() {
        return icon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ProfileMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is attached by hand after inflation, so a null parent with attachToParent true
        // makes addView throw NullPointerException.
        View root = inflater.inflate(com.teltavik.book.user.R.layout.layout_me_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileMenuBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so the message names the first missing child. For example,
        // if the image, the text and all seven rows are found but the status layout is not, the
        // message names that layout after nine successful lookups.
        missingId:
        {
            id = com.teltavik.book.user.R.id.coin_arrow_iv;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = com.teltavik.book.user.R.id.vip_tv;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = com.teltavik.book.user.R.id.cr_about;
            CommonRow rowItem1 = ViewBindings.findChildViewById(rootView, id);
            if (rowItem1 == null) {
                break missingId;
            }

            id = com.teltavik.book.user.R.id.cr_coins;
            CommonRow rowItem2 = ViewBindings.findChildViewById(rootView, id);
            if (rowItem2 == null) {
                break missingId;
            }

            id = com.teltavik.book.user.R.id.cr_download;
            CommonRow rowItem3 = ViewBindings.findChildViewById(rootView, id);
            if (rowItem3 == null) {
                break missingId;
            }

            id = com.teltavik.book.user.R.id.cr_feedback;
            CommonRow rowItem4 = ViewBindings.findChildViewById(rootView, id);
            if (rowItem4 == null) {
                break missingId;
            }

            id = com.teltavik.book.user.R.id.cr_history;
            CommonRow rowItem5 = ViewBindings.findChildViewById(rootView, id);
            if (rowItem5 == null) {
                break missingId;
            }

            id = com.teltavik.book.user.R.id.cr_rateus;
            CommonRow rowItem6 = ViewBindings.findChildViewById(rootView, id);
            if (rowItem6 == null) {
                break missingId;
            }

            id = com.teltavik.book.user.R.id.cr_share_app;
            CommonRow rowItem7 = ViewBindings.findChildViewById(rootView, id);
            if (rowItem7 == null) {
                break missingId;
            }

            id = com.teltavik.book.user.R.id.sub_status_cl;
            ConstraintLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout == null) {
                break missingId;
            }

            id = com.teltavik.book.user.R.id.get_vip_coin_cl;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = com.teltavik.book.user.R.id.vip_coin_tv;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = com.teltavik.book.user.R.id.subscribe_tv;
            AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = com.teltavik.book.user.R.id.coin_value_tv;
            AppCompatTextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            // Several arguments share a type, so the compiler cannot catch two swapped views; this
            // order must match the constructor's parameters. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ProfileMenuBinding((ConstraintLayout) rootView, icon, titleText, rowItem1, rowItem2, rowItem3, rowItem4, rowItem5, rowItem6, rowItem7, sectionLayout, bottomLayout, nameText, detailText, versionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
