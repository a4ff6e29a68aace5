package com.ralsatec.official.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsatec.official.R;
import com.ralsatec.official.interfaces.DialogHandle;
import com.ralsatec.official.layout.LayoutConfig;
import com.ralsatec.official.util.ResourceUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the SDK dialogs. The window holds a root view with a mask, a content panel (header with
 * back, title and close; the content from getLayoutId()/getContentView()/createView(); a footer)
 * and a loading view over them.
 *
 * Order: DialogHelper creates the dialog, calls readArguments(args) and shows it. On first show
 * onCreate builds the views and calls onLoad() (by default initView(), by default initViews()),
 * updateViews(), and onViewReady() when there is content; then onShow() and, once, onEnter().
 * Covered by a newer dialog: onPause(), onHide(); shown again: onRefresh(), onResume().
 * Dismissed: onHide(), onDetach(), onDestroy(). The host activity's resume, pause, new intent,
 * activity result and destroy reach every dialog it shows.
 */
public abstract class BaseViewDialog extends Dialog implements DialogHandle, View.OnClickListener {

    public final Activity activity;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final DisplayMetrics displayMetrics;

    /** This dialog as result handlers see it (hide loading, close, layout config). */
    public DialogHandle container;
    /** Shared by the dialogs of one flow; read from "key_layout_main". */
    public LayoutConfig layoutConfig;

    public boolean showBack;
    public boolean showClose;

    public RootView rootView;
    public View maskView;
    public LinearLayout contentPanel;
    public RelativeLayout headerView;
    public TextView backView;
    public TextView titleView;
    public TextView closeView;
    public View contentView;
    public LinearLayout footerView;
    public FrameLayout loadingView;
    public TextView loadingText;

    private Map<String, Object> arguments = new HashMap<>();
    private boolean loadingCancelable;
    private boolean entered;
    private boolean dismissing;

    public BaseViewDialog(Activity activity) {
        this(activity, ResourceUtils.getThemeResId(activity, R.style.ZZThemeCustomDialog));
    }

    public BaseViewDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        this.displayMetrics = activity.getResources().getDisplayMetrics();
        this.container = this;
        setOwnerActivity(activity);
    }

    // ---------------------------------------------------------------- arguments

    /**
     * Reads the arguments the dialog was opened with. Subclasses call super first.
     */
    public void readArguments(Map<String, Object> args) {
        arguments = args != null ? args : new HashMap<String, Object>();
        showBack = getArg("key_show_back", false);
        showClose = getArg("key_show_close", false);
        layoutConfig = getArg("key_layout_main", layoutConfig);
    }

    public Object getArg(String key) {
        return arguments.get(key);
    }

    /**
     * The argument under key, or def when it is missing.
     */
    @SuppressWarnings("unchecked")
    public <T> T getArg(String key, T def) {
        Object value = arguments.get(key);
        return value == null ? def : (T) value;
    }

    /** The arguments the dialog was opened with. */
    public Map<String, Object> getExtras() {
        return arguments;
    }

    /**
     * New arguments for a dialog opened from this one: they carry this flow's layout config.
     */
    public DialogHelper.Params<String, Object> baseArgs() {
        return DialogHelper.newArgs().put("key_layout_main", layoutConfig);
    }

    // ---------------------------------------------------------------- views

    /** Layout resource of the content, or 0. */
    public abstract int getLayoutId();

    /** Content view when there is no layout id. */
    public View getContentView() {
        return null;
    }

    /** Content view built in code when there is neither layout id nor content view. */
    public View createView() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        buildViews();
        setContentView(rootView);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(getDialogWidth(), getDialogHeight());
            window.setGravity(Gravity.CENTER);
            if (isAnimated()) {
                window.setWindowAnimations(ResourceUtils.getThemeResId(activity,
                        isSlideAnimation() ? R.style.ZZSlideDialogAnimation : R.style.ZZFadeDialogAnimation));
            }
        }
        setCancelable(isCancelable());
        setCanceledOnTouchOutside(isCancelableOnTouchOutside());

        onLoad();
        updateViews();
        if (contentView != null) {
            onViewReady();
        }
    }

    private void buildViews() {
        rootView = new RootView(activity);

        maskView = new View(activity);
        maskView.setBackgroundColor(Color.TRANSPARENT);
        rootView.addView(maskView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        contentPanel = new LinearLayout(activity);
        contentPanel.setOrientation(LinearLayout.VERTICAL);

        headerView = new RelativeLayout(activity);
        int pad = dp2px(8);
        headerView.setPadding(pad, pad, pad, pad);
        backView = new TextView(activity);
        backView.setText("\u2039");
        backView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        backParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        backParams.addRule(RelativeLayout.CENTER_VERTICAL);
        headerView.addView(backView, backParams);
        titleView = new TextView(activity);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        headerView.addView(titleView, titleParams);
        closeView = new TextView(activity);
        closeView.setText("\u00d7");
        closeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseClicked();
            }
        });
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        headerView.addView(closeView, closeParams);
        contentPanel.addView(headerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        int layoutId = getLayoutId();
        if (layoutId != 0) {
            contentView = LayoutInflater.from(activity).inflate(ResourceUtils.getThemeResId(activity, layoutId),
                    contentPanel, false);
        } else {
            contentView = getContentView();
            if (contentView == null) {
                contentView = createView();
            }
        }
        if (contentView != null) {
            contentPanel.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    0, 1f));
        }

        footerView = new LinearLayout(activity);
        contentPanel.addView(footerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        rootView.addView(contentPanel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        loadingView = new FrameLayout(activity);
        loadingView.setBackgroundColor(0x66000000);
        loadingView.setClickable(true);
        loadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadingCancelable) {
                    hideLoading();
                }
            }
        });
        LinearLayout loadingBox = new LinearLayout(activity);
        loadingBox.setOrientation(LinearLayout.VERTICAL);
        loadingBox.setGravity(Gravity.CENTER);
        loadingBox.addView(new ProgressBar(activity));
        loadingText = new TextView(activity);
        loadingText.setTextColor(Color.WHITE);
        loadingBox.addView(loadingText);
        loadingView.addView(loadingBox, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loadingView.setVisibility(View.GONE);
        rootView.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Runs the view hooks; by default initView(). */
    public void onLoad() {
        initView();
    }

    /** View hook; by default initViews(). */
    public void initView() {
        initViews();
    }

    /** View hook for subclasses that set up their views here. */
    public void initViews() {
    }

    /**
     * Applies the back/close flags and the title to the header. The header shows when any of them
     * is there.
     */
    public void updateViews() {
        if (backView == null) {
            return;
        }
        backView.setVisibility(showBack ? View.VISIBLE : View.GONE);
        closeView.setVisibility(showClose ? View.VISIBLE : View.GONE);
        boolean hasTitle = titleView.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(titleView.getText());
        if (headerView.getTag() == null) {
            headerView.setVisibility(showBack || showClose || hasTitle ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
            if (headerView.getTag() == null) {
                headerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getResString(titleId));
    }

    public void setTitleVisible(boolean visible) {
        titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows or hides the header; a call here wins over updateViews. */
    public void setHeaderVisible(boolean visible) {
        headerView.setTag(Boolean.valueOf(visible));
        headerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setFooterVisible(boolean visible) {
        footerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows or hides the close button; hidden, the back key cannot close either. */
    public void setCloseEnabled(boolean enabled) {
        showClose = enabled;
        closeView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setBackgroundColorRes(int colorResId) {
        contentPanel.setBackgroundColor(activity.getResources().getColor(ResourceUtils.getThemeResId(activity, colorResId)));
    }

    public void setStatusBarColorRes(int colorResId) {
        Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(ResourceUtils.getThemeResId(activity, colorResId)));
        }
    }

    public void showContentPanel() {
        contentPanel.setVisibility(View.VISIBLE);
    }

    public void hideContentPanel() {
        contentPanel.setVisibility(View.GONE);
    }

    public int getViewId(View view) {
        return view == null ? View.NO_ID : view.getId();
    }

    @Override
    public void onClick(View v) {
    }

    // ---------------------------------------------------------------- loading, messages

    public void showLoading() {
        showLoading(null, false);
    }

    /**
     * Shows the loading view with message (none when null); a cancelable one hides on a tap.
     */
    public void showLoading(String message, boolean cancelable) {
        if (loadingView == null) {
            return;
        }
        if (dismissing && DialogHelper.reopen(activity, this)) {
            dismissing = false;
        }
        loadingCancelable = cancelable;
        loadingText.setText(message == null ? "" : message);
        loadingText.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
    }

    public void showLoadingMessage(int resId) {
        showLoading(getResString(resId), false);
    }

    @Override
    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public void showToast(int resId) {
        showToast(getResString(resId));
    }

    public void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public void showError(String message) {
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
    }

    public String getResString(int resId) {
        return activity.getString(ResourceUtils.getThemeResId(activity, resId));
    }

    public int dp2px(float dp) {
        return (int) (dp * displayMetrics.density + 0.5f);
    }

    // ---------------------------------------------------------------- window

    /** Window width; by default 90% of the short side, at most 400 dp. */
    public int getDialogWidth() {
        int minSide = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        return Math.min((int) (minSide * 0.9f), dp2px(400));
    }

    public int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public boolean isAnimated() {
        return false;
    }

    public boolean isSlideAnimation() {
        return false;
    }

    public boolean isCancelable() {
        return false;
    }

    public boolean isCancelableOnTouchOutside() {
        return false;
    }

    public boolean isLandscape() {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    // ---------------------------------------------------------------- back, close

    /** Whether this dialog offers back to the dialog below it. */
    public boolean canGoBack() {
        return showBack;
    }

    /** Whether the back key may close the flow when there is no back. */
    public boolean shouldCloseOnBack() {
        return false;
    }

    /** Back: this dialog closes and the one below shows again. */
    public void goBack() {
        dismissSelf();
    }

    public void dismissSelf() {
        dismiss();
    }

    /** The close action: closes every dialog of this activity. */
    public void onCloseClicked() {
        DialogHelper.closeAll(activity);
    }

    @Override
    public void onBackPressed() {
        if (canGoBack()) {
            goBack();
        } else if (shouldCloseOnBack()) {
            onCloseClicked();
        }
    }

    @Override
    public void show() {
        super.show();
        // A dialog shown again after the one above it closed gets onRefresh and onResume instead
        // (DialogHelper), so a start in onShow, such as IndexDialog's, runs once.
        if (!entered) {
            entered = true;
            onShow();
            onEnter();
        }
    }

    @Override
    public void dismiss() {
        if (dismissing) {
            return;
        }
        dismissing = true;
        DialogHelper.remove(activity, this);
        if (isWindowVisible()) {
            onHide();
        }
        onDetach();
        onDestroy();
        super.dismiss();
    }

    /** Shown and not hidden under another dialog. */
    boolean isWindowVisible() {
        return isShowing() && getWindow() != null && getWindow().getDecorView().getVisibility() == View.VISIBLE;
    }

    // ---------------------------------------------------------------- handle

    @Override
    public Dialog getDialog() {
        return this;
    }

    @Override
    public LayoutConfig getLayoutConfig() {
        return layoutConfig;
    }

    // ---------------------------------------------------------------- lifecycle hooks

    /** The window was shown for the first time. */
    public void onShow() {
    }

    /** Called once, after the first onShow. */
    public void onEnter() {
    }

    /** The content view was built and the view hooks ran. */
    public void onViewReady() {
    }

    /** Shown again after the dialog above it closed. */
    public void onRefresh() {
    }

    /** The window was hidden or is closing. */
    public void onHide() {
    }

    /** The dialog leaves its activity's stack. */
    public void onDetach() {
    }

    public void onDestroy() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Root of the dialog's views. Its delegate's mode 0 shows nothing but the loading view (for
     * dialogs without content of their own); mode 1 shows the mask and the content panel.
     */
    public class RootView extends FrameLayout {
        private final Delegate delegate = new Delegate();

        public RootView(Activity context) {
            super(context);
        }

        public Delegate getDelegate() {
            return delegate;
        }
    }

    public class Delegate {
        public int mode = 1;

        public void setMode(int mode) {
            this.mode = mode;
            boolean visible = mode != 0;
            maskView.setVisibility(visible ? View.VISIBLE : View.GONE);
            contentPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
            Window window = getWindow();
            if (window != null && !visible) {
                window.setDimAmount(0f);
            }
        }
    }
}
