/*
 * Chooses by action index what a click does. 0 closes a PayWatchAdDialog and starts ad watching on
 * its listener's reader fragment. 1 flips a ReadMoreTextViewExt between expanded and collapsed.
 * Any other index dispatches ProfileAction.ItemClick(1) to a ProfileFragment's view model. Each
 * case casts target, so its type must match the index.
 */
package com.teltavik.book.base.dialog;

import android.view.View;

import com.teltavik.book.base.ui.ReadMoreTextViewExt;
import com.teltavik.book.reader.main.BookReaderFragment;
import com.teltavik.book.user.me.ProfileAction;
import com.teltavik.book.user.me.ProfileFragment;

/**
 * Shared click listener; the action index selects which target's handling runs.
 */
public final class MixedActionClickListener implements View.OnClickListener {
    
    public final int action;
    public final Object target;
    
    public MixedActionClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }
    
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                PayWatchAdDialog dialog = (PayWatchAdDialog) target;
                // The dialog closes before the listener check, so it is dismissed even when no
                // listener is attached.
                dialog.dismissDialog();
                BookReaderFragment.WatchAdListener listener = dialog.listener;
                if (listener != null) {
                    listener.fragment.startWatchAd();
                }
                break;
            }
            case 1: {
                ReadMoreTextViewExt textView = (ReadMoreTextViewExt) target;
                textView.setExpanded(!textView.expanded);
                break;
            }
            default: {
                ((ProfileFragment) target).getViewModel().dispatch(new ProfileAction.ItemClick(1));
                break;
            }
        }
    }
}
