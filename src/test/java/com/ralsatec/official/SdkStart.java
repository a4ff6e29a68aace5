/*
 * Launches LauncherActivity against SdkServerStub, with Constants.baseUrl pointed at it, and waits
 * for a dialog to settle on top. It then prints the dialog's visible texts and renders its window
 * at 1280 by 720 into a PNG. The native graphics mode is what lets draw() produce real pixels
 * under Robolectric.
 */
package com.ralsatec.official;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatec.official.activity.LauncherActivity;
import com.ralsatec.official.dialog.BaseViewDialog;
import com.ralsatec.official.dialog.DialogHelper;
import com.ralsatec.official.util.Constants;
import com.ralsatec.stubs.SdkServerStub;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the SDK as a game does (README): the stand-in server on 127.0.0.1, LauncherActivity under
 * Robolectric; prints the dialog that shows with its visible texts and saves a screenshot as
 * target/sdk-start.png. Not a test: run it with -Dtest=SdkStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SdkStart {

    @Test
    public void start() throws Exception {
        SdkServerStub server = new SdkServerStub();
        Constants.baseUrl = server.baseUrl();
        Activity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        BaseViewDialog shown = null;
        // Runs up to 500 passes of 10 ms, each idling the main looper so posted UI work runs. The
        // loop stops once the same dialog is on top and showing on two passes in a row, so a
        // dialog about to be replaced is not the one captured.
        for (int i = 0; i < 500; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            List<BaseViewDialog> dialogs = DialogHelper.getDialogs(activity);
            BaseViewDialog top = dialogs.isEmpty() ? null : dialogs.get(dialogs.size() - 1);
            if (top != null && top.isShowing() && top == shown) {
                break;
            }
            shown = top;
        }
        // Nothing ever reached the top, so there is nothing to print or draw; the server is still
        // stopped.
        if (shown == null) {
            System.out.println("No dialog shows.");
            server.stop();
            return;
        }
        View root = shown.getWindow().getDecorView();
        System.out.println("Showing: " + shown.getClass().getSimpleName());
        printTexts(root);
        int width = 1280;
        int height = 720;
        // The decor view is measured and laid out at exactly the bitmap size before drawing. This
        // way the capture does not depend on the size Robolectric gave the window.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/sdk-start.png");
        // Creates the target directory if needed, since FileOutputStream fails when the parent
        // directory is missing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
        server.stop();
    }

    private static void printTexts(View view) {
        // A hidden view hides its whole subtree, so the walk stops there. Texts print depth-first
        // in child order, and empty ones are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
