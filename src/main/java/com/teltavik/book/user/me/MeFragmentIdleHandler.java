package com.teltavik.book.user.me;

import android.os.MessageQueue;

import com.teltavik.book.base.BaseLaunchKt;

import kotlin.reflect.KProperty;

public final class MeFragmentIdleHandler implements MessageQueue.IdleHandler {
    public final MeFragment fragment;

    public MeFragmentIdleHandler(MeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Defers payment setup until the main thread's queue is idle.
     */
    @Override
    public final boolean queueIdle() {
        // Touches MeFragment.h before the launch; keep this order.
        KProperty<Object>[] delegatedProperties = MeFragment.h;
        MeFragment fragment = this.fragment;
        BaseLaunchKt.launch$default(fragment, null, false, new MeFragment$initPay$1(null), 15);
        // Run only once
        return false;
    }
}
