/*
 * Shows a fixed-size tip dialog, 278 by 400 dp, that asks the user to confirm unbinding a
 * third-party platform. The caller passes a platform name and a NextCallback in the argument map.
 * The back key is swallowed and closing is disabled, so the dialog can be left only through its
 * two buttons. Both buttons dismiss the dialog, and only the confirm button then calls next().
 * View ids and strings are looked up by name at runtime, and the platform name fills the title and
 * description format strings.
 */
package com.ralsatec.official.dialog;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ralsatec.official.R;
import com.ralsatec.official.lib.widget.fancybuttons.FancyButton;
import com.ralsatec.official.util.ResourceLookup;
import com.ralsatec.official.util.ResourceUtils;

import java.util.Locale;
import java.util.Map;

public class ThirdPlatformUnBindTipDialog extends BaseViewDialog{
	public NextCallback callback;
	public String platformName;

	public TextView titleView;
	public TextView descView;
	public FancyButton cancelButton;
	public FancyButton sureButton;

	public ThirdPlatformUnBindTipDialog(Activity activity) {
		this(activity, ResourceUtils.getThemeResId(activity, R.style.ZZThemeCustomDialog));
	}

	public ThirdPlatformUnBindTipDialog(Activity activity, int themeResId) {
		super(activity, themeResId);
	}

	@Override
	public int getLayoutId() {
		return R.layout.zzsdk_dialog_unbind_wegame_tip;
	}
	@Override
	public int getDialogWidth() {
		return dp2px(278.0F);
	}

	@Override
	public int getDialogHeight() {
		return dp2px(400.0F);
	}
	@Override
	public void readArguments(Map<String, Object> args) {
		super.readArguments(args);
		// Reads the keys "call_back" and "platform"; a value of another type fails the cast here.
		// A missing callback is allowed by the null check on confirm.
		callback = (NextCallback) args.get("call_back");
		platformName = (String) args.get("platform");
	}

	@Override
	public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
		// Consuming back means the key never dismisses this dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void initViews() {
		titleView = findViewById(ResourceLookup.getId(activity, "txtUnbindTitle"));
		descView = findViewById(ResourceLookup.getId(activity, "txtUnbindDesc"));
		cancelButton = findViewById(ResourceLookup.getId(activity, "btnUnbindCancel"));
		sureButton = findViewById(ResourceLookup.getId(activity, "btnUnbindSure"));

		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismissSelf();
			}
		});

		sureButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Dismissal comes before next(), so the callback runs while this dialog is already
				// closing.
				dismissSelf();
				if (callback != null) {
					callback.next();
				}
			}
		});

	}

	@Override
	public void updateViews() {
		super.updateViews();
		// Set on every updateViews call, together with the blocked back key, so the dialog stays
		// until the user picks a button.
		setCloseEnabled(false);
		titleView.setText(String.format(Locale.getDefault(), getResString(ResourceLookup.getStringId(activity, "link_platform_dialog_title_str")), platformName));
		descView.setText(String.format(Locale.getDefault(), getResString(ResourceLookup.getStringId(activity, "zzsdk_unbind_platform_desc_txt")), platformName));
	}

	public interface NextCallback {
		void next();
	}

	@Override
	public String toString() {
		return "";
	}
}
