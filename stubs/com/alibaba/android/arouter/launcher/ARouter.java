// Stand-in for ARouter (com.alibaba.android.arouter.launcher; the served arouter-api finds routes
// by reading dex files, which cannot work here). Routes come from the app itself: its startup
// calls init and then addRoutes with a map from path to class. Pages are opened with an intent,
// services are created once and handed out by path or by interface, and inject runs the page's
// *$$ARouter$$Autowired class or, as there is no annotation processor here, reads @Autowired.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.lang.reflect.Field;
import java.util.Map;

public final class ARouter {
    private static final String TAG = "ARouter::";
    private static final ARouter instance = new ARouter();
    private static volatile Application application;

    private ARouter() {
    }

    public static ARouter getInstance() {
        // Works even before init in this stub; ARouter's getInstance throws InitException until
        // init has run.
        return instance;
    }

    public static void init(Application app) {
        application = app;
        LogisticsCenter.init(app);
    }

    /** Registers routes, path to the routed activity or service class. */
    public static void addRoutes(Map<String, ? extends Class<?>> routes) {
        LogisticsCenter.addRoutes(routes);
    }

    public Postcard build(String path) {
        return new Postcard(path, null);
    }

    public Postcard build(Uri uri) {
        return new Postcard(uri.getPath(), uri);
    }

    /** The registered service implementing the interface, or null. */
    public <T> T navigation(Class<T> service) {
        return LogisticsCenter.findService(service);
    }

    /**
     * Runs the target's *$$ARouter$$Autowired class, when it has one; otherwise fills the
     * target's @Autowired fields (its own and its superclasses') the way those classes do: a
     * service by its path (or, with no name, by its type), anything else from the activity's
     * extras or the fragment's arguments under the annotation's name, left as it is when absent.
     */
    public void inject(Object target) {
        String name = target.getClass().getName() + "$$ARouter$$Autowired";
        try {
            ((ISyringe) Class.forName(name).getDeclaredConstructor().newInstance()).inject(target);
        } catch (ClassNotFoundException e) {
            // ARouter itself injects nothing when the generated class is missing; this walk over
            // @Autowired fields by reflection exists only in this stub.
            for (Class<?> type = target.getClass(); type != null && !type.getName().startsWith("android"); type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    Autowired autowired = field.getAnnotation(Autowired.class);
                    if (autowired != null) {
                        injectField(target, field, autowired.name().isEmpty() ? field.getName() : autowired.name());
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + name, e);
        }
    }

    private void injectField(Object target, Field field, String key) {
        Object value;
        if (IProvider.class.isAssignableFrom(field.getType())) {
            value = key.startsWith("/") ? build(key).navigation() : navigation(field.getType());
        } else {
            Bundle extras = target instanceof Activity ? ((Activity) target).getIntent().getExtras() : null;
            try {
                if (!(target instanceof Activity)) {
                    extras = (Bundle) target.getClass().getMethod("getArguments").invoke(target);
                }
            } catch (ReflectiveOperationException e) {
                extras = null;
            }
            value = extras == null ? null : extras.get(key);
        }
        if (value == null) {
            return;
        }
        try {
            if (value instanceof String && field.getType() == int.class) {
                value = Integer.valueOf((String) value); // a link's query parameter
            }
            field.setAccessible(true);
            field.set(target, value);
        } catch (IllegalAccessException | IllegalArgumentException e) {
            Log.w(TAG, "Cannot set " + field + " to " + value, e);
        }
    }

    /**
     * Sends the postcard: returns the service of a service route, or opens the activity of a page
     * route (with the application when context is null) and returns null. A path with no route
     * is logged and gives null.
     */
    public Object navigation(Context context, Postcard postcard) {
        try {
            LogisticsCenter.completion(postcard);
        } catch (IllegalStateException e) {
            // ARouter also hands a missing route to the callback's onLost or to a registered
            // DegradeService; this stub only logs it.
            Log.w(TAG, e.getMessage());
            return null;
        }
        // No interceptors run here before an activity route opens, as ARouter's do unless the
        // postcard takes the green channel.
        if (postcard.getType() == RouteType.PROVIDER) {
            return postcard.getProvider();
        }
        if (postcard.getType() == RouteType.ACTIVITY) {
            final Context currentContext = context != null ? context : application;
            final Intent intent = new Intent(currentContext, postcard.getDestination());
            intent.putExtras(postcard.getExtras());
            if (postcard.getFlags() != 0) {
                intent.setFlags(postcard.getFlags());
            }
            if (!(currentContext instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (postcard.getAction() != null && !postcard.getAction().trim().isEmpty()) {
                intent.setAction(postcard.getAction());
            }
            if (Looper.myLooper() == Looper.getMainLooper()) {
                currentContext.startActivity(intent);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> currentContext.startActivity(intent));
            }
        }
        return null;
    }
}
