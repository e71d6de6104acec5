/*
 * View binding for the feedback screen. inflate creates the layout, checks that every required
 * child exists and wraps them in a holder of final fields whose getRoot returns the inflated tree.
 * Instead of a chain of separate lookups, it walks the ids in one array. The view array keeps the
 * same order, so each slot is cast to its field's type.
 */
package com.teltavik.book.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltavik.book.base.ui.CommonTopBar;
import com.teltavik.book.setting.R;

/**
 * Binding for activity_feedback: top bar, the feedback and contact inputs with their warnings,
 * and the submit button.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final CommonTopBar topBar;
    @NonNull
    public final AppCompatEditText feedbackEdit;
    @NonNull
    public final AppCompatTextView feedbackContentWarnTv;
    @NonNull
    public final AppCompatEditText contactEdit;
    @NonNull
    public final AppCompatTextView feedbackContactWarnTv;
    @NonNull
    public final AppCompatTextView bottomBtn;

    private ActivityFeedbackBinding(@NonNull View rootView, @NonNull CommonTopBar topBar,
                                    @NonNull AppCompatEditText feedbackEdit,
                                    @NonNull AppCompatTextView feedbackContentWarnTv,
                                    @NonNull AppCompatEditText contactEdit,
                                    @NonNull AppCompatTextView feedbackContactWarnTv,
                                    @NonNull AppCompatTextView bottomBtn) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.feedbackEdit = feedbackEdit;
        this.feedbackContentWarnTv = feedbackContentWarnTv;
        this.contactEdit = contactEdit;
        this.feedbackContactWarnTv = feedbackContactWarnTv;
        this.bottomBtn = bottomBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent. This class has no bind method, so the lookup only ever runs
        // on a freshly inflated tree.
        View root = inflater.inflate(R.layout.activity_feedback, null, false);
        // The order of ids must match the constructor arguments below: views[0] is cast to the top
        // bar and views[5] to the submit button. Reordering one without the other would cast a
        // view to the wrong type.
        int[] ids = {R.id.top_bar, R.id.feedback_edit, R.id.feedback_content_warn_tv,
                R.id.contact_edit, R.id.feedback_contact_warn_tv, R.id.bottom_btn};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            // The first missing id ends the loop and throws with its resource name; the ids after
            // it are never looked up.
            if (views[i] == null) {
                String missingId = root.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new ActivityFeedbackBinding(root, (CommonTopBar) views[0],
                (AppCompatEditText) views[1], (AppCompatTextView) views[2],
                (AppCompatEditText) views[3], (AppCompatTextView) views[4],
                (AppCompatTextView) views[5]);
    }
}
