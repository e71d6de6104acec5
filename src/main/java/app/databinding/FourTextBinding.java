/*
 * Binds a constraint-layout row that holds four text views. inflate creates the root detached,
 * adds it to the parent only when asked and passes it to bind. bind finds all four texts in a
 * fixed order and throws a NullPointerException naming the first one it cannot find.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FourTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView actionText;

    public FourTextBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView valueText,
            @NonNull AppCompatTextView actionText
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FourTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Every call passes a parent and a flag, since there is no one-argument form. The parent
        // still supplies the root's layout params when not attaching; with attachToParent true, a
        // null parent makes addView throw NullPointerException.
        View root = inflater.inflate(com.teltavik.book.user.R.layout.item_coin_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FourTextBinding bind(@NonNull View rootView) {
        int id;
        // id always tracks the lookup in progress, so a break reports that exact view. The field
        // names do not repeat the id names: each lookup fills the variable it is assigned to,
        // which gives titleText, subtitleText, valueText and actionText in that order.
        missingId:
        {
            id = com.teltavik.book.user.R.id.coin_value_tv;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = com.teltavik.book.user.R.id.order_desc_tv;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = com.teltavik.book.user.R.id.symbol_tv;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = com.teltavik.book.user.R.id.time_tv;
            AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            // Built only after all four lookups succeed, so no field is null; a root that is not a
            // ConstraintLayout makes the cast throw ClassCastException.
            return new FourTextBinding((ConstraintLayout) rootView, titleText, subtitleText, valueText, actionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
