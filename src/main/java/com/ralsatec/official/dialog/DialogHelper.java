package com.ralsatec.official.dialog;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ralsatec.official.activity.LauncherActivity;
import com.ralsatec.official.interfaces.DialogHandle;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The stack of SDK dialogs shown over each activity. Only the top dialog is visible: showing a
 * dialog hides the one below it (unless setStackable(false) was called for it), closing the top one
 * shows the one below again.
 */
public class DialogHelper {

    private static final Map<Activity, List<BaseViewDialog>> STACKS = new WeakHashMap<>();
    private static boolean stackable = true;

    /**
     * Arguments for a dialog, built with put(..) chains.
     */
    public static class Params<K, V> {
        private final Map<K, V> map = new HashMap<>();

        public Params<K, V> put(K key, V value) {
            map.put(key, value);
            return this;
        }

        Map<K, V> toMap() {
            return map;
        }
    }

    public static Params<String, Object> newArgs() {
        return new Params<>();
    }

    /**
     * Whether the next dialog shown hides the current one. Applies to one show, then resets.
     */
    public static void setStackable(boolean value) {
        stackable = value;
    }

    /** The dialogs shown over activity, bottom first. */
    public static List<BaseViewDialog> getDialogs(Activity activity) {
        List<BaseViewDialog> stack = STACKS.get(activity);
        return stack == null ? new ArrayList<BaseViewDialog>() : new ArrayList<>(stack);
    }

    private static List<BaseViewDialog> stackOf(Activity activity) {
        List<BaseViewDialog> stack = STACKS.get(activity);
        if (stack == null) {
            stack = new ArrayList<>();
            STACKS.put(activity, stack);
        }
        return stack;
    }

    private static BaseViewDialog top(Activity activity) {
        List<BaseViewDialog> stack = STACKS.get(activity);
        return stack == null || stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /**
     * Creates dialogClass through its (Activity) constructor, hands it the arguments and shows it
     * over the current dialog.
     */
    public static <T extends BaseViewDialog> T showDialog(Activity activity, Class<T> dialogClass, Params<String, Object> params) {
        T dialog;
        try {
            Constructor<T> constructor = dialogClass.getConstructor(Activity.class);
            dialog = constructor.newInstance(activity);
        } catch (Exception e) {
            throw new RuntimeException("cannot create " + dialogClass.getName(), e);
        }
        dialog.readArguments(params == null ? new HashMap<String, Object>() : params.toMap());

        boolean hidePrevious = stackable;
        stackable = true;
        BaseViewDialog previous = top(activity);
        stackOf(activity).add(dialog);
        if (previous != null && hidePrevious) {
            previous.onPause();
            previous.onHide();
            previous.hide();
        }
        dialog.show();
        return dialog;
    }

    /**
     * Shows dialogClass; with replace the current top dialog closes first and is not shown again.
     */
    public static <T extends BaseViewDialog> T startDialog(Activity activity, Class<T> dialogClass, Params<String, Object> params, boolean replace) {
        if (replace) {
            BaseViewDialog current = top(activity);
            if (current != null) {
                stackOf(activity).remove(current);
                current.dismiss();
            }
        }
        return showDialog(activity, dialogClass, params);
    }

    /** Closes the top dialog; the one below shows again. */
    public static void goBack(Activity activity) {
        BaseViewDialog current = top(activity);
        if (current != null) {
            current.dismiss();
        }
    }

    /**
     * Closes the dialogs above the topmost dialog of dialogClass, which then shows again. Nothing
     * happens when no such dialog is shown.
     */
    public static void backToDialog(Activity activity, Class<?> dialogClass) {
        if (findDialog(activity, dialogClass) == null) {
            return;
        }
        BaseViewDialog current = top(activity);
        while (current != null && !dialogClass.isInstance(current)) {
            current.dismiss();
            current = top(activity);
        }
    }

    /** The topmost shown dialog of dialogClass, or null. */
    public static DialogHandle findDialog(Activity activity, Class<?> dialogClass) {
        List<BaseViewDialog> stack = STACKS.get(activity);
        if (stack != null) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (dialogClass.isInstance(stack.get(i))) {
                    return stack.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Closes every dialog of activity; the LauncherActivity, which has nothing else to show, finishes.
     */
    public static void closeAll(Activity activity) {
        closeAll(activity, activity instanceof LauncherActivity);
    }

    /**
     * Closes every dialog of activity, top first; finishActivity then finishes the activity.
     */
    public static void closeAll(Activity activity, boolean finishActivity) {
        List<BaseViewDialog> stack = STACKS.remove(activity);
        if (stack != null) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                stack.get(i).dismiss();
            }
        }
        if (finishActivity && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Shows a closed dialog again whose work goes on (a saved-account login retried after phone
     * binding) when its LauncherActivity has no dialog left, so the flow ends on that work's answer.
     */
    static boolean reopen(Activity activity, BaseViewDialog dialog) {
        if (!(activity instanceof LauncherActivity) || activity.isFinishing() || !getDialogs(activity).isEmpty()) {
            return false;
        }
        stackOf(activity).add(dialog);
        dialog.show();
        return true;
    }

    /**
     * Takes dialog off its activity's stack; when it was the top one, the dialog below shows again.
     * When it was the LauncherActivity's last one, the activity finishes, unless a dialog opens in
     * its place in the same step.
     */
    static void remove(Activity activity, BaseViewDialog dialog) {
        List<BaseViewDialog> stack = STACKS.get(activity);
        if (stack == null || !stack.contains(dialog)) {
            return;
        }
        boolean wasTop = stack.get(stack.size() - 1) == dialog;
        stack.remove(dialog);
        if (wasTop && !stack.isEmpty()) {
            BaseViewDialog below = stack.get(stack.size() - 1);
            if (!below.isWindowVisible()) {
                below.show();
                below.onRefresh();
                below.onResume();
            }
        } else if (stack.isEmpty() && activity instanceof LauncherActivity) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (getDialogs(activity).isEmpty()) {
                    closeAll(activity);
                }
            });
        }
    }
}
