/*
 * Holds the integer resource IDs for layout resources as named constants, so other code can refer
 * to a layout by identifier instead of by a raw number. The class has no behaviour and no mutable
 * state. Every member is a public static final int set from a hex literal, apart from a private
 * constructor. Every value starts with 0x7f0c and lies between 0x7f0c00af and 0x7f0c019c. None of
 * them can therefore equal an ID in R$style, whose values all start with 0x7f10.
 */
package com.ralsatec.official.taptap;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor instantiated
 * from outside; it serves only as a namespace for the constants below.
 */
public final class R$layout {
    /**
     * Each initializer is a constant expression, so javac copies the literal value into any class
     * that reads the field instead of loading it at run time; if a value here changes, every class
     * that uses it must be recompiled, or it keeps the old number.
     */
    public static final int activty_tap_login = 0x7f0c013d;
    public static final int fragment_webview_login = 0x7f0c0162;
    /**
     * Fields are listed alphabetically by name, but the values are not in that order:
     * activty_tap_login is 0x7f0c013d and fragment_webview_login is 0x7f0c0162, while this later
     * field is the lowest value in the class at 0x7f0c00af, so nothing may rely on numeric order
     * matching declaration order.
     */
    public static final int notification_action = 0x7f0c00af;
    public static final int notification_action_tombstone = 0x7f0c00b0;
    public static final int notification_template_custom_big = 0x7f0c00b7;
    public static final int notification_template_icon_group = 0x7f0c00b8;
    public static final int notification_template_part_chronometer = 0x7f0c00bc;
    public static final int notification_template_part_time = 0x7f0c00bd;
    public static final int toast_layout = 0x7f0c00dc;
    /**
     * The shared name prefix from here on groups constants by name only; their values are
     * scattered across the same 0x7f0c range as the entries above, for example 0x7f0c00eb here and
     * 0x7f0c0186 on the next field.
     */
    public static final int zzsdk_account_problem_webview = 0x7f0c00eb;
    public static final int zzsdk_adapter_account_center_devices_item = 0x7f0c0186;
    public static final int zzsdk_adapter_account_center_link_item = 0x7f0c0198;
    public static final int zzsdk_custom_web_activity = 0x7f0c00fd;
    public static final int zzsdk_dialog_account_center = 0x7f0c0140;
    public static final int zzsdk_dialog_account_center_bind_phone = 0x7f0c00e4;
    public static final int zzsdk_dialog_account_center_devices = 0x7f0c0134;
    public static final int zzsdk_dialog_account_center_link = 0x7f0c011f;
    public static final int zzsdk_dialog_account_center_new = 0x7f0c0128;
    public static final int zzsdk_dialog_account_center_sms = 0x7f0c00ed;
    public static final int zzsdk_dialog_account_center_tips = 0x7f0c010b;
    public static final int zzsdk_dialog_account_login = 0x7f0c00fc;
    public static final int zzsdk_dialog_account_login_new = 0x7f0c017c;
    public static final int zzsdk_dialog_account_manage = 0x7f0c0144;
    public static final int zzsdk_dialog_account_pwd_verify = 0x7f0c0171;
    public static final int zzsdk_dialog_account_register = 0x7f0c0121;
    public static final int zzsdk_dialog_anti_addiction = 0x7f0c00fe;
    public static final int zzsdk_dialog_audio_code = 0x7f0c0146;
    public static final int zzsdk_dialog_auth_login = 0x7f0c013e;
    public static final int zzsdk_dialog_base_toolbar = 0x7f0c00d3;
    public static final int zzsdk_dialog_call_tip = 0x7f0c011e;
    public static final int zzsdk_dialog_change_password = 0x7f0c00d0;
    public static final int zzsdk_dialog_change_phone_new = 0x7f0c0185;
    public static final int zzsdk_dialog_change_phone_old = 0x7f0c0168;
    public static final int zzsdk_dialog_change_phone_success = 0x7f0c00d7;
    public static final int zzsdk_dialog_custom = 0x7f0c0108;
    public static final int zzsdk_dialog_custom_notice = 0x7f0c0187;
    public static final int zzsdk_dialog_custom_web = 0x7f0c0135;
    public static final int zzsdk_dialog_delete_tip = 0x7f0c018e;
    public static final int zzsdk_dialog_email_bind = 0x7f0c0130;
    public static final int zzsdk_dialog_email_forget_pwd = 0x7f0c014a;
    public static final int zzsdk_dialog_email_input = 0x7f0c00fa;
    public static final int zzsdk_dialog_email_reset = 0x7f0c0116;
    public static final int zzsdk_dialog_email_reset_tip = 0x7f0c0148;
    public static final int zzsdk_dialog_email_success = 0x7f0c012a;
    public static final int zzsdk_dialog_exit_game = 0x7f0c0184;
    public static final int zzsdk_dialog_find_pwd = 0x7f0c00d1;
    public static final int zzsdk_dialog_forget_pwd = 0x7f0c0119;
    public static final int zzsdk_dialog_full_screen_modify_real_name = 0x7f0c00e7;
    public static final int zzsdk_dialog_full_screen_real_name = 0x7f0c0175;
    public static final int zzsdk_dialog_fullscreen_toolbar = 0x7f0c0182;
    public static final int zzsdk_dialog_get_code = 0x7f0c0181;
    public static final int zzsdk_dialog_gov_authing = 0x7f0c0177;
    public static final int zzsdk_dialog_help_center = 0x7f0c010e;
    public static final int zzsdk_dialog_help_support = 0x7f0c00e3;
    public static final int zzsdk_dialog_input_code = 0x7f0c0195;
    public static final int zzsdk_dialog_kick_off = 0x7f0c0180;
    public static final int zzsdk_dialog_lgame_announcement = 0x7f0c0114;
    public static final int zzsdk_dialog_lgame_announcement_item = 0x7f0c013b;
    /**
     * A name and its _new counterpart are separate constants with unrelated values, here
     * 0x7f0c0129 and 0x7f0c0156 on the next line, so switching between them means changing which
     * field is referenced, not adjusting a number.
     */
    public static final int zzsdk_dialog_loading = 0x7f0c0129;
    public static final int zzsdk_dialog_loading_new = 0x7f0c0156;
    public static final int zzsdk_dialog_login_bottom_ui = 0x7f0c00d8;
    public static final int zzsdk_dialog_login_custom_tip = 0x7f0c015d;
    public static final int zzsdk_dialog_login_history = 0x7f0c0103;
    public static final int zzsdk_dialog_login_history_new = 0x7f0c00d6;
    public static final int zzsdk_dialog_login_history_new_item = 0x7f0c013a;
    public static final int zzsdk_dialog_login_new_ui = 0x7f0c0194;
    public static final int zzsdk_dialog_login_one_click_new_ui = 0x7f0c011a;
    public static final int zzsdk_dialog_login_wechat_qr = 0x7f0c0123;
    public static final int zzsdk_dialog_login_with_gold_phone = 0x7f0c0154;
    public static final int zzsdk_dialog_login_with_phone = 0x7f0c00f0;
    public static final int zzsdk_dialog_login_without_phone = 0x7f0c0165;
    public static final int zzsdk_dialog_logout_ret = 0x7f0c0133;
    public static final int zzsdk_dialog_modify_password = 0x7f0c012f;
    public static final int zzsdk_dialog_new_guide = 0x7f0c0149;
    public static final int zzsdk_dialog_new_help_support = 0x7f0c00cf;
    public static final int zzsdk_dialog_new_phone_bind = 0x7f0c010c;
    public static final int zzsdk_dialog_pay_custom_tip = 0x7f0c0163;
    public static final int zzsdk_dialog_pay_list = 0x7f0c0188;
    public static final int zzsdk_dialog_pay_qr = 0x7f0c00fb;
    public static final int zzsdk_dialog_pay_tip = 0x7f0c00d5;
    public static final int zzsdk_dialog_pay_toolbar = 0x7f0c0111;
    public static final int zzsdk_dialog_pay_voucher = 0x7f0c0197;
    public static final int zzsdk_dialog_pay_voucher_act = 0x7f0c00f2;
    public static final int zzsdk_dialog_pay_voucher_act_item = 0x7f0c0104;
    public static final int zzsdk_dialog_pay_voucher_get = 0x7f0c0170;
    public static final int zzsdk_dialog_pay_voucher_get_item = 0x7f0c00f1;
    public static final int zzsdk_dialog_pay_voucher_header = 0x7f0c00ee;
    public static final int zzsdk_dialog_pay_voucher_item = 0x7f0c0107;
    public static final int zzsdk_dialog_payment_list = 0x7f0c0136;
    public static final int zzsdk_dialog_people_appeal = 0x7f0c00da;
    public static final int zzsdk_dialog_people_appeal_item = 0x7f0c0106;
    public static final int zzsdk_dialog_phone_bind = 0x7f0c0152;
    public static final int zzsdk_dialog_phone_forget_pwd = 0x7f0c0199;
    public static final int zzsdk_dialog_phone_login = 0x7f0c0173;
    public static final int zzsdk_dialog_phone_number_verify = 0x7f0c018b;
    public static final int zzsdk_dialog_phone_reg = 0x7f0c0127;
    public static final int zzsdk_dialog_pre_announcement = 0x7f0c011d;
    public static final int zzsdk_dialog_pre_real_name = 0x7f0c0150;
    public static final int zzsdk_dialog_protocol = 0x7f0c0139;
    public static final int zzsdk_dialog_protocol_confirm_dialog = 0x7f0c0115;
    public static final int zzsdk_dialog_real_name_info = 0x7f0c0176;
    public static final int zzsdk_dialog_reset_pwd = 0x7f0c017f;
    public static final int zzsdk_dialog_safe_guide = 0x7f0c0179;
    public static final int zzsdk_dialog_security_verify = 0x7f0c00ef;
    public static final int zzsdk_dialog_select_sub_account = 0x7f0c0178;
    public static final int zzsdk_dialog_set_account = 0x7f0c00e1;
    public static final int zzsdk_dialog_set_password = 0x7f0c0151;
    public static final int zzsdk_dialog_switch_sub_account = 0x7f0c00e6;
    public static final int zzsdk_dialog_third_login_bind = 0x7f0c0172;
    public static final int zzsdk_dialog_third_pay_tip = 0x7f0c018c;
    public static final int zzsdk_dialog_third_pay_wait = 0x7f0c00ea;
    public static final int zzsdk_dialog_un_logout_notice = 0x7f0c016c;
    public static final int zzsdk_dialog_un_logout_ret = 0x7f0c0143;
    public static final int zzsdk_dialog_un_logout_sub_account = 0x7f0c0155;
    public static final int zzsdk_dialog_unbind_wegame_tip = 0x7f0c00df;
    public static final int zzsdk_dialog_upgrade_account_success = 0x7f0c015f;
    public static final int zzsdk_dialog_upgrade_account_tip = 0x7f0c015a;
    public static final int zzsdk_dialog_upgrade_account_with_phone = 0x7f0c0158;
    public static final int zzsdk_dialog_upgrade_account_without_phone = 0x7f0c0141;
    public static final int zzsdk_dialog_user_platform = 0x7f0c012e;
    public static final int zzsdk_dialog_web = 0x7f0c00e9;
    public static final int zzsdk_dialog_web_view = 0x7f0c019c;
    public static final int zzsdk_exit_game_recommendation = 0x7f0c00ff;
    public static final int zzsdk_exit_game_recommendation_item = 0x7f0c00f7;
    public static final int zzsdk_float_club = 0x7f0c018d;
    public static final int zzsdk_float_help_center = 0x7f0c013f;
    public static final int zzsdk_float_mine = 0x7f0c0190;
    public static final int zzsdk_float_share = 0x7f0c012c;
    public static final int zzsdk_float_tourist_surplus_time = 0x7f0c014b;
    public static final int zzsdk_float_voucher = 0x7f0c0113;
    public static final int zzsdk_float_wiki = 0x7f0c0131;
    public static final int zzsdk_float_window_big_container = 0x7f0c00d2;
    public static final int zzsdk_float_window_container = 0x7f0c018f;
    public static final int zzsdk_floatview_activity_kf = 0x7f0c0159;
    public static final int zzsdk_floatview_activity_video = 0x7f0c0110;
    public static final int zzsdk_floatview_activity_wiki = 0x7f0c0100;
    public static final int zzsdk_floatview_base_container = 0x7f0c0160;
    public static final int zzsdk_floatview_bind_phone = 0x7f0c016e;
    public static final int zzsdk_floatview_change_phone_new = 0x7f0c0101;
    public static final int zzsdk_floatview_change_phone_old = 0x7f0c0120;
    public static final int zzsdk_floatview_friend_game_record = 0x7f0c0145;
    public static final int zzsdk_floatview_friend_game_record_gift_item = 0x7f0c0124;
    public static final int zzsdk_floatview_friend_game_record_item = 0x7f0c00e2;
    public static final int zzsdk_floatview_friend_game_record_no_data = 0x7f0c017e;
    public static final int zzsdk_floatview_get_gift = 0x7f0c011c;
    public static final int zzsdk_floatview_get_gift_item = 0x7f0c00de;
    public static final int zzsdk_floatview_gift = 0x7f0c0105;
    public static final int zzsdk_floatview_gift_detail = 0x7f0c016a;
    public static final int zzsdk_floatview_help_center_item = 0x7f0c0169;
    public static final int zzsdk_floatview_hide_popup = 0x7f0c0112;
    public static final int zzsdk_floatview_mine_setting = 0x7f0c0138;
    public static final int zzsdk_floatview_my_gift = 0x7f0c010f;
    public static final int zzsdk_floatview_my_gift_item = 0x7f0c010a;
    public static final int zzsdk_floatview_prompt_popup = 0x7f0c015e;
    public static final int zzsdk_floatview_real_name = 0x7f0c0192;
    public static final int zzsdk_floatview_real_name_info = 0x7f0c0164;
    public static final int zzsdk_floatview_recommend_game = 0x7f0c0122;
    public static final int zzsdk_floatview_recommend_game_detail = 0x7f0c00ce;
    public static final int zzsdk_floatview_recommend_game_item = 0x7f0c0166;
    public static final int zzsdk_floatview_reward_gift_item = 0x7f0c017d;
    public static final int zzsdk_floatview_shake = 0x7f0c0147;
    public static final int zzsdk_floatview_voucher_popup = 0x7f0c015c;
    public static final int zzsdk_floatview_you_may_like = 0x7f0c00cd;
    public static final int zzsdk_floatview_you_may_like_game_item = 0x7f0c00e8;
    public static final int zzsdk_index_dialog_retry = 0x7f0c0102;
    /**
     * The fields are plain int, so the compiler cannot stop a layout ID being passed where a style
     * ID is expected; at run time only the prefix tells them apart, for example 0x7f0c00ca here
     * against 0x7f1000f5, the lowest ID in R$style.
     */
    public static final int zzsdk_item_am_function = 0x7f0c00ca;
    public static final int zzsdk_item_auth_login = 0x7f0c0193;
    public static final int zzsdk_item_game = 0x7f0c00f3;
    public static final int zzsdk_item_login_history_account = 0x7f0c00d9;
    public static final int zzsdk_item_login_history_popwindow = 0x7f0c0125;
    public static final int zzsdk_item_login_method = 0x7f0c00f5;
    public static final int zzsdk_item_pay_list = 0x7f0c014d;
    public static final int zzsdk_item_realname_gift = 0x7f0c00f6;
    public static final int zzsdk_item_realname_info = 0x7f0c00dd;
    public static final int zzsdk_item_up_function = 0x7f0c014c;
    public static final int zzsdk_layout_auto_login = 0x7f0c017b;
    public static final int zzsdk_layout_bottom_phone_email = 0x7f0c00cc;
    public static final int zzsdk_layout_enter_game = 0x7f0c00e5;
    public static final int zzsdk_layout_login_history_popwindow = 0x7f0c0174;
    public static final int zzsdk_layout_toolbar = 0x7f0c010d;
    public static final int zzsdk_layout_toolbar_later = 0x7f0c013c;
    public static final int zzsdk_layout_toolbar_main_color = 0x7f0c014f;
    public static final int zzsdk_layout_toolbar_new = 0x7f0c0161;
    public static final int zzsdk_pay_loading_tip = 0x7f0c0142;
    public static final int zzsdk_pay_main_ui = 0x7f0c0167;
    public static final int zzsdk_payment_new_ui = 0x7f0c016f;
    public static final int zzsdk_real_name_tip = 0x7f0c011b;
    public static final int zzsdk_sdk_custorm_toast_layout = 0x7f0c00cb;
    /**
     * This and zzsdk_dialog_web_view, at 0x7f0c019b and 0x7f0c019c, are the two highest values in
     * the class, although they are not declared last.
     */
    public static final int zzsdk_video_view_play_control = 0x7f0c019b;
    public static final int zzsdk_view_pwd_input = 0x7f0c0191;
    public static final int zzsdk_view_pwd_reg = 0x7f0c016b;
    public static final int zzsdk_view_security_code = 0x7f0c00db;
    public static final int zzsdk_view_security_code_new = 0x7f0c0109;

    /**
     * Private and empty so that no instance can be created; all access goes through the static
     * fields, for example R$layout.toast_layout, which yields 0x7f0c00dc.
     */
    private R$layout() {
    }
}
