package com.ralsatec.official.util;

import android.os.SystemClock;

import java.util.EnumMap;
import java.util.Map;

/**
 * Drops taps that come too soon after the previous one. Times are SystemClock.uptimeMillis().
 */
public class ClickGuard {

    /** Shared click state; the fields are static (callers read them through a null reference). */
    public static class ClickGuardState {
        /** Time of the last accepted login-screen click. */
        public static long timestamp;
        /** Minimum gap between two phone-code logins. */
        public static long interval = 1000L;
        /** Minimum gap between two one-click logins. */
        public static long intervalQuickLogin = 2000L;
        /** Minimum gap between two login-screen clicks (isBlocked). */
        public static long clickInterval = 500L;
        /** Time of the last accepted isInvalidTime call. */
        public static long lastLoginTime;
    }

    /** Actions that isTooFrequent keeps apart. */
    public enum Action {
        HISTORY_LOGIN, HISTORY_OTHER
    }

    private static final long ACTION_INTERVAL = 1000L;
    private static final Map<Action, Long> LAST_ACTION_TIMES = new EnumMap<>(Action.class);

    private static boolean tooSoon(long last, long gap, long now) {
        // A last time after now (a clock that was reset) does not block.
        return last > 0 && now >= last && now - last < gap;
    }

    /**
     * True when a click comes within ClickGuardState.clickInterval of lastClickTime; otherwise the
     * click is accepted and its time stored in ClickGuardState.timestamp.
     */
    public static boolean isBlocked(long lastClickTime) {
        long now = SystemClock.uptimeMillis();
        if (tooSoon(lastClickTime, ClickGuardState.clickInterval, now)) {
            return true;
        }
        ClickGuardState.timestamp = now;
        return false;
    }

    /**
     * True when the last accepted call was less than interval ago; otherwise this call is accepted.
     */
    public static boolean isInvalidTime(long interval) {
        long now = SystemClock.uptimeMillis();
        if (tooSoon(ClickGuardState.lastLoginTime, interval, now)) {
            return true;
        }
        ClickGuardState.lastLoginTime = now;
        return false;
    }

    /** True when action was accepted less than a second ago; otherwise it is accepted now. */
    public static boolean isTooFrequent(Action action) {
        long now = SystemClock.uptimeMillis();
        Long last = LAST_ACTION_TIMES.get(action);
        if (last != null && tooSoon(last, ACTION_INTERVAL, now)) {
            return true;
        }
        LAST_ACTION_TIMES.put(action, now);
        return false;
    }
}
