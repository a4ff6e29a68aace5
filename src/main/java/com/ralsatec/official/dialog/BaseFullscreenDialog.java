package com.ralsatec.official.dialog;

import android.app.Activity;
import android.view.ViewGroup;

import com.ralsatec.official.R;
import com.ralsatec.official.util.ResourceUtils;

/**
 * A dialog over the whole screen. In landscape it is a centred panel of 420 dp unless
 * isFullScreen() says it takes the whole screen there too.
 */
public abstract class BaseFullscreenDialog extends BaseViewDialog {

    public BaseFullscreenDialog(Activity activity) {
        this(activity, ResourceUtils.getThemeResId(activity, R.style.ZZThemeFullScreenDialog));
    }

    public BaseFullscreenDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
    }

    /** Whether the dialog also fills the screen in landscape. */
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public int getDialogWidth() {
        if (isFullScreen() || !isLandscape()) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return Math.min(dp2px(420), displayMetrics.widthPixels);
    }

    @Override
    public int getDialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
