package com.ralsatec.official.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs an action once after a delay (posted to the main looper).
 */
public class DelayedTask {

    public interface TimeoutAction {
        void onTimeout();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void schedule(long delayMillis, final TimeoutAction action) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                action.onTimeout();
            }
        }, delayMillis);
    }
}
