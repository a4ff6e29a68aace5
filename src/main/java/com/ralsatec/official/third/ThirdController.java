package com.ralsatec.official.third;

import android.content.Context;
import android.content.Intent;

import com.ralsatec.official.listener.IResultListener;
import com.ralsatec.official.third.interfaces.OnLoginListener;
import com.ralsatec.official.util.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.EnumMap;
import java.util.Map;

/**
 * Hands each third-party login to its channel's sign-in service, and the host activity's
 * lifecycle to the services that were started.
 * <p>
 * A service is the class named by the channel (ThirdChannel.getServiceClassName), reached by
 * reflection: a public no-argument constructor and
 * {@code public void login(Context, ThirdChannel, OnLoginListener)}. Optional methods, called when
 * present: {@code preGetPhone(Context, IResultListener)} (the one-click phone pre-fetch),
 * {@code setQRAuthListener(QRAuthListener)} (QR sign-in, see WeChatUtil), and the lifecycle
 * methods {@code onResume(Context)}, {@code onPause(Context)}, {@code onNewIntent(Context, Intent)},
 * {@code onActivityResult(Context, int, int, Intent)}, {@code onDestroy(Context)}.
 */
public class ThirdController {
    /** One service instance per channel, created on first use. */
    private static final Map<ThirdChannel, Object> services = new EnumMap<>(ThirdChannel.class);

    /** The channel's service, created on first use; null when the channel is not supported. */
    public static synchronized Object getService(ThirdChannel channel) {
        Object service = services.get(channel);
        if (service == null && channel.isSupport()) {
            try {
                service = Class.forName(channel.getServiceClassName()).getDeclaredConstructor().newInstance();
                services.put(channel, service);
            } catch (Throwable t) {
                Logger.e("third service " + channel.getTag() + " not created: " + t);
            }
        }
        return service;
    }

    /**
     * Starts a sign-in on the channel. The outcome reaches the listener; a missing service or a
     * service that throws is reported as a failure.
     */
    public static void loginThird(Context context, ThirdChannel channel, OnLoginListener listener) {
        Object service = getService(channel);
        if (service == null) {
            if (listener != null) {
                listener.onLoginFailed(channel, channel.getTag() + " login is not supported");
            }
            return;
        }
        try {
            invoke(service, "login", new Class<?>[]{Context.class, ThirdChannel.class, OnLoginListener.class},
                    context, channel, listener);
        } catch (Throwable t) {
            Logger.e("third login " + channel.getTag() + " failed: " + t);
            if (listener != null) {
                listener.onLoginFailed(channel, String.valueOf(t.getMessage()));
            }
        }
    }

    /**
     * The one-click phone pre-fetch. The listener gets the service's JSON answer ("code" 0 when a
     * phone was found, with "number", "protocolName", "protocolUrl"); null when there is no service.
     */
    public static void preGetPhone(Context context, IResultListener listener) {
        Object service = getService(ThirdChannel.SHANYAN);
        if (service == null) {
            listener.onRet(null);
            return;
        }
        try {
            invoke(service, "preGetPhone", new Class<?>[]{Context.class, IResultListener.class}, context, listener);
        } catch (Throwable t) {
            Logger.e("one-click pre-fetch failed: " + t);
            listener.onRet(null);
        }
    }

    public static void onResume(Context context) {
        forward("onResume", new Class<?>[]{Context.class}, context);
    }

    public static void onPause(Context context) {
        forward("onPause", new Class<?>[]{Context.class}, context);
    }

    public static void onNewIntent(Context context, Intent intent) {
        forward("onNewIntent", new Class<?>[]{Context.class, Intent.class}, context, intent);
    }

    public static void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        forward("onActivityResult", new Class<?>[]{Context.class, int.class, int.class, Intent.class},
                context, requestCode, resultCode, data);
    }

    public static void onDestroy(Context context) {
        forward("onDestroy", new Class<?>[]{Context.class}, context);
    }

    /** Calls the lifecycle method on every started service that has it. */
    private static void forward(String name, Class<?>[] types, Object... args) {
        Object[] started;
        synchronized (ThirdController.class) {
            started = services.values().toArray();
        }
        for (Object service : started) {
            try {
                Method method = findMethod(service, name, types);
                if (method != null) {
                    method.invoke(service, args);
                }
            } catch (Throwable t) {
                Logger.e("third " + name + " failed: " + t);
            }
        }
    }

    /** Invokes a method the service must have; its own exception is rethrown as is. */
    public static Object invoke(Object service, String name, Class<?>[] types, Object... args) throws Throwable {
        Method method = findMethod(service, name, types);
        if (method == null) {
            throw new NoSuchMethodException(service.getClass().getName() + "." + name);
        }
        try {
            return method.invoke(service, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private static Method findMethod(Object service, String name, Class<?>[] types) {
        try {
            return service.getClass().getMethod(name, types);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
