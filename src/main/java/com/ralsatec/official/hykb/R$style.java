/*
 * Holds the integer IDs of style resources as compile-time constants, one public static final int
 * per style name, read by callers that need a style. There are no methods and no state. Field
 * order and the blank line between groups carry no meaning, and each value is inlined into the
 * classes that reference it when they are compiled.
 */
package com.ralsatec.official.hykb;

/**
 * Final, with a private constructor, so it exists only as a container for the static constants
 * below.
 */
public final class R$style {

    /**
     * The values are unsorted: 2131755407 is followed by 2131755254. No style ID can be derived
     * from a neighbouring field.
     */
    public static final int Base_CardView=2131755407;
    public static final int TextAppearance_Compat_Notification_Info=2131755254;
    public static final int TextAppearance_Compat_Notification=2131755253;
    public static final int TextAppearance_Compat_Notification_Time=2131755259;
    public static final int Widget_Support_CoordinatorLayout=2131755376;
    public static final int CommonDlgBottomTheme=2131755416;
    public static final int ZZSlideDialogAnimation=2131755431;
    public static final int ZZFadeDialogAnimation=2131755409;
    /**
     * Each value must match the ID the resource table assigns to the style of the same name.
     * Nothing in the class verifies this, so a mismatch still compiles.
     */
    public static final int ZZThemeCustomDialog=2131755428;
    public static final int ZZStyleRealnameEditText=2131755408;
    public static final int ZZThemeFullScreenDialog=2131755422;
    public static final int ZZThemePayDialog=2131755425;
    public static final int ZZPayAnimationStyle=2131755421;
    public static final int TextAppearance_Compat_Notification_Title=2131755261;
    public static final int CardView_Dark=2131755426;

    public static final int ZZFullScreenAnimationStyle=2131755432;
    public static final int ZZStyleFloatImage=2131755404;
    public static final int TextAppearance_Compat_Notification_Line2=2131755256;
    public static final int ZZStyleCodeEditText=2131755435;
    public static final int CommonDlgTheme=2131755420;
    public static final int ZZOneClickLoginAuthorizationDialog=2131755405;
    public static final int Widget_Compat_NotificationActionText=2131755375;
    public static final int CardView=2131755411;
    public static final int ZZLoadingDialog=2131755415;
    public static final int ZZStyleInput=2131755418;
    public static final int Widget_Compat_NotificationActionContainer=2131755374;
    public static final int ZZThemePayThirdDialog=2131755423;
    public static final int CardView_Light=2131755406;
    public static final int ZZThemeAutoLoginDialogAnimation=2131755410;
    public static final int ZZThemeAutoLoginDialog=2131755412;
    public static final int ZZThemeAppDialogAnimation=2131755429;
    /**
     * ZZStyleCodeEditTextNew (2131755430) is a separate constant from ZZStyleCodeEditText
     * (2131755435). Callers choose by exact name.
     */
    public static final int ZZStyleCodeEditTextNew=2131755430;
    public static final int ZZThemeAppDialog=2131755419;
    public static final int ZZStyleInputIcon=2131755436;
    public static final int ZZStyleFloatDialog=2131755403;
    public static final int ZZStyleRealnameEditTitle=2131755424;

    /**
     * Prevents instantiation from outside the class. Since every field is static, an instance
     * would hold nothing.
     */
    private R$style()
    {
    }
}
