/*
 * Holds the integer identifiers of the app's drawable resources as compile-time constants, one
 * public static final int per image, shape or selector name, so other code can pass a named id
 * instead of a raw number. The class keeps no state and has no behaviour: the private constructor
 * blocks instances and each member is read through the class name alone. Every value here begins
 * with 0x7f08, which under Android's resource id layout puts the package byte 0x7f in the top
 * eight bits and the drawable type byte 0x08 in the next eight, leaving the low sixteen bits as
 * the entry index. The names are grouped by prefix, with the author_, jdpay_, notification_,
 * notify_, pay_ and webview_ entries first and the long zzsdk_ run after them.
 */
package com.ralsatec.official.jd;

/**  drawable资源类 */
public final class R$drawable {
    /**
     * The private constructor keeps the class from being instantiated; since every member is
     * static, an instance would carry nothing, and the ids are only ever reached through the class
     * name.
     */
    private R$drawable() {}

    /**
     * Worked split of the value below: 0x7f080252 >>> 24 gives 0x7f, (0x7f080252 >> 16) & 0xff
     * gives 0x08, and 0x7f080252 & 0xffff gives 0x0252, which is 594. The three author_ ids have
     * low halves 0x252, 0x1ec and 0x29e, so their order by name says nothing about their order by
     * value.
     */
    public static final int author_icon_transparent = 0x7f080252;
    public static final int author_loading = 0x7f0801ec;
    public static final int author_loading_bg = 0x7f08029e;

    /** 京东支付返回按钮资源 */
    public static final int jdpay_icon_back = 0x7f0801b5;

    /**
     * Because this field is a static final int set from a literal, javac copies the value
     * 0x7f080250 into every class that reads it. A changed value here only reaches callers that
     * are compiled again; a caller left untouched keeps the old number.
     */
    public static final int jdpay_webview_progress_bg = 0x7f080250;

    /**
     * From here through notify_panel_notification_icon_bg the twelve notification ids run without
     * a gap from 0x7f080153 to 0x7f08015e, one step per name in name order. The zzsdk_ values
     * further down are scattered instead, so new code must not assume that neighbouring names have
     * neighbouring values.
     */
    public static final int notification_action_background = 0x7f080153;

    public static final int notification_bg = 0x7f080154;

    public static final int notification_bg_low = 0x7f080155;

    public static final int notification_bg_low_normal = 0x7f080156;

    public static final int notification_bg_low_pressed = 0x7f080157;

    public static final int notification_bg_normal = 0x7f080158;

    public static final int notification_bg_normal_pressed = 0x7f080159;

    public static final int notification_icon_background = 0x7f08015a;

    public static final int notification_template_icon_bg = 0x7f08015b;

    public static final int notification_template_icon_low_bg = 0x7f08015c;

    public static final int notification_tile_bg = 0x7f08015d;

    /**
     * This last member of the run sits at 0x7f08015e, exactly 0x7f080153 + 11, even though its
     * name starts with notify_ rather than notification_.
     */
    public static final int notify_panel_notification_icon_bg = 0x7f08015e;

    /**
     * The normal and pressed actionbar ids differ by 0x26b - 0x21f = 0x4c, or 76 entries, and the
     * pressed one is the lower of the two, so neither can be computed from the other; code that
     * switches between the two states has to name both constants.
     */
    public static final int pay_bg_actionbar_normal = 0x7f08026b;

    public static final int pay_bg_actionbar_pressed = 0x7f08021f;

    /**
     * This id (low half 0x27e) and zzsdk_webview_progress_style at the end of the class (0x259)
     * are separate entries with different values, so one cannot stand in for the other where a
     * drawable id is passed.
     */
    public static final int webview_progressbar_drawable = 0x7f08027e;

    /**
     * Every remaining member of the class carries the zzsdk_ prefix. The three announcement
     * entries alone use low halves 0x198, 0x1a3 and 0x2b3, so ids inside one name group are spread
     * across the index range.
     */
    public static final int zzsdk_announcement_check = 0x7f080198;

    public static final int zzsdk_announcement_selector = 0x7f0801a3;

    public static final int zzsdk_announcement_uncheck = 0x7f0802b3;

    public static final int zzsdk_bg_account_center_dm_account = 0x7f0802df;

    public static final int zzsdk_bg_account_center_switch_account = 0x7f0802b8;

    public static final int zzsdk_bg_auth_login = 0x7f0802d0;

    /**
     * zzsdk_bg_pay_list is 0x7f08020a while zzsdk_bg_text_underline, next to it by name, is
     * 0x7f080209, one lower, so adjacent values can even run against the name order.
     */
    public static final int zzsdk_bg_pay_list = 0x7f08020a;

    public static final int zzsdk_bg_text_underline = 0x7f080209;

    public static final int zzsdk_bg_voucher_item_primary = 0x7f080254;

    public static final int zzsdk_bind_phone_btn = 0x7f08021e;

    /**
     * The pay checkbox states disable, select and unselect each have their own id (low halves
     * 0x202, 0x2bb and 0x2bf); a caller choosing among them by state has to map each state to its
     * constant explicitly, since no offset links them.
     */
    public static final int zzsdk_cb_pay_disable = 0x7f080202;

    public static final int zzsdk_cb_pay_list = 0x7f0802ab;

    public static final int zzsdk_cb_pay_select = 0x7f0802bb;

    public static final int zzsdk_cb_pay_unselect = 0x7f0802bf;

    /**
     * The vourcher entries here and below keep that spelling in their identifiers, and references
     * must match it exactly or they will not compile.
     */
    public static final int zzsdk_cb_pay_vourcher = 0x7f08027a;

    public static final int zzsdk_cb_vourcher_checked = 0x7f080204;

    public static final int zzsdk_cb_vourcher_disbable = 0x7f080253;

    public static final int zzsdk_cb_vourcher_normal = 0x7f0802ca;

    /**
     * Although the name ends in color, this value carries the 0x08 type byte like every other id
     * in the class, so it belongs with the drawable ids here.
     */
    public static final int zzsdk_custom_color = 0x7f08022b;

    public static final int zzsdk_customer_item_style = 0x7f0801db;

    /**
     * The four default role head ids for phone, portrait, qq and weixin use low halves 0x28b,
     * 0x1ca, 0x309 and 0x2e6, four separate entries with no common base.
     */
    public static final int zzsdk_default_role_head_phone = 0x7f08028b;

    public static final int zzsdk_default_role_head_portrait = 0x7f0801ca;

    public static final int zzsdk_default_role_head_qq = 0x7f080309;

    public static final int zzsdk_default_role_head_weixin = 0x7f0802e6;

    public static final int zzsdk_dialog_variable_underline = 0x7f0802f6;

    public static final int zzsdk_dl_bg = 0x7f0801e8;

    public static final int zzsdk_dl_cursor_red = 0x7f0802a4;

    public static final int zzsdk_dl_del_default = 0x7f0801b4;

    public static final int zzsdk_dl_info_icon = 0x7f080230;

    public static final int zzsdk_dl_input_selected = 0x7f08025c;

    public static final int zzsdk_dl_land = 0x7f080184;

    public static final int zzsdk_dl_lock_default = 0x7f080219;

    public static final int zzsdk_dl_lock_selected = 0x7f0802f0;

    public static final int zzsdk_dl_user_default = 0x7f0801d3;

    public static final int zzsdk_dl_user_selected = 0x7f0801c0;

    /**
     * The exit game indicator has a base id plus checked and uncheck ids (0x267, 0x2a6, 0x283);
     * all three are distinct values, so passing the base id does not give either state's constant.
     */
    public static final int zzsdk_exit_game_indicator = 0x7f080267;

    public static final int zzsdk_exit_game_indicator_checked = 0x7f0802a6;

    public static final int zzsdk_exit_game_indicator_uncheck = 0x7f080283;

    public static final int zzsdk_exit_game_next = 0x7f0802ba;

    public static final int zzsdk_exit_game_pre = 0x7f0801f4;

    public static final int zzsdk_exit_game_recommendation_bg = 0x7f0802f4;

    public static final int zzsdk_float_rocket = 0x7f080269;

    public static final int zzsdk_float_web_bg = 0x7f080228;

    public static final int zzsdk_float_wifi = 0x7f0802f3;

    public static final int zzsdk_float_window_bg = 0x7f0801ba;

    public static final int zzsdk_float_window_big = 0x7f0802e3;

    /**
     * Each big window button (exit, go_back, go_forward, refresh) has a checked, a style and an
     * uncheck id, giving twelve distinct constants; the exit trio alone spans 0x215, 0x249 and
     * 0x247, so the three states of one button cannot be found by offset from one another.
     */
    public static final int zzsdk_float_window_big_exit_checked = 0x7f080215;

    public static final int zzsdk_float_window_big_exit_style = 0x7f080249;

    public static final int zzsdk_float_window_big_exit_uncheck = 0x7f080247;

    public static final int zzsdk_float_window_big_go_back_checked = 0x7f08023a;

    public static final int zzsdk_float_window_big_go_back_style = 0x7f080183;

    public static final int zzsdk_float_window_big_go_back_uncheck = 0x7f08023d;

    public static final int zzsdk_float_window_big_go_forward_checked = 0x7f0801d2;

    public static final int zzsdk_float_window_big_go_forward_style = 0x7f0801a9;

    public static final int zzsdk_float_window_big_go_forward_uncheck = 0x7f080295;

    public static final int zzsdk_float_window_big_refresh_checked = 0x7f0801c1;

    public static final int zzsdk_float_window_big_refresh_style = 0x7f0801cd;

    public static final int zzsdk_float_window_big_refresh_uncheck = 0x7f0802b9;

    /**
     * These four float window ids (close, go_back, go_forward, refresh) are plain entries without
     * checked or uncheck variants, at low halves 0x18d, 0x1d7, 0x2b1 and 0x22e.
     */
    public static final int zzsdk_float_window_close = 0x7f08018d;

    public static final int zzsdk_float_window_go_back = 0x7f0801d7;

    public static final int zzsdk_float_window_go_forward = 0x7f0802b1;

    public static final int zzsdk_float_window_refresh = 0x7f08022e;

    /**
     * The small window set repeats the three-state pattern for big_window, exit, go_back and
     * go_forward, again twelve distinct ids, none equal to any big window id above, so a button
     * moved between the two windows needs its constants changed as well.
     */
    public static final int zzsdk_float_window_small_big_window_checked = 0x7f080241;

    public static final int zzsdk_float_window_small_big_window_style = 0x7f080223;

    public static final int zzsdk_float_window_small_big_window_uncheck = 0x7f080234;

    public static final int zzsdk_float_window_small_exit_checked = 0x7f08024b;

    public static final int zzsdk_float_window_small_exit_style = 0x7f0802e5;

    public static final int zzsdk_float_window_small_exit_uncheck = 0x7f080268;

    public static final int zzsdk_float_window_small_go_back_checked = 0x7f0801b6;

    public static final int zzsdk_float_window_small_go_back_style = 0x7f08026c;

    public static final int zzsdk_float_window_small_go_back_uncheck = 0x7f08017b;

    public static final int zzsdk_float_window_small_go_forward_checked = 0x7f08019e;

    public static final int zzsdk_float_window_small_go_forward_style = 0x7f0801fc;

    public static final int zzsdk_float_window_small_go_forward_uncheck = 0x7f080181;

    public static final int zzsdk_floatview_abl_gift_arrow_bottom = 0x7f0801ad;

    public static final int zzsdk_floatview_abl_gift_arrow_top = 0x7f08024e;

    public static final int zzsdk_floatview_all_corner = 0x7f080201;

    public static final int zzsdk_floatview_arrow_bottom = 0x7f0801d0;

    public static final int zzsdk_floatview_back = 0x7f0801af;

    public static final int zzsdk_floatview_bindphone2 = 0x7f080303;

    public static final int zzsdk_floatview_cert2 = 0x7f0801e1;

    public static final int zzsdk_floatview_close = 0x7f0801b0;

    public static final int zzsdk_floatview_close2 = 0x7f080182;

    public static final int zzsdk_floatview_club = 0x7f080193;

    public static final int zzsdk_floatview_club_selected = 0x7f0802ed;

    public static final int zzsdk_floatview_corner = 0x7f080292;

    public static final int zzsdk_floatview_game_record2 = 0x7f0802fb;

    public static final int zzsdk_floatview_gift = 0x7f0801e9;

    public static final int zzsdk_floatview_gift_receive_shape = 0x7f0802cc;

    public static final int zzsdk_floatview_gift_received_shape = 0x7f0801f6;

    public static final int zzsdk_floatview_gift_selected = 0x7f0801a7;

    public static final int zzsdk_floatview_gift_view_shape = 0x7f0802e7;

    public static final int zzsdk_floatview_go = 0x7f08024c;

    public static final int zzsdk_floatview_help_center = 0x7f0802f1;

    public static final int zzsdk_floatview_help_center_selected = 0x7f08024d;

    public static final int zzsdk_floatview_input_edittext_bg = 0x7f0801f7;

    public static final int zzsdk_floatview_listview_divider = 0x7f080192;

    /**
     * The portrait and plain main tab selected ids (0x195 and 0x1ce) are separate values, so code
     * that picks one by screen orientation must reference both.
     */
    public static final int zzsdk_floatview_main_tab_portrait_selected = 0x7f080195;

    public static final int zzsdk_floatview_main_tab_selected = 0x7f0801ce;

    public static final int zzsdk_floatview_mine = 0x7f080196;

    public static final int zzsdk_floatview_mine_selected = 0x7f08025e;

    public static final int zzsdk_floatview_mine_yml_gift = 0x7f08019d;

    public static final int zzsdk_floatview_no_data = 0x7f0801be;

    public static final int zzsdk_floatview_no_gift = 0x7f0801ee;

    public static final int zzsdk_floatview_popup_close = 0x7f080287;

    public static final int zzsdk_floatview_progress_bg_color = 0x7f0801ae;

    public static final int zzsdk_floatview_progress_progress = 0x7f080308;

    public static final int zzsdk_floatview_progress_style = 0x7f0802a8;

    public static final int zzsdk_floatview_prompt_left = 0x7f080220;

    public static final int zzsdk_floatview_prompt_right = 0x7f080188;

    public static final int zzsdk_floatview_recommend_game = 0x7f080271;

    public static final int zzsdk_floatview_recommend_game_item_bg = 0x7f0801cb;

    public static final int zzsdk_floatview_recommend_game_selected = 0x7f080290;

    public static final int zzsdk_floatview_red_dot = 0x7f080275;

    public static final int zzsdk_floatview_right_bottom_corner = 0x7f0801c8;

    public static final int zzsdk_floatview_setting2 = 0x7f0801d4;

    public static final int zzsdk_floatview_setting_arrow = 0x7f08025f;

    public static final int zzsdk_floatview_shake = 0x7f08029f;

    public static final int zzsdk_floatview_shape_dash_line = 0x7f0802e9;

    public static final int zzsdk_floatview_share = 0x7f08027b;

    public static final int zzsdk_floatview_share_selected = 0x7f0801d6;

    /**
     * The switch thumb and track each have off, on and selector ids: thumb at 0x2e4, 0x2f8 and
     * 0x21a, track at 0x2cd, 0x2da and 0x307. Six distinct values, none shared between thumb and
     * track.
     */
    public static final int zzsdk_floatview_switch_thumb_off = 0x7f0802e4;

    public static final int zzsdk_floatview_switch_thumb_on = 0x7f0802f8;

    public static final int zzsdk_floatview_switch_thumb_selector = 0x7f08021a;

    public static final int zzsdk_floatview_switch_track_off = 0x7f0802cd;

    public static final int zzsdk_floatview_switch_track_on = 0x7f0802da;

    public static final int zzsdk_floatview_switch_track_selector = 0x7f080307;

    public static final int zzsdk_floatview_top_corner = 0x7f0801bf;

    public static final int zzsdk_floatview_underline = 0x7f0802a3;

    public static final int zzsdk_floatview_upgrade_account = 0x7f08024f;

    public static final int zzsdk_floatview_upgrade_account_tip = 0x7f0801a1;

    public static final int zzsdk_floatview_video_back = 0x7f0802bd;

    /**
     * The voucher ids in this stretch (voucher, bg, close, icon, selected) are five separate
     * values, from 0x19c for the background to 0x2e1 for the icon.
     */
    public static final int zzsdk_floatview_voucher = 0x7f0802c8;

    /** 代金券悬浮球背景 */
    public static final int zzsdk_floatview_voucher_bg = 0x7f08019c;

    /**
     * Like every entry here, this constant holds only a number; the image it names comes from the
     * app's packaged resources, and the value must match that resource table for a lookup to find
     * it.
     */
    public static final int zzsdk_floatview_voucher_close = 0x7f0801d1;

    public static final int zzsdk_floatview_voucher_icon = 0x7f0802e1;

    public static final int zzsdk_floatview_voucher_selected = 0x7f0802d4;

    public static final int zzsdk_floatview_wiki = 0x7f08023c;

    public static final int zzsdk_floatview_wiki_selected = 0x7f0801a8;

    public static final int zzsdk_floatview_yml_gift_download_btn_bg = 0x7f0802b5;

    public static final int zzsdk_horizontal_scroll_bar = 0x7f0801bc;

    public static final int zzsdk_horizontal_scroll_bar_bg = 0x7f0801a4;

    /**
     * The zzsdk_ic_ entries from here on form the largest name group in the class; their values
     * are still unordered, for example zzsdk_ic_a_safe at 0x185 followed by
     * zzsdk_ic_account_ceneter_big_member at 0x2ff.
     */
    public static final int zzsdk_ic_a_safe = 0x7f080185;

    public static final int zzsdk_ic_account_ceneter_big_member = 0x7f0802ff;

    public static final int zzsdk_ic_account_ceneter_dm = 0x7f0801b3;

    public static final int zzsdk_ic_account_ceneter_kefu = 0x7f08020b;

    public static final int zzsdk_ic_account_ceneter_phone = 0x7f080226;

    public static final int zzsdk_ic_account_ceneter_zhuxiao = 0x7f0801b2;

    public static final int zzsdk_ic_account_center = 0x7f080208;

    public static final int zzsdk_ic_account_center_link = 0x7f080191;

    public static final int zzsdk_ic_account_center_next = 0x7f0801d5;

    public static final int zzsdk_ic_account_center_privacy = 0x7f080294;

    public static final int zzsdk_ic_account_center_wg_small = 0x7f0801e4;

    public static final int zzsdk_ic_account_logout = 0x7f08022f;

    public static final int zzsdk_ic_account_manage = 0x7f0801c4;

    public static final int zzsdk_ic_account_problem = 0x7f080266;

    public static final int zzsdk_ic_account_without_phone = 0x7f0802f5;

    public static final int zzsdk_ic_account_without_phone_ultra = 0x7f080233;

    public static final int zzsdk_ic_add_account = 0x7f0802c4;

    public static final int zzsdk_ic_allow_down = 0x7f080289;

    public static final int zzsdk_ic_back = 0x7f080207;

    public static final int zzsdk_ic_back_new = 0x7f08022d;

    public static final int zzsdk_ic_back_white = 0x7f08020d;

    public static final int zzsdk_ic_big_tick = 0x7f0802c2;

    public static final int zzsdk_ic_bind_email = 0x7f0802d7;

    public static final int zzsdk_ic_call = 0x7f0802d5;

    public static final int zzsdk_ic_change_password = 0x7f0802a9;

    public static final int zzsdk_ic_change_phone = 0x7f080231;

    public static final int zzsdk_ic_circle_suggest = 0x7f0801d9;

    public static final int zzsdk_ic_close = 0x7f080187;

    /**
     * zzsdk_ic_close_eye here and zzsdk_ic_open_eye below (0x1fa and 0x25a) are a separate pair
     * from zzsdk_icon_eye_close and zzsdk_icon_eye_open further down (0x27f and 0x25d); the four
     * values all differ.
     */
    public static final int zzsdk_ic_close_eye = 0x7f0801fa;

    public static final int zzsdk_ic_close_new = 0x7f080224;

    public static final int zzsdk_ic_close_white = 0x7f08022c;

    public static final int zzsdk_ic_code = 0x7f080258;

    public static final int zzsdk_ic_contact_kf = 0x7f08029b;

    public static final int zzsdk_ic_default_game = 0x7f080298;

    public static final int zzsdk_ic_del = 0x7f080248;

    public static final int zzsdk_ic_del_white = 0x7f080274;

    public static final int zzsdk_ic_delete = 0x7f0802d9;

    public static final int zzsdk_ic_delete_account = 0x7f0802ee;

    public static final int zzsdk_ic_disobserve_btn_nromal = 0x7f0801eb;

    public static final int zzsdk_ic_disobserve_nromal = 0x7f080251;

    public static final int zzsdk_ic_edit_password_close = 0x7f080302;

    public static final int zzsdk_ic_edit_password_open = 0x7f0802c1;

    public static final int zzsdk_ic_email = 0x7f080256;

    public static final int zzsdk_ic_email_send_success = 0x7f080203;

    public static final int zzsdk_ic_email_verfy = 0x7f0802eb;

    public static final int zzsdk_ic_exclamatory_mark = 0x7f080262;

    public static final int zzsdk_ic_forget_pwd = 0x7f0802a2;

    public static final int zzsdk_ic_head = 0x7f080257;

    public static final int zzsdk_ic_head_ultra = 0x7f0801f1;

    public static final int zzsdk_ic_help_center = 0x7f0801dc;

    public static final int zzsdk_ic_help_qq = 0x7f08020c;

    public static final int zzsdk_ic_history_new_add = 0x7f08027c;

    public static final int zzsdk_ic_hykb = 0x7f0802ea;

    public static final int zzsdk_ic_info = 0x7f0801f8;

    public static final int zzsdk_ic_item_phone = 0x7f0801ed;

    public static final int zzsdk_ic_item_qq = 0x7f080278;

    public static final int zzsdk_ic_item_sina = 0x7f080190;

    public static final int zzsdk_ic_item_user = 0x7f080225;

    public static final int zzsdk_ic_item_wechat = 0x7f0801e3;

    public static final int zzsdk_ic_kf = 0x7f0801fd;

    public static final int zzsdk_ic_kl_close = 0x7f0801c6;

    public static final int zzsdk_ic_loading_new = 0x7f080245;

    public static final int zzsdk_ic_lock_default = 0x7f0802af;

    public static final int zzsdk_ic_login_qr_failed = 0x7f0801bd;

    public static final int zzsdk_ic_login_qr_finish = 0x7f080189;

    public static final int zzsdk_ic_login_time = 0x7f08018e;

    public static final int zzsdk_ic_logo = 0x7f0801e6;

    public static final int zzsdk_ic_logo_public = 0x7f080279;

    public static final int zzsdk_ic_message_verfy = 0x7f0801b9;

    public static final int zzsdk_ic_modify_real_name = 0x7f0801e0;

    public static final int zzsdk_ic_new_ui_logo = 0x7f0801f0;

    public static final int zzsdk_ic_observe_normal = 0x7f080276;

    public static final int zzsdk_ic_open_eye = 0x7f08025a;

    public static final int zzsdk_ic_pay_more_expand = 0x7f0802f2;

    public static final int zzsdk_ic_pay_next = 0x7f080235;

    public static final int zzsdk_ic_people_appeal = 0x7f0801b1;

    public static final int zzsdk_ic_people_appeal_jump = 0x7f0802fc;

    public static final int zzsdk_ic_phone = 0x7f08017c;

    public static final int zzsdk_ic_protocol_gou = 0x7f080261;

    public static final int zzsdk_ic_protocol_uncheck = 0x7f0802e2;

    public static final int zzsdk_ic_qq_qr = 0x7f08023e;

    public static final int zzsdk_ic_qq_qr_small = 0x7f080232;

    public static final int zzsdk_ic_qq_without_phone = 0x7f080260;

    public static final int zzsdk_ic_question_mark = 0x7f080236;

    public static final int zzsdk_ic_quickgame_without_phone = 0x7f080240;

    public static final int zzsdk_ic_realname = 0x7f080243;

    public static final int zzsdk_ic_recharge_problem = 0x7f08018a;

    public static final int zzsdk_ic_rm = 0x7f0801e7;

    public static final int zzsdk_ic_self = 0x7f08024a;

    public static final int zzsdk_ic_set_password = 0x7f0802d8;

    public static final int zzsdk_ic_set_small_tick = 0x7f08018f;

    public static final int zzsdk_ic_taptap_without_phone = 0x7f080297;

    public static final int zzsdk_ic_triangle_suggest = 0x7f080212;

    public static final int zzsdk_ic_ultra_help = 0x7f080304;

    public static final int zzsdk_ic_ultra_logo = 0x7f0801d8;

    public static final int zzsdk_ic_upgrade_success = 0x7f0802d6;

    public static final int zzsdk_ic_user = 0x7f08026a;

    public static final int zzsdk_ic_user_default = 0x7f080246;

    public static final int zzsdk_ic_web_loading = 0x7f08028a;

    public static final int zzsdk_ic_wechat = 0x7f0802b7;

    public static final int zzsdk_ic_wechat_qr = 0x7f0801f2;

    public static final int zzsdk_ic_wechat_qr_small = 0x7f0801fe;

    public static final int zzsdk_ic_wechat_without_phone = 0x7f0802a0;

    /** 帐号图标 */
    public static final int zzsdk_icon_account = 0x7f0801b7;

    /**
     * zzsdk_icon_choose (0x2cb) and zzsdk_icon_un_choose (0x2c7) differ by four entries, a gap
     * that no code here relies on.
     */
    public static final int zzsdk_icon_choose = 0x7f0802cb;

    public static final int zzsdk_icon_copy = 0x7f080176;

    public static final int zzsdk_icon_empty_circle = 0x7f0801a2;

    public static final int zzsdk_icon_eye_close = 0x7f08027f;

    public static final int zzsdk_icon_eye_open = 0x7f08025d;

    public static final int zzsdk_icon_fail = 0x7f0801da;

    public static final int zzsdk_icon_green_ok_circle = 0x7f080194;

    public static final int zzsdk_icon_kf = 0x7f08020f;

    public static final int zzsdk_icon_modify_real_name_tip = 0x7f0802de;

    public static final int zzsdk_icon_more = 0x7f080281;

    public static final int zzsdk_icon_phone_number = 0x7f0801c7;

    public static final int zzsdk_icon_pwd = 0x7f080306;

    public static final int zzsdk_icon_red_del_circle = 0x7f080270;

    public static final int zzsdk_icon_success = 0x7f0801c5;

    public static final int zzsdk_icon_un_choose = 0x7f0802c7;

    public static final int zzsdk_icon_verification_code = 0x7f0802b6;

    public static final int zzsdk_imaginary_line = 0x7f0801f3;

    /**
     * The four input edittext background ids (plain, focus, focus gold, new) are 0x2c5, 0x2fd,
     * 0x177 and 0x1dd, so each look has to be named by its own constant.
     */
    public static final int zzsdk_input_edittext_bg = 0x7f0802c5;

    public static final int zzsdk_input_edittext_focus_bg = 0x7f0802fd;

    public static final int zzsdk_input_edittext_focus_gold_bg = 0x7f080177;

    public static final int zzsdk_input_edittext_new_bg = 0x7f0801dd;

    /** 最近登陆 */
    public static final int zzsdk_last_login = 0x7f080305;

    /**
     * The loading checked and uncheck ids are 0x2f9 and 0x2ec, distinct from the author_loading id
     * near the top of the class.
     */
    public static final int zzsdk_loading_checked = 0x7f0802f9;

    public static final int zzsdk_loading_uncheck = 0x7f0802ec;

    public static final int zzsdk_login_history_bg = 0x7f080221;

    public static final int zzsdk_login_history_pop_common_bg = 0x7f0802a7;

    public static final int zzsdk_login_no_pwd_bg = 0x7f080255;

    public static final int zzsdk_login_no_pwd_btn = 0x7f0802ac;

    /**
     * The protocol check box id and its checked and uncheck ids (0x199, 0x2d2, 0x2be) are three
     * separate entries, apart from zzsdk_register_protocol_check_box at 0x29a further down.
     */
    public static final int zzsdk_login_protocol_check_box = 0x7f080199;

    public static final int zzsdk_login_protocol_checked = 0x7f0802d2;

    public static final int zzsdk_login_protocol_uncheck = 0x7f0802be;

    public static final int zzsdk_login_qr_border = 0x7f0801ab;

    public static final int zzsdk_logo_apple = 0x7f0802a5;

    public static final int zzsdk_logo_hykb = 0x7f080222;

    public static final int zzsdk_logo_phone = 0x7f080242;

    public static final int zzsdk_logo_platform = 0x7f0801b8;

    public static final int zzsdk_logo_platform_account = 0x7f08028f;

    public static final int zzsdk_logo_platform_account_ultra = 0x7f080285;

    public static final int zzsdk_logo_platform_ultra = 0x7f080244;

    public static final int zzsdk_logo_qq = 0x7f08029d;

    public static final int zzsdk_logo_sina = 0x7f080180;

    public static final int zzsdk_logo_tap = 0x7f080229;

    public static final int zzsdk_logo_tourist = 0x7f0801df;

    public static final int zzsdk_logo_wechat = 0x7f080263;

    public static final int zzsdk_lv_empty_item_divider = 0x7f080237;

    public static final int zzsdk_lv_item_selector = 0x7f0802b2;

    public static final int zzsdk_more_pay = 0x7f080227;

    public static final int zzsdk_one_click_login_input = 0x7f080273;

    public static final int zzsdk_pay_bg = 0x7f08017a;

    public static final int zzsdk_pay_list_scroll_bar = 0x7f080179;

    public static final int zzsdk_pay_no_voucher_act = 0x7f08021c;

    public static final int zzsdk_pay_qr_refresh = 0x7f08026e;

    public static final int zzsdk_pay_voucher_act_item_bg = 0x7f0802a1;

    public static final int zzsdk_pay_voucher_act_item_detail_bg = 0x7f0801f5;

    public static final int zzsdk_pay_voucher_act_vector = 0x7f080293;

    public static final int zzsdk_pay_voucher_bg = 0x7f0801ef;

    /**
     * Collapse and expand each have a normal and a disable id (0x1a6 and 0x23f, 0x217 and 0x175),
     * four values in all, so the disabled look is never reached by offsetting the normal id.
     */
    public static final int zzsdk_pay_voucher_collapse = 0x7f0801a6;

    public static final int zzsdk_pay_voucher_collapse_disable = 0x7f08023f;

    public static final int zzsdk_pay_voucher_count_shape = 0x7f0801e2;

    public static final int zzsdk_pay_voucher_enable_bg = 0x7f08020e;

    public static final int zzsdk_pay_voucher_expand = 0x7f080217;

    public static final int zzsdk_pay_voucher_expand_disable = 0x7f080175;

    public static final int zzsdk_pay_voucher_not_enable_bg = 0x7f080299;

    public static final int zzsdk_pay_voucher_stroke_shape = 0x7f080277;

    /**
     * The payment pager normal and select ids are 0x1bb and 0x28e, two entries far apart in the
     * index range.
     */
    public static final int zzsdk_payment_pager_normal = 0x7f0801bb;

    public static final int zzsdk_payment_pager_select = 0x7f08028e;

    public static final int zzsdk_real_name_corner = 0x7f0802ce;

    public static final int zzsdk_real_name_gift_bg = 0x7f08019f;

    public static final int zzsdk_real_name_register_bg = 0x7f0801c9;

    public static final int zzsdk_real_name_register_line = 0x7f080301;

    public static final int zzsdk_real_name_tips_corner = 0x7f080211;

    public static final int zzsdk_red_dot = 0x7f080291;

    public static final int zzsdk_register_protocol_check_box = 0x7f08029a;

    public static final int zzsdk_retract_pay = 0x7f08022a;

    public static final int zzsdk_save_btn = 0x7f0802dd;

    public static final int zzsdk_sdk_custom_toast_bg = 0x7f0801aa;

    public static final int zzsdk_sdk_icon_copy = 0x7f080300;

    public static final int zzsdk_sdk_login_loading = 0x7f080265;

    public static final int zzsdk_sdk_login_wifi = 0x7f08017e;

    public static final int zzsdk_selector_dian = 0x7f0801c3;

    public static final int zzsdk_time_background = 0x7f0801ff;

    public static final int zzsdk_verify_code_gray = 0x7f08019b;

    public static final int zzsdk_verify_code_input = 0x7f0802e0;

    public static final int zzsdk_verify_code_new = 0x7f080178;

    /**
     * The video view ids from here on are eleven separate values; the full screen and no full
     * screen pair is 0x296 and 0x2dc, and the thumb up and thumb dn pair is 0x26d and 0x28c.
     */
    public static final int zzsdk_video_view_bg_bar = 0x7f080238;

    public static final int zzsdk_video_view_full_screen = 0x7f080296;

    public static final int zzsdk_video_view_no_full_screen = 0x7f0802dc;

    public static final int zzsdk_video_view_play_static = 0x7f080206;

    public static final int zzsdk_video_view_silence = 0x7f0801de;

    public static final int zzsdk_video_view_stop = 0x7f08028d;

    public static final int zzsdk_video_view_thumb_bar = 0x7f0801c2;

    public static final int zzsdk_video_view_thumb_dn = 0x7f08028c;

    public static final int zzsdk_video_view_thumb_up = 0x7f08026d;

    public static final int zzsdk_video_view_time = 0x7f0802f7;

    public static final int zzsdk_video_view_voice = 0x7f0801fb;

    public static final int zzsdk_web_load_fail = 0x7f0802db;

    /**
     * The last constant in the class; its low half 0x259 lies between jdpay_webview_progress_bg at
     * 0x250 and webview_progressbar_drawable at 0x27e, three distinct ids for similarly named
     * progress drawables.
     */
    public static final int zzsdk_webview_progress_style = 0x7f080259;
}
