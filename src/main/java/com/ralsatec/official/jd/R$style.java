/*
 * Maps style names to integer IDs held as compile-time constants in a final class that cannot be
 * instantiated, so callers only read its static fields. Every value shares the high half 0x7f10.
 * Names sort in character order, which puts names starting with uppercase letters first and
 * app_base_theme, the one starting lowercase, last.
 */
package com.ralsatec.official.jd;

public final class R$style {
	public static final int Base_CardView = 0x7f10018f;
	public static final int CardView = 0x7f100193;
	public static final int CardView_Dark = 0x7f1001a2;
	public static final int CardView_Light = 0x7f10018e;
	public static final int CustomProgressDialog = 0x7f100199;
	/**
	 * Line breaks in these TextAppearance_ declarations are formatting only. Their low halves,
	 * 0x00f5, 0x00f6, 0x00f8, 0x00fb and 0x00fd, rise with name order.
	 */
	public static final int TextAppearance_Compat_Notification =
			0x7f1000f5;
	public static final int TextAppearance_Compat_Notification_Info =
			0x7f1000f6;
	public static final int TextAppearance_Compat_Notification_Line2 =
			0x7f1000f8;
	public static final int TextAppearance_Compat_Notification_Time =
			0x7f1000fb;
	public static final int TextAppearance_Compat_Notification_Title =
			0x7f1000fd;
	public static final int Theme_Activity_Translucent = 0x7f1001a9;
	public static final int Widget_Compat_NotificationActionContainer =
			0x7f10016e;
	public static final int Widget_Compat_NotificationActionText =
			0x7f10016f;
	public static final int Widget_Support_CoordinatorLayout =
			0x7f100170;
	/**
	 * The ZZ names that follow have no value order: ZZFadeDialogAnimation is 0x0191 and the next
	 * one, ZZFullScreenAnimationStyle, is 0x01a8.
	 */
	public static final int ZZFadeDialogAnimation = 0x7f100191;
	public static final int ZZFullScreenAnimationStyle = 0x7f1001a8;
	public static final int ZZLoadingDialog = 0x7f100197;
	public static final int ZZOneClickLoginAuthorizationDialog = 0x7f10018d;
	public static final int ZZPayAnimationStyle = 0x7f10019d;
	public static final int ZZSlideDialogAnimation = 0x7f1001a7;
	public static final int ZZStyleCodeEditText = 0x7f1001ab;
	public static final int ZZStyleCodeEditTextNew = 0x7f1001a6;
	public static final int ZZStyleFloatDialog = 0x7f10018b;
	public static final int ZZStyleFloatImage = 0x7f10018c;
	public static final int ZZStyleInput = 0x7f10019a;
	public static final int ZZStyleInputIcon = 0x7f1001ac;
	public static final int ZZStyleRealnameEditText = 0x7f100190;
	public static final int ZZStyleRealnameEditTitle = 0x7f1001a0;
	public static final int ZZThemeAppDialog = 0x7f10019b;
	public static final int ZZThemeAppDialogAnimation = 0x7f1001a5;
	public static final int ZZThemeAutoLoginDialog = 0x7f100194;
	public static final int ZZThemeAutoLoginDialogAnimation =
			0x7f100192;
	public static final int ZZThemeCustomDialog = 0x7f1001a4;
	public static final int ZZThemeFullScreenDialog = 0x7f10019e;
	public static final int ZZThemePayDialog = 0x7f1001a1;
	public static final int ZZThemePayThirdDialog = 0x7f10019f;
	/**
	 * It sorts after every ZZ name because lowercase letters follow uppercase in character order.
	 * A class compiled against it keeps 0x7f1001aa even if this line changes and that class is not
	 * rebuilt.
	 */
	public static final int app_base_theme = 0x7f1001aa;

	/**
	 * As the only constructor, this private one stops any instance from being created and stops
	 * Java from adding a public default constructor.
	 */
	private R$style() {
	}
}
