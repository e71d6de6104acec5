/*
 * Binds the report-chapter dialog's views. bind looks up seven required children of the root by
 * id, throws NullPointerException naming the first one missing, and casts them in the same order
 * into final fields. Two accessors expose the feedback input and its parent under other names, and
 * getRoot returns the root.
 */
package com.teltavik.book.reader.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltavik.book.reader.R;

/**
 * Binding for dialog_report_book_chapter: the top bar with its close button, the book-reason and
 * content-reason lists, the feedback input with its length counter, and the submit button.
 */
public final class DialogReportBookChapterBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ConstraintLayout topCl;
    @NonNull
    public final AppCompatImageView closeIv;
    @NonNull
    public final RecyclerView reportBookList;
    @NonNull
    public final RecyclerView reportContentList;
    @NonNull
    public final AppCompatEditText feedbackEdit;
    @NonNull
    public final AppCompatTextView limitTv;
    @NonNull
    public final AppCompatTextView bottomBtn;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private DialogReportBookChapterBinding(@NonNull View rootView, @NonNull ConstraintLayout topCl,
                                           @NonNull AppCompatImageView closeIv,
                                           @NonNull RecyclerView reportBookList,
                                           @NonNull RecyclerView reportContentList,
                                           @NonNull AppCompatEditText feedbackEdit,
                                           @NonNull AppCompatTextView limitTv,
                                           @NonNull AppCompatTextView bottomBtn) {
        this.rootView = rootView;
        this.topCl = topCl;
        this.closeIv = closeIv;
        this.reportBookList = reportBookList;
        this.reportContentList = reportContentList;
        this.feedbackEdit = feedbackEdit;
        this.limitTv = limitTv;
        this.bottomBtn = bottomBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** The box around the feedback input: feedback_edit's parent. */
    @NonNull
    public View getInputContainer() {
        // feedbackEdit is found beneath the root, so its parent is a ViewGroup inside this layout
        // and the cast holds.
        return (View) feedbackEdit.getParent();
    }

    /** The feedback input, as the submit listener names it. */
    @NonNull
    public AppCompatEditText getReportInput() {
        return feedbackEdit;
    }

    @NonNull
    public static DialogReportBookChapterBinding bind(@NonNull View root) {
        // Order matters: views[i] is cast by position below, so ids[4] must stay feedback_edit to
        // land in the AppCompatEditText slot.
        int[] ids = {R.id.top_cl, R.id.close_iv, R.id.report_book_list, R.id.report_content_list,
                R.id.feedback_edit, R.id.limit_tv, R.id.bottom_btn};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById returns null when the root holds no child with that id.
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // The loop stops at the first absent id and puts its full resource name in the
                // message; later ids are not checked.
                String missingId = root.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Each cast throws ClassCastException if the layout uses a different view class for that
        // id.
        return new DialogReportBookChapterBinding(root, (ConstraintLayout) views[0],
                (AppCompatImageView) views[1], (RecyclerView) views[2], (RecyclerView) views[3],
                (AppCompatEditText) views[4], (AppCompatTextView) views[5],
                (AppCompatTextView) views[6]);
    }
}
