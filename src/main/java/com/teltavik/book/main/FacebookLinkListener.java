package com.teltavik.book.main;

/**
 * Keeps a reference to MainActivity. This class declares no methods of its own.
 */
public final class FacebookLinkListener implements com.facebook.applinks.b_2.a_2 {

    public final MainActivity activity;

    public FacebookLinkListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
