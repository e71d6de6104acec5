/*
 * Chooses by action index what a click does. 0 retries the list fragment held by a NetworkDialog.
 * 1 runs a BookEventHandler against a ProfileFragment's view-model state. 2 prepares an
 * AboutActivity and calls UpdateManager.checkUpdate. Any other index invokes a BookInfoView's
 * cover callback. Each case casts target, so a target whose type does not match its index throws
 * ClassCastException on click.
 */
package com.teltavik.book.base.dialog;

import android.view.View;

import com.airbnb.mvrx.ViewModelStateContainerKt;
import com.teltavik.book.base.BaseActivity;
import com.teltavik.book.base.share.book.BookEventHandler;
import com.teltavik.book.base.update.UpdateManager;
import com.teltavik.book.setting.about.AboutActivity;
import com.teltavik.book.story.detail.view.BookInfoView;
import com.teltavik.book.story.list.BookHomeListFragment;
import com.teltavik.book.story.main.home.newtab.NewTabDualHandler;
import com.teltavik.book.user.me.ProfileFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shared click listener; the action index selects which target's handling runs.
 */
public final class ActionClickListener implements View.OnClickListener {
    
    public final int action;
    public final Object target;
    
    public ActionClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }
    
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // getListFragment may return null, in which case the click does nothing.
                BookHomeListFragment fragment = ((NetworkDialog) target).getListFragment();
                if (fragment != null) {
                    fragment.retry();
                }
                break;
            }
            case 1: {
                ProfileFragment fragment = (ProfileFragment) target;
                ViewModelStateContainerKt.withState(fragment.getViewModel(), new BookEventHandler(fragment, 10));
                break;
            }
            case 2: {
                BaseActivity activity = (AboutActivity) target;
                activity.onPrepare();
                // NewTabDualHandler with index 1 acts as the callback for the update check that
                // follows.
                NewTabDualHandler handler = new NewTabDualHandler(activity, 1);
                UpdateManager.INSTANCE.checkUpdate(activity, handler);
                break;
            }
            // Every index other than 0, 1 and 2 lands here, so the target must then be a
            // BookInfoView; a null callback makes the click a no-op.
            default: {
                Function0<Unit> onCoverClick = ((BookInfoView) target).onCoverClick;
                if (onCoverClick != null) {
                    onCoverClick.invoke();
                }
                break;
            }
        }
    }
}
