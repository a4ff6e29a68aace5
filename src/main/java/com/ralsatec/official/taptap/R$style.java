/*
 * Holds the integer resource IDs for style resources as named compile-time constants, with no
 * behaviour or mutable state. Every value starts with 0x7f10 and lies between 0x7f1000f5 and
 * 0x7f1001ac, so it never coincides with a layout ID from R$layout.
 */
package com.ralsatec.official.taptap;

/**
 * Final with a private constructor, so it acts only as a namespace for the constants.
 */
public final class R$style {
    /**
     * javac inlines these values into each class that reads them, so a changed value takes effect
     * only after those classes are recompiled; declaration order does not follow numeric order
     * either, for example CardView_Light at 0x7f10018e is lower than Base_CardView at 0x7f10018f.
     */
    public static final int Base_CardView = 0x7f10018f;
    public static final int CardView = 0x7f100193;
    public static final int CardView_Dark = 0x7f1001a2;
    public static final int CardView_Light = 0x7f10018e;
    public static final int TextAppearance_Compat_Notification = 0x7f1000f5;
    public static final int TextAppearance_Compat_Notification_Info = 0x7f1000f6;
    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f1000f8;
    public static final int TextAppearance_Compat_Notification_Time = 0x7f1000fb;
    public static final int TextAppearance_Compat_Notification_Title = 0x7f1000fd;
    public static final int Widget_Compat_NotificationActionContainer = 0x7f10016e;
    public static final int Widget_Compat_NotificationActionText = 0x7f10016f;
    public static final int Widget_Support_CoordinatorLayout = 0x7f100170;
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
    public static final int ZZThemeAutoLoginDialogAnimation = 0x7f100192;
    public static final int ZZThemeCustomDialog = 0x7f1001a4;
    public static final int ZZThemeFullScreenDialog = 0x7f10019e;
    public static final int ZZThemePayDialog = 0x7f1001a1;
    public static final int ZZThemePayThirdDialog = 0x7f10019f;

    /**
     * Private and empty so that no instance can be created; the constants are reached only through
     * the class name, for example R$style.ZZLoadingDialog, which yields 0x7f100197.
     */
    private R$style() {
    }
}
