// Stand-in for ARouter's Postcard (see annotation/Route.java for why): one navigation request,
// its path, extras and intent flags, completed from the registered routes when it is sent.
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard {
    private final String path;
    private final Uri uri;
    private Bundle extras = new Bundle();
    /**
     * Nothing in this stub sets flags or action, so they stay 0 and null; ARouter's Postcard sets
     * them through withFlags and withAction.
     */
    private int flags;
    private String action;
    private RouteType type = RouteType.UNKNOWN;
    private Class<?> destination;
    private Object provider;

    public Postcard(String path, Uri uri) {
        this.path = path;
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }

    public Bundle getExtras() {
        return extras;
    }

    public int getFlags() {
        return flags;
    }

    public String getAction() {
        return action;
    }

    public RouteType getType() {
        return type;
    }

    public Class<?> getDestination() {
        return destination;
    }

    public Object getProvider() {
        return provider;
    }

    /** Filled in by LogisticsCenter.completion. */
    public void setRoute(RouteType type, Class<?> destination, Object provider) {
        this.type = type;
        this.destination = destination;
        this.provider = provider;
    }

    /** Replaces the extras with the given bundle; null leaves them as they are. */
    public Postcard with(Bundle bundle) {
        if (bundle != null) {
            extras = bundle;
        }
        return this;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Postcard withParcelable(String key, Parcelable value) {
        extras.putParcelable(key, value);
        return this;
    }

    /** Opens the page, or returns the service, with the application as context. */
    public Object navigation() {
        return navigation(null);
    }

    public Object navigation(Context context) {
        return ARouter.getInstance().navigation(context, this);
    }
}
