/*
 * Runs the fragment's initPay once the message queue it is registered on has no pending messages.
 */
package com.teltavik.book.user.me;

import android.os.MessageQueue;

import kotlin.reflect.KProperty;

public final class MeFragmentIdleHandler implements MessageQueue.IdleHandler {
    public final MeFragment fragment;

    public MeFragmentIdleHandler(MeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returning false removes this handler from the queue after its first call.
     */
    @Override
    public final boolean queueIdle() {
        MeFragment fragment = this.fragment;
        fragment.initPay();
        // Run only once
        return false;
    }
}
