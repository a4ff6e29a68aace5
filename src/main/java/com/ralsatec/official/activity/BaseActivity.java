package com.ralsatec.official.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralsatec.official.dialog.BaseViewDialog;
import com.ralsatec.official.dialog.DialogHelper;
import com.ralsatec.official.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Host activity of the SDK dialogs. It loads the login config from the server when it is created
 * and is ready once that load has answered (loaded or not); it hands resume, pause,
 * new intent and activity result to every dialog it shows, and closes them when it is destroyed.
 */
public class BaseActivity extends Activity {

    public interface OnReadyListener {
        void onReady();
    }

    private final List<OnReadyListener> readyListeners = new ArrayList<>();
    private boolean ready;

    /** Runs listener once the activity is ready: at once when it already is. */
    public void addOnReadyListener(OnReadyListener listener) {
        if (ready) {
            listener.onReady();
        } else {
            readyListeners.add(listener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.doNetWorkInit(this, result -> {
            ready = true;
            List<OnReadyListener> listeners = new ArrayList<>(readyListeners);
            readyListeners.clear();
            for (OnReadyListener listener : listeners) {
                listener.onReady();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (BaseViewDialog dialog : DialogHelper.getDialogs(this)) {
            dialog.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (BaseViewDialog dialog : DialogHelper.getDialogs(this)) {
            dialog.onPause();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        for (BaseViewDialog dialog : DialogHelper.getDialogs(this)) {
            dialog.onNewIntent(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (BaseViewDialog dialog : DialogHelper.getDialogs(this)) {
            dialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Each dialog gets onDestroy as it is dismissed.
        DialogHelper.closeAll(this, false);
        super.onDestroy();
    }
}
