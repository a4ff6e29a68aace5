/*
 * Holds the integer IDs of layout resources as compile-time constants, one public static final int
 * per layout name, with no methods and no other state. Callers read a field by name and pass the
 * number on to whatever shows that layout; the class does no lookup itself, and the order of the
 * fields has no effect. Every value is a constant expression, so the Java compiler copies it into
 * each class that refers to it, and a changed value reaches only code recompiled against this
 * class. The binary name R$layout is the same as that of a nested class layout inside a class R in
 * this package, so compiled references to R.layout load this class.
 */
package com.ralsatec.official.hykb;

/**
 * Final, with a private constructor, so it can be neither subclassed nor instantiated and serves
 * only as a namespace for the static fields below.
 */
public final class R$layout {

    /**
     * The values are not in numeric order: 2131493270 here is followed by 2131493211 on the next
     * line. Nothing may rely on field order, or on neighbouring names having neighbouring values.
     */
    public static final int hykb_anti_dialog_real_name=2131493270;
    public static final int hykb_common_dialog_abstract_body=2131493211;
    public static final int hykb_anti_float_pop=2131493112;
    public static final int hykb_common_dialog_abstract_bottom=2131493170;
    /**
     * Each field is a final int initialised with a literal, so it is a constant expression and may
     * be used where Java demands one, such as a switch case label or an annotation argument.
     */
    public static final int hykb_login_web_fragment=2131493113;
    public static final int hykb_anti_dialog_anti=2131493144;
    public static final int hykb_common_dialog_abstract_web=2131493165;
    public static final int hykb_common_dialog_network_bad=2131493088;
    public static final int hykb_common_dialog_tip=2131493158;
    public static final int hykb_digit_keyboard=2131493175;
    public static final int hykb_widget_float_pop=2131493257;
    /**
     * This name has neither the hykb_ nor the zzsdk_ prefix and is read like the rest. No prefix
     * is added or checked anywhere in the class, so callers must use the exact field name.
     */
    public static final int update_tip_dialog=2131493198;
    /**
     * Each value must equal the ID that the resource table gives the layout of the same name. The
     * class checks nothing, so a wrong number here still compiles and hands callers a different ID
     * from the one the name suggests.
     */
    public static final int zzsdk_pay_loading_tip=2131493186;
    public static final int zzsdk_pay_main_ui=2131493223;
    public static final int zzsdk_exit_game_recommendation=2131493119;
    public static final int zzsdk_dialog_base_toolbar=2131493075;
    public static final int zzsdk_dialog_custom_notice=2131493255;
    public static final int zzsdk_dialog_custom=2131493128;
    public static final int zzsdk_dialog_custom_web=2131493173;
    public static final int zzsdk_dialog_delete_tip=2131493262;
    public static final int zzsdk_dialog_login_custom_tip=2131493213;
    public static final int zzsdk_dialog_pay_custom_tip=2131493219;
    public static final int zzsdk_dialog_account_center=2131493184;
    public static final int zzsdk_dialog_account_manage=2131493188;
    public static final int zzsdk_dialog_real_name_info=2131493238;
    /**
     * zzsdk_exit_game_recommendation_item holds its own ID, separate from
     * zzsdk_exit_game_recommendation (2131493119). A caller that needs both must read both fields,
     * because neither value can be derived from the other.
     */
    public static final int zzsdk_exit_game_recommendation_item=2131493111;
    public static final int zzsdk_floatview_real_name_info=2131493220;
    public static final int zzsdk_floatview_bind_phone=2131493230;
    public static final int zzsdk_floatview_change_phone_new=2131493121;
    public static final int zzsdk_floatview_change_phone_old=2131493152;
    public static final int zzsdk_layout_bottom_phone_email=2131493068;
    public static final int zzsdk_sdk_custorm_toast_layout=2131493067;
    public static final int zzsdk_item_am_function=2131493066;
    /**
     * zzsdk_dialog_loading_new and zzsdk_dialog_loading (2131493161) are separate constants.
     * Nothing here ties them together, so changing one never affects callers of the other.
     */
    public static final int zzsdk_dialog_loading_new=2131493206;
    public static final int zzsdk_layout_toolbar_new=2131493217;
    public static final int zzsdk_dialog_call_tip=2131493150;
    public static final int zzsdk_dialog_new_help_support=2131493071;
    /**
     * zzsdk_dialog_pay_list (2131493256) and zzsdk_dialog_payment_list (2131493174) are distinct
     * IDs despite their similar names. Choose by the exact field name.
     */
    public static final int zzsdk_dialog_pay_list=2131493256;
    public static final int zzsdk_dialog_change_password=2131493072;
    public static final int zzsdk_dialog_find_pwd=2131493073;
    public static final int zzsdk_dialog_help_center=2131493134;
    public static final int zzsdk_dialog_change_phone_old=2131493224;
    public static final int zzsdk_dialog_pay_toolbar=2131493137;
    public static final int zzsdk_dialog_login_with_gold_phone=2131493204;
    public static final int zzsdk_dialog_login_one_click_new_ui=2131493146;
    public static final int zzsdk_layout_toolbar_main_color=2131493199;
    public static final int zzsdk_dialog_upgrade_account_without_phone=2131493185;
    /**
     * zzsdk_view_security_code_new (2131493129) and zzsdk_view_security_code (2131493083) hold
     * different values. Switching a caller from one to the other changes which ID it receives.
     */
    public static final int zzsdk_view_security_code_new=2131493129;
    /**
     * A caller compiled while this field held 2131493161 keeps that literal in its own bytecode,
     * because constant fields are inlined. Editing the number here does not reach that caller
     * until it is rebuilt.
     */
    public static final int zzsdk_dialog_loading=2131493161;
    public static final int zzsdk_dialog_phone_number_verify=2131493259;
    public static final int zzsdk_dialog_login_with_phone=2131493104;
    public static final int zzsdk_dialog_payment_list=2131493174;
    public static final int zzsdk_item_login_method=2131493109;
    public static final int zzsdk_dialog_account_center_tips=2131493131;
    public static final int zzsdk_floatview_gift=2131493125;
    public static final int zzsdk_floatview_get_gift_item=2131493086;
    public static final int zzsdk_dialog_pay_voucher_item=2131493127;
    public static final int zzsdk_view_security_code=2131493083;
    public static final int zzsdk_item_login_history_account=2131493081;
    public static final int zzsdk_dialog_login_wechat_qr=2131493155;
    public static final int zzsdk_floatview_gift_detail=2131493226;
    public static final int zzsdk_floatview_my_gift=2131493135;
    public static final int zzsdk_floatview_my_gift_item=2131493130;
    public static final int zzsdk_layout_login_history_popwindow=2131493236;
    public static final int zzsdk_floatview_help_center_item=2131493225;
    public static final int zzsdk_dialog_unbind_wegame_tip=2131493087;
    /**
     * zzsdk_dialog_login_new_ui (2131493268), zzsdk_dialog_login_bottom_ui and
     * zzsdk_dialog_login_one_click_new_ui are three independent constants. A shared stem in the
     * names implies no shared or related value.
     */
    public static final int zzsdk_dialog_login_new_ui=2131493268;
    public static final int zzsdk_layout_toolbar=2131493133;
    public static final int zzsdk_dialog_new_phone_bind=2131493132;
    public static final int zzsdk_dialog_login_history_new_item=2131493178;
    public static final int zzsdk_float_mine=2131493264;
    public static final int zzsdk_float_voucher=2131493139;
    public static final int zzsdk_float_window_big_container=2131493074;
    public static final int zzsdk_dialog_third_pay_wait=2131493098;
    public static final int zzsdk_floatview_recommend_game_detail=2131493070;
    public static final int zzsdk_floatview_you_may_like=2131493069;
    public static final int zzsdk_item_up_function=2131493196;
    public static final int zzsdk_dialog_account_center_link=2131493151;
    public static final int zzsdk_item_realname_info=2131493085;
    public static final int zzsdk_dialog_account_center_bind_phone=2131493092;
    public static final int zzsdk_dialog_email_input=2131493114;
    public static final int zzsdk_floatview_you_may_like_game_item=2131493096;
    public static final int zzsdk_floatview_recommend_game_item=2131493222;
    public static final int zzsdk_dialog_full_screen_modify_real_name=2131493095;
    public static final int zzsdk_dialog_pay_voucher_get_item=2131493105;
    public static final int zzsdk_dialog_third_login_bind=2131493234;
    public static final int zzsdk_dialog_help_support=2131493091;
    public static final int zzsdk_dialog_switch_sub_account=2131493094;
    public static final int zzsdk_item_game=2131493107;
    public static final int zzsdk_dialog_people_appeal_item=2131493126;
    public static final int zzsdk_dialog_people_appeal=2131493082;
    public static final int zzsdk_dialog_pay_voucher_act_item=2131493124;
    public static final int zzsdk_dialog_pay_tip=2131493077;
    public static final int zzsdk_dialog_login_history_new=2131493078;
    public static final int zzsdk_item_login_history_popwindow=2131493157;
    public static final int zzsdk_dialog_login_history=2131493123;
    public static final int zzsdk_dialog_login_bottom_ui=2131493080;
    public static final int zzsdk_dialog_phone_bind=2131493202;
    /**
     * The extra spaces around the equals sign make no difference to the compiled constant.
     */
    public static final int zzsdk_dialog_phone_forget_pwd = 2131493273;
    public static final int zzsdk_dialog_input_code=2131493269;
    public static final int zzsdk_dialog_pre_real_name=2131493200;
    public static final int zzsdk_dialog_email_reset_tip=2131493192;
    public static final int zzsdk_dialog_new_guide=2131493193;
    public static final int zzsdk_dialog_email_forget_pwd=2131493194;
    public static final int zzsdk_dialog_account_register=2131493153;
    public static final int zzsdk_dialog_email_reset=2131493142;
    public static final int zzsdk_dialog_forget_pwd=2131493145;
    public static final int zzsdk_dialog_lgame_announcement=2131493140;
    public static final int zzsdk_layout_toolbar_later=2131493180;
    public static final int zzsdk_dialog_phone_reg=2131493159;
    public static final int zzsdk_dialog_protocol_confirm_dialog=2131493141;
    public static final int zzsdk_floatview_recommend_game=2131493154;
    public static final int zzsdk_dialog_change_phone_new=2131493253;
    public static final int zzsdk_floatview_friend_game_record_item=2131493090;
    public static final int zzsdk_floatview_friend_game_record_gift_item=2131493156;
    public static final int zzsdk_dialog_logout_ret=2131493171;
    public static final int zzsdk_floatview_activity_video=2131493136;
    public static final int zzsdk_floatview_activity_wiki=2131493120;
    public static final int zzsdk_floatview_friend_game_record_no_data=2131493246;
    public static final int zzsdk_dialog_un_logout_sub_account=2131493205;
    public static final int zzsdk_floatview_get_gift=2131493148;
    public static final int zzsdk_float_tourist_surplus_time=2131493195;
    /**
     * Fields may be added or removed in any position. Removing one breaks compilation of every
     * source that names it, but classes compiled earlier keep working with their inlined copy of
     * the value.
     */
    public static final int zzsdk_layout_auto_login=2131493243;
    public static final int zzsdk_item_realname_gift=2131493110;
    public static final int zzsdk_dialog_pre_announcement=2131493149;
    public static final int zzsdk_dialog_security_verify=2131493103;
    public static final int zzsdk_dialog_set_account=2131493089;
    public static final int zzsdk_floatview_hide_popup=2131493138;
    public static final int zzsdk_dialog_full_screen_real_name=2131493237;
    public static final int zzsdk_item_pay_list=2131493197;
    public static final int zzsdk_floatview_shake=2131493191;
    public static final int zzsdk_dialog_upgrade_account_with_phone=2131493208;
    public static final int zzsdk_dialog_pay_voucher_act=2131493106;
    public static final int zzsdk_floatview_voucher_popup=2131493212;
    public static final int zzsdk_dialog_account_pwd_verify=2131493233;
    public static final int zzsdk_view_pwd_reg=2131493227;
    public static final int zzsdk_dialog_gov_authing=2131493239;
    public static final int zzsdk_floatview_base_container=2131493216;
    public static final int zzsdk_dialog_select_sub_account=2131493240;
    public static final int zzsdk_dialog_phone_login=2131493235;
    public static final int zzsdk_dialog_safe_guide =2131493241;
    public static final int zzsdk_dialog_pay_voucher_get=2131493232;
    public static final int zzsdk_floatview_reward_gift_item=2131493245;
    public static final int zzsdk_index_dialog_retry=2131493122;
    public static final int zzsdk_dialog_pay_voucher_header=2131493102;
    public static final int zzsdk_dialog_login_without_phone=2131493221;
    public static final int zzsdk_view_pwd_input=2131493265;
    public static final int zzsdk_float_wiki=2131493169;
    public static final int zzsdk_dialog_email_success=2131493162;
    public static final int zzsdk_dialog_modify_password=2131493167;
    public static final int zzsdk_dialog_user_platform=2131493166;
    public static final int zzsdk_dialog_un_logout_notice=2131493228;
    public static final int zzsdk_dialog_account_center_sms=2131493101;
    public static final int zzsdk_dialog_un_logout_ret=2131493187;
    public static final int zzsdk_dialog_change_phone_success=2131493079;
    public static final int zzsdk_dialog_email_bind=2131493168;
    public static final int zzsdk_dialog_upgrade_account_success=2131493215;
    public static final int zzsdk_dialog_upgrade_account_tip=2131493210;
    public static final int zzsdk_dialog_kick_off=2131493248;
    public static final int zzsdk_dialog_lgame_announcement_item=2131493179;
    public static final int zzsdk_dialog_get_code=2131493249;
    public static final int zzsdk_dialog_pay_voucher=2131493271;
    public static final int zzsdk_dialog_exit_game=2131493252;
    public static final int zzsdk_dialog_account_login=2131493116;
    /**
     * zzsdk_dialog_account_login_new (2131493244) and zzsdk_dialog_account_login (2131493116) are
     * both kept as separate IDs. A caller picks one by name.
     */
    public static final int zzsdk_dialog_account_login_new=2131493244;
    public static final int zzsdk_dialog_third_pay_tip=2131493260;
    public static final int zzsdk_account_problem_webview=2131493099;
    public static final int zzsdk_dialog_pay_qr=2131493115;
    public static final int zzsdk_custom_web_activity=2131493117;
    /**
     * zzsdk_dialog_account_center_new (2131493160) is a separate value from
     * zzsdk_dialog_account_center (2131493184). The same holds for every other _new / non-_new
     * pair in this class.
     */
    public static final int zzsdk_dialog_account_center_new=2131493160;
    public static final int zzsdk_dialog_anti_addiction=2131493118;
    public static final int zzsdk_floatview_real_name=2131493266;
    public static final int zzsdk_dialog_reset_pwd=2131493247;
    public static final int zzsdk_dialog_protocol=2131493177;
    public static final int zzsdk_adapter_account_center_devices_item=2131493254;
    public static final int zzsdk_video_view_play_control=2131493275;
    public static final int zzsdk_dialog_auth_login=2131493182;
    public static final int zzsdk_dialog_account_center_devices=2131493172;
    /**
     * zzsdk_dialog_web (2131493097) and zzsdk_dialog_web_view (2131493276) are unrelated constants
     * despite the shared stem.
     */
    public static final int zzsdk_dialog_web=2131493097;
    public static final int zzsdk_dialog_audio_code=2131493190;
    public static final int zzsdk_adapter_account_center_link_item=2131493272;
    /**
     * These three names carry no zzsdk_ or hykb_ prefix. A field name may appear only once,
     * because Java rejects a duplicate field at compile time. Duplicate values, however, are not
     * detected.
     */
    public static final int biz_comment_dialog=2131493251;
    public static final int biz_page_dialog=2131493242;
    public static final int check_code_dialog=2131493274;
    /**
     * These six entries hold values from 2131493039 to 2131493053, below every other entry in the
     * class. The gaps between them, for example from 2131493040 to 2131493047, mean no code may
     * compute one ID from another by adding an offset.
     */
    public static final int notification_action=2131493039;
    public static final int notification_action_tombstone=2131493040;
    public static final int notification_template_custom_big=2131493047;
    public static final int notification_template_icon_group=2131493048;
    public static final int notification_template_part_chronometer=2131493052;
    public static final int notification_template_part_time=2131493053;
    /**
     * The entries from here to the end follow the same rules as above. Their values are not sorted
     * either; for example, 2131493250 is followed by 2131493201.
     */
    public static final int zzsdk_dialog_fullscreen_toolbar=2131493250;
    public static final int zzsdk_dialog_set_password=2131493201;
    public static final int zzsdk_dialog_web_view=2131493276;
    public static final int zzsdk_float_club=2131493261;
    public static final int zzsdk_float_help_center=2131493183;
    public static final int zzsdk_float_share=2131493164;
    public static final int zzsdk_float_window_container=2131493263;
    public static final int zzsdk_floatview_activity_kf=2131493209;
    public static final int zzsdk_floatview_friend_game_record=2131493189;
    public static final int zzsdk_floatview_mine_setting=2131493176;
    public static final int zzsdk_floatview_prompt_popup=2131493214;
    public static final int zzsdk_item_auth_login=2131493267;
    public static final int zzsdk_layout_enter_game=2131493093;
    public static final int zzsdk_payment_new_ui=2131493231;
    /**
     * Lookups go by field name, not by position, so a new layout ID can be appended here or
     * inserted anywhere in the list.
     */
    public static final int zzsdk_real_name_tip=2131493147;

    /**
     * Private and empty, so no instance can be created from outside. All fields are static, so an
     * instance would carry no data anyway.
     */
    private R$layout()
    {
    }
}
