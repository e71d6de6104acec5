/*
 * Builds the settings screen's holder from its layout. inflate creates the tree with no parent and
 * passes the result to bind, which looks up nine child views by id in a fixed order. Each found
 * view goes to its field through the constructor, and the first missing one makes bind throw with
 * that id's resource name. The class keeps no state beyond the final view references.
 */
package app.settings.layout;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.book.base.ui.CommonTopBar;
import com.teltavik.book.setting.R;
import com.teltavik.book.setting.ui.CommonSwitch;

/**
 * Binding for the settings screen (activity_settings): the cache-size text, three CommonSwitch
 * toggles (auto pay, mobile data, notification), the clear-cache, developer and font rows, the
 * logout text and a top bar.
 */
public final class PreferenceSwitchesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Despite its name, this is the view bound to the id cache_size_tv.
     */
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * firstSwitch, secondSwitch and thirdSwitch are bound to cr_auto_pay,
     * cr_download_use_mobile_data and cr_notification respectively.
     */
    @NonNull
    public final CommonSwitch firstSwitch;
    @NonNull
    public final ConstraintLayout crClearCache;

    @NonNull
    public final  CommonSwitch secondSwitch;

    @NonNull
    public final CommonSwitch thirdSwitch;
    @NonNull
    public final ConstraintLayout devCl;

    @NonNull
    public final ConstraintLayout fontCl;

    @NonNull
    public final CommonTopBar topBar;

    @NonNull
    public final AppCompatTextView tvLogout;

    @Override
    @NonNull
    public final View getRoot(){return rootView;}

    /**
     * Arguments follow the views' ids in alphabetical order, so the clear-cache row sits between
     * the first and second switch. Same-typed arguments mean a misordered call compiles.
     */
    public PreferenceSwitchesBinding(@NonNull ConstraintLayout rootView,@NonNull AppCompatTextView titleText,
                                     @NonNull CommonSwitch firstSwitch,@NonNull ConstraintLayout crClearCache,
                                     @NonNull CommonSwitch secondSwitch, @NonNull CommonSwitch thirdSwitch,
                                     @NonNull ConstraintLayout devCl, @NonNull ConstraintLayout fontCl,
                                     @NonNull CommonTopBar topBar,@NonNull AppCompatTextView tvLogout){
        this.rootView = rootView;
        this.titleText = titleText;
        this.firstSwitch = firstSwitch;
        this.crClearCache = crClearCache;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
        this.devCl = devCl;
        this.fontCl = fontCl;
        this.topBar = topBar;
        this.tvLogout = tvLogout;
    }

    @NonNull
    public static PreferenceSwitchesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams at
        // inflation. The root gets its params only when the caller adds the returned view to a
        // container.
        return bind(inflater.inflate(R.layout.activity_settings, null, false));
    }

    @NonNull
    public static PreferenceSwitchesBinding bind(@NonNull View rootView) {
        // id sits outside the labelled block so that after any break it still names the lookup
        // that failed; the message below is built from it.
        int id;
        missingId:
        {
            // The nine lookups run in the alphabetical order of their ids. The first null result
            // ends the block, so later views are never searched for.
            id = R.id.cache_size_tv;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.cr_auto_pay;
            CommonSwitch firstSwitch = ViewBindings.findChildViewById(rootView, id);
            if (firstSwitch == null) {
                break missingId;
            }
            id = R.id.cr_clear_cache;
            ConstraintLayout crClearCache = ViewBindings.findChildViewById(rootView, id);
            if (crClearCache == null) {
                break missingId;
            }
            id = R.id.cr_download_use_mobile_data;
            CommonSwitch secondSwitch = ViewBindings.findChildViewById(rootView, id);
            if (secondSwitch == null) {
                break missingId;
            }
            id = R.id.cr_notification;
            CommonSwitch thirdSwitch = ViewBindings.findChildViewById(rootView, id);
            if (thirdSwitch == null) {
                break missingId;
            }
            id = R.id.dev_cl;
            ConstraintLayout devCl = ViewBindings.findChildViewById(rootView, id);
            if (devCl == null) {
                break missingId;
            }
            id = R.id.font_cl;
            ConstraintLayout fontCl = ViewBindings.findChildViewById(rootView, id);
            if (fontCl == null) {
                break missingId;
            }
            id = R.id.top_bar;
            CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            id = R.id.tv_logout;
            AppCompatTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
            if (tvLogout == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout or the cast throws ClassCastException; the
            // arguments follow the constructor's order exactly.
            return new PreferenceSwitchesBinding((ConstraintLayout) rootView, titleText, firstSwitch, crClearCache,
                    secondSwitch, thirdSwitch, devCl, fontCl, topBar, tvLogout);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message. For example, when the logout text is absent, the message ends in id/tv_logout
        // rather than showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
