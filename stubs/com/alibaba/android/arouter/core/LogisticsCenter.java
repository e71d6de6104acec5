// Stand-in for ARouter's LogisticsCenter (see facade/annotation/Route.java for why): holds the
// routes that the app registers at startup, a map from path to class, and completes postcards
// from it, creating each service once.
package com.alibaba.android.arouter.core;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LogisticsCenter {
    private static final Map<String, Class<?>> routes = new LinkedHashMap<>();
    private static final Map<Class<?>, IProvider> providers = new HashMap<>();
    private static Context context;

    private LogisticsCenter() {
    }

    public static synchronized void init(Context appContext) {
        context = appContext;
    }

    public static synchronized void addRoutes(Map<String, ? extends Class<?>> newRoutes) {
        routes.putAll(newRoutes);
    }

    /**
     * Fills in the postcard's type and destination (and, for a service, its instance); the query
     * parameters of a postcard built from a uri become string extras. Throws when no route has the
     * postcard's path.
     */
    public static synchronized void completion(Postcard postcard) {
        Class<?> destination = routes.get(postcard.getPath());
        if (destination == null) {
            // A missing path throws IllegalStateException in this stub, while ARouter throws its
            // own NoRouteFoundException.
            throw new IllegalStateException("There is no route match the path [" + postcard.getPath() + "]");
        }
        Uri uri = postcard.getUri();
        if (uri != null && uri.isHierarchical()) {
            // Every query parameter becomes a string extra here; ARouter converts only the
            // parameters the route declares, each to its declared type.
            for (String name : uri.getQueryParameterNames()) {
                postcard.getExtras().putString(name, uri.getQueryParameter(name));
            }
        }
        if (IProvider.class.isAssignableFrom(destination)) {
            postcard.setRoute(RouteType.PROVIDER, destination, provider(destination));
        } else if (Activity.class.isAssignableFrom(destination)) {
            postcard.setRoute(RouteType.ACTIVITY, destination, null);
        } else {
            postcard.setRoute(RouteType.UNKNOWN, destination, null);
        }
    }

    /** The registered service that implements the given interface, or null when there is none. */
    public static synchronized <T> T findService(Class<T> service) {
        for (Class<?> destination : routes.values()) {
            if (service.isAssignableFrom(destination) && IProvider.class.isAssignableFrom(destination)) {
                return service.cast(provider(destination));
            }
        }
        return null;
    }

    private static IProvider provider(Class<?> destination) {
        IProvider instance = providers.get(destination);
        if (instance == null) {
            try {
                instance = (IProvider) destination.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create the service " + destination.getName(), e);
            }
            instance.init(context);
            providers.put(destination, instance);
        }
        return instance;
    }
}
