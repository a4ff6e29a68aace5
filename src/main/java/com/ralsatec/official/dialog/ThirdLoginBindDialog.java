/*
 * Shows a full-screen dialog where a user signing in through a third-party channel attaches a
 * phone number. Text watchers on the phone and code fields enable the buttons. "Get code" requests
 * a verification code for the number and starts a 60-second resend countdown, and login sends the
 * phone and code to bind. Both server calls carry the loginResult and loginType read from the
 * arguments, show loading, and move back to the main thread before handling the result. After a
 * successful bind the dialog waits 1.5 s, records a channel event, dismisses itself and calls the
 * listener.
 */
package com.ralsatec.official.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatec.official.R;
import com.ralsatec.official.analyze.TrackEvent;
import com.ralsatec.official.entity.result.BaseResult;
import com.ralsatec.official.httplibrary.ServerApi;
import com.ralsatec.official.lib.widget.EditTextWithDel;
import com.ralsatec.official.lib.widget.fancybuttons.FancyButton;
import com.ralsatec.official.listener.IResultListener;
import com.ralsatec.official.third.ThirdChannel;
import com.ralsatec.official.third.domain.LoginResult;
import com.ralsatec.official.util.DialogViewUtils;
import com.ralsatec.official.util.Logger;
import com.ralsatec.official.util.ResourceUtils;
import com.ralsatec.official.util.Utils;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ThirdLoginBindDialog extends BaseFullscreenDialog {
	
	public ThirdLoginBindDialog(Activity activity) {
		super(activity);
	}

	
	@Override
	public int getLayoutId() {
		return R.layout.zzsdk_dialog_third_login_bind;
	}
	
	public EditTextWithDel phoneInput;
	public EditTextWithDel codeInput;
	public FancyButton loginButton;
	public FancyButton getCodeButton;
	public CheckBox protocolCheckBox;
	
	/**
	 * Third-party login result passed in by the caller; forwarded with both server calls and read
	 * by trackBindSuccess to pick the channel event.
	 */
	public LoginResult loginResult;
	public String loginType = "";
	public IResultListener loginListener;
	/**
	 * Non-null exactly while a countdown is scheduled; isTimerRunning depends on that, so
	 * stopCountdown must set it back to null.
	 */
	public Timer countdownTimer = null;
	/**
	 * Seconds left before a new code may be requested; decremented on every tick and reset to 60
	 * once it reaches zero.
	 */
	public int countdownSeconds = 60;
	
	@Override
	public void readArguments(Map<String, Object> param) {
		super.readArguments(param);
		// The keys must match those the caller puts into the argument map; an absent type becomes
		// an empty string and an absent listener becomes null.
		loginResult = (LoginResult) getArg("key_login_result");
		loginType = getArg("key_login_type", "");
		loginListener = getArg("key_login_listener", null);
	}

	@Override
	public void initViews() {
		TextView bindTitle = findViewById(R.id.zzsdk_tv_bind_title);
		String bindTitleText;
		// The title uses the configured publish name when the config exists and the name is
		// non-empty, otherwise a fixed fallback text; the same text fills both placeholders of the
		// bottom tip.
		if (Utils.getResultConf() != null && !TextUtils.isEmpty(Utils.getResultConf().getPublishName())) {
			bindTitleText = Utils.getResultConf().getPublishName();
		} else {
			bindTitleText = "\u793a\u4f8b\u53d1\u884c";
		}
		Logger.d("publishName = " + bindTitleText);
		bindTitle.setText(activity.getString(
				ResourceUtils.getThemeResId(activity, R.string.zzsdk_bind_phone_title),
				bindTitleText));

		TextView bindContent = findViewById(R.id.zzsdk_tv_bind_content);
		bindContent.setText(activity.getString(
				ResourceUtils.getThemeResId(activity, R.string.zzsdk_bind_phone_bottom_tip),
				bindTitleText, bindTitleText));

		initProtocolView();

		loginButton = findViewById(R.id.btnLogin);
		loginButton.setOnClickListener(this);
		loginButton.applyStyle();
		getCodeButton = findViewById(R.id.btnGetCode);
		getCodeButton.setOnClickListener(this);
		getCodeButton.applyStyle();
		loginButton
				.setDisableBackgroundColor(activity
						.getResources()
						.getColor(
								ResourceUtils
										.getThemeResId(activity,
												R.color.zzsdk_dialog_login_button_unclick_color)));
		loginButton.setTextColor(activity.getResources().getColor(
				ResourceUtils.getThemeResId(activity, R.color.zzsdk_dialog_button_disable_txt_color)));

		codeInput = findViewById(R.id.editTextCode);
		codeInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
		phoneInput = findViewById(R.id.editTextPhone);

		// Both buttons start disabled, and only the text watchers below enable them as input
		// grows.
		getCodeButton.setEnabled(false);
		loginButton.setEnabled(false);
		loginButton.setBackgroundColor(activity
				.getResources()
				.getColor(
						ResourceUtils.getThemeResId(activity,
								R.color.zzsdk_dialog_login_button_unclick_color)));
		phoneInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// While a countdown runs, typing leaves the get-code button alone so it keeps its
				// countdown state. Otherwise it is enabled at 11 or more phone characters: 10
				// characters disable it and give it the default color, 11 enable it.
				if (!isTimerRunning()) {
					if (s.length() < 11) {
						getCodeButton.setEnabled(false);
						getCodeButton.setTextColor(activity
								.getResources()
								.getColor(
										ResourceUtils
												.getThemeResId(activity,
														R.color.zzsdk_dialog_login_get_code_default_color)));
					} else {
						getCodeButton.setEnabled(true);
						getCodeButton.setTextColor(activity
								.getResources()
								.getColor(
										ResourceUtils
												.getThemeResId(activity,
														R.color.zzsdk_dialog_button_normal_color)));
					}
				}

				String codeStr = codeInput.getText().toString();

				// Login needs at least 11 phone characters and at least 4 code characters. The
				// phone watcher checks this as well because editing the phone can break a pair
				// that was valid.
				if (!TextUtils.isEmpty(codeStr) && codeStr.length() >= 4
						&& s.length() >= 11) {
					loginButton.setEnabled(true);
					loginButton.setBackgroundColor(activity
							.getResources()
							.getColor(
									ResourceUtils
											.getThemeResId(activity,
													R.color.zzsdk_dialog_button_normal_color)));
					loginButton.setTextColor(activity
							.getResources()
							.getColor(
									ResourceUtils
											.getThemeResId(activity,
													R.color.zzsdk_dialog_button_txt_color)));
				} else {
					loginButton.setEnabled(false);
					loginButton.setBackgroundColor(activity
							.getResources()
							.getColor(
									ResourceUtils
											.getThemeResId(activity,
													R.color.zzsdk_dialog_login_button_unclick_color)));
					loginButton
							.setTextColor(activity
									.getResources()
									.getColor(
											ResourceUtils
													.getThemeResId(activity,
															R.color.zzsdk_dialog_button_disable_txt_color)));
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		codeInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Same rule as the phone watcher, seen from the code field. When both fields are
				// long enough the keyboard is hidden, so typing the fourth code character closes
				// it.
				String phoneStr = phoneInput.getText().toString();
				if (!TextUtils.isEmpty(phoneStr) && phoneStr.length() >= 11
						&& s.length() >= 4) {
					loginButton.setEnabled(true);
					loginButton.setBackgroundColor(activity
							.getResources()
							.getColor(
									ResourceUtils
											.getThemeResId(activity,
													R.color.zzsdk_dialog_button_normal_color)));
					loginButton.setTextColor(activity
							.getResources()
							.getColor(
									ResourceUtils
											.getThemeResId(activity,
													R.color.zzsdk_dialog_button_txt_color)));
					
					Utils.hideSoftInputMethod(activity, codeInput);
				} else {
					loginButton.setEnabled(false);
					loginButton.setBackgroundColor(activity
							.getResources()
							.getColor(
									ResourceUtils
											.getThemeResId(activity,
													R.color.zzsdk_dialog_login_button_unclick_color)));
					loginButton
							.setTextColor(activity
									.getResources()
									.getColor(
											ResourceUtils
													.getThemeResId(activity,
															R.color.zzsdk_dialog_button_disable_txt_color)));
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		codeInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Done hides the keyboard only when both inputs are long enough. Returning false
				// leaves the action unconsumed.
				if(actionId == EditorInfo.IME_ACTION_DONE){

					String phone = phoneInput.getText().toString();
					String code = codeInput.getText().toString();
					if (!TextUtils.isEmpty(phone) && phone.length() >= 11
						&& code.length() >= 4) {
						
						Utils.hideSoftInputMethod(activity, codeInput);
					}

				}
				return false;
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Login goes straight to submitBind, which checks the protocol itself after validating the
		// inputs, while get-code checks the protocol first. Clicks on any other view go to the
		// base class.
		int viewId = getViewId(v);
		if (viewId == R.id.btnLogin) {
			submitBind();
			return;
		}
		if (viewId == R.id.btnGetCode) {
			if (showProtocolDialogIfUnchecked()) {
				return;
			}
			requestVerifyCode();
			return;
		}
		super.onClick(v);
	}

	/**
	 * Returns true when the box is unchecked and the confirm dialog was shown instead, and callers
	 * must then abort. Agreeing only ticks the box and does not resume the aborted action, so the
	 * user has to tap again.
	 */
	public boolean showProtocolDialogIfUnchecked() {
		if (protocolCheckBox.isChecked()) {
			return false;
		}
		ConfirmDialog dialog = new ConfirmDialog(activity)
		.setTitleText(getResString(R.string.zzsdk_login_protocol_tip_title))
		.setMessageText("")
		.hideCloseButton()
		.hideTitleIcon()
		.setNegativeButton(getResString(R.string.zzsdk_login_protocol_tip_not_agree), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		})
		.setPositiveButton(getResString(R.string.zzsdk_login_protocol_tip_agree), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				Utils.runOnMainThread(new Runnable() {
					@Override
					public void run() {
						protocolCheckBox.setChecked(true);
					}
				});
			}
		})
		.setProtocolContent(activity, false, "", "");
		if (dialog.getWindow() != null) {
			dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
					WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		}
		dialog.show();
		return true;
	}

	@Override
	public boolean shouldCloseOnBack() {
		return true;
	}

	public void requestVerifyCode() {
		// getPhoneNumber yields null when the input fails the phone check, and then no request is
		// sent.
		String phoneNumber = getPhoneNumber();
		if (phoneNumber != null) {
			sendVerifyCode(phoneNumber);
		}
	}

	public final void sendVerifyCode(String phoneNumber) {
		showLoading();
		// The response goes through postCodeResponse, which moves handling onto the main thread
		// before any view is touched.
		ServerApi.getInstance().getThirdBindPhoneCode(activity, phoneNumber, loginResult, loginType, result -> postCodeResponse(result));
	}

	@Override
	public void onBackPressed() {
		if (canGoBack()) {
			goBack();
		} else {
			super.onBackPressed();
		}
	}
	
	public final String getPhoneNumber() {
		return DialogViewUtils.getCheckedPhone(phoneInput);
	}
	
	public final void initProtocolView() {
		try {
			TextView protocolView = findViewById(R.id.zzsdk_tv_lg_protocol);
			protocolCheckBox = findViewById(R.id.zzsdk_ck_lg_protocol);
			LinearLayout protocolLayout = findViewById(R.id.zzsdk_ll_lg_protocol);
			// Tapping anywhere on the protocol row toggles the checkbox through performClick, so
			// the checkbox's own click handling runs.
			protocolLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					protocolCheckBox.performClick();
				}
			});
			DialogViewUtils.setupProtocolText(activity,protocolView,"","",false,false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final boolean isTimerRunning() {
		return countdownTimer != null;
	}
	
	public final void submitBind() {
		// The phone and code are validated in order, and either failure returns silently before
		// the protocol prompt or any network call.
		String phoneNumber = getPhoneNumber();
		if (phoneNumber == null) {
			return;
		}
		String code = DialogViewUtils.getCheckedCode(codeInput);
		if (code == null) {
			return;
		}
		if (showProtocolDialogIfUnchecked()) {
			return;
		}
		showLoading();
		ServerApi.getInstance().bindPhone(activity, phoneNumber, code, loginResult, loginType, result -> postBindResponse(result));
	}
	
	/**
	 * Any earlier timer is cancelled first so only one countdown ticks. The first tick runs at
	 * once, so the button shows 59 straight away, and the tick at 59 s reaches 0. At 0 the tick
	 * shows the resend text, re-enables the button and resets the count to 60. Label updates are
	 * posted through handler onto the main thread.
	 */
	public final void startCountdown() {
		stopCountdown();
		TimerTask timerTask = new TimerTask() {
			@Override
			public void run() {
				countdownSeconds--;
				handler.post(new Runnable() {
					@Override
					public void run() {
						getCodeButton.setText(activity.getString(ResourceUtils.getThemeResId(activity, R.string.zzsdk_login_code_format), countdownSeconds + ""));
						if (countdownSeconds <= 0) {
							stopCountdown();
							getCodeButton.setText(getResString(R.string.zzsdk_resend_code));
							getCodeButton.setEnabled(true);
							countdownSeconds = 60;
						}
					}
				});

			}
		};

		countdownTimer = new Timer();
		countdownTimer.schedule(timerTask, 0, 1000);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The countdown ends with the dialog, so its timer posts nothing to a closed dialog.
		stopCountdown();
	}

	/**
	 * Purges and cancels the timer, then nulls the field so isTimerRunning reports false. Calling
	 * it with no timer does nothing.
	 */
	public final void stopCountdown() {
		if (countdownTimer != null) {
			countdownTimer.purge();
			countdownTimer.cancel();
			countdownTimer = null;
		}
	}
	
	private void postCodeResponse(final BaseResult result) {
		Utils.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				handleCodeResponse(result);
			}
		});
	}

	private void handleCodeResponse(BaseResult result) {
		hideLoading();
		// A null result is treated as a failure and goes to showErrorResult. On success the
		// countdown starts and get-code is disabled, and clearing then requesting focus puts the
		// cursor into the code field.
		if (result != null && result.isSuccess()) {
			showToast(R.string.zzsdk_get_code_succeed);
			startCountdown();
			getCodeButton.setEnabled(false);
			codeInput.clearFocus();
			codeInput.requestFocus();
		} else {
			DialogViewUtils.showErrorResult(activity, result, null);
		}
	}

	private void postBindResponse(final BaseResult result) {
		Utils.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				handleBindResponse(result);
			}
		});
	}

	private void handleBindResponse(BaseResult result) {
		hideLoading();
		if (result != null && result.isSuccess()) {
			showToast(R.string.zzsdk_bind_phone_success);
			// Handler() binds to the current looper, which is the main thread because this runs
			// inside runOnMainThread. After the 1.5 s delay, tracking, dismissal and the listener
			// call run in that order, and the listener receives an empty string.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					trackBindSuccess();
					dismissSelf();
					if (loginListener != null) {
						loginListener.onRet("");
					}
				}
			}, 1500);
		} else {
			DialogViewUtils.showErrorResult(activity, result, null);
		}
	}

	/**
	 * Channel types other than HYKB and TapTap record no event.
	 */
	public final void trackBindSuccess() {
		if (loginResult.getTypeInt() == ThirdChannel.HYKB.getLoginType()) {
			TrackEvent.onEvent("cn_hylink_success");
		} else if (loginResult.getTypeInt() == ThirdChannel.TAPTAP.getLoginType()) {
			TrackEvent.onEvent("cn_taplink_success");
		}
	}

	@Override
	public boolean isFullScreen() {
		return true;
	}

	@Override
	public String toString() {
		return "";
	}
}
