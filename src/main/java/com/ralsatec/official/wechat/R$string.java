/*
 * Holds the integer identifiers that the rest of the program uses to fetch string resources, with
 * one public static final int per resource entry. Nothing here runs: other code reads these
 * constants and passes them to Android calls such as Resources.getString or a TextView's
 * setText(int), which look the value up in the packaged resource table for the current
 * configuration. Every value here has the same upper 16 bits, 0x7f0f, and differs only in the low
 * 16 bits. The numbers must agree with the compiled resource table packaged with the app. The
 * class keeps no mutable state and needs no particular call order.
 */
package com.ralsatec.official.wechat;

/**
 * Declared final with a private constructor, so the class can be neither subclassed nor
 * instantiated; it serves only as a namespace for its constants. No Java type tells these ints
 * apart from other ints, so the compiler cannot stop a caller from passing an ID of the wrong kind
 * where a string ID is expected.
 */
public final class R$string {

  /**
   * Fields are sorted by name, not by value. This first entry is 0x7f0f031f while the next is
   * 0x7f0f01a6, so an ID cannot be worked out from its neighbours; each one has to be read from
   * its own field.
   */
  public static final int aasdk_prefix_phone_number = 0x7f0f031f;

  /**
   * The field name is the key that ties this constant to its resource entry, and the value is that
   * entry's ID in the packaged table. Renaming the field or changing the number by hand without
   * rebuilding the resources breaks that link, and getString then throws
   * Resources.NotFoundException or returns the text of another entry.
   */
  public static final int link_platform_dialog_title_str = 0x7f0f01a6;

  /**
   * Because each field is a static final int set to a literal, it is a compile-time constant, and
   * javac copies the number into every class that reads it. A caller compiled against an older
   * value keeps using that old number until it is recompiled, even after this file changes.
   */
  public static final int status_bar_notification_info_overflow = 0x7f0f014a;

  /**
   * From here to the end of the class, every field name starts with zzsdk_; only the three entries
   * above use other prefixes. The prefix does not change how lookup works: each constant is looked
   * up by its own value.
   */
  public static final int zzsdk_account = 0x7f0f0279;

  public static final int zzsdk_account_center = 0x7f0f0164;

  public static final int zzsdk_account_center_tips0_bold = 0x7f0f0301;

  public static final int zzsdk_account_center_tips0_normal = 0x7f0f01fa;

  public static final int zzsdk_account_center_tips1_bold = 0x7f0f0269;

  public static final int zzsdk_account_center_tips1_normal = 0x7f0f031b;

  public static final int zzsdk_account_center_tips2_bold = 0x7f0f01c3;

  public static final int zzsdk_account_center_tips2_normal = 0x7f0f0250;

  /**
   * This field and zzsdk_change_phone_success further down have similar names but different values
   * (0x7f0f01b5 and 0x7f0f0218), so they are separate resource entries and can hold different
   * text.
   */
  public static final int zzsdk_account_change_phone_success = 0x7f0f01b5;

  public static final int zzsdk_account_delete_continue = 0x7f0f0287;

  public static final int zzsdk_account_delete_tips1 = 0x7f0f02a6;

  public static final int zzsdk_account_delete_tips2 = 0x7f0f02a5;

  public static final int zzsdk_account_delete_tips3 = 0x7f0f02a7;

  public static final int zzsdk_account_failed_tip = 0x7f0f01e5;

  public static final int zzsdk_account_into_special_char = 0x7f0f0220;

  public static final int zzsdk_account_login = 0x7f0f0309;

  public static final int zzsdk_account_logout = 0x7f0f01ed;

  public static final int zzsdk_account_manage = 0x7f0f0176;

  public static final int zzsdk_account_not_allow_phone_number = 0x7f0f0316;

  public static final int zzsdk_account_pwd_verify = 0x7f0f0178;

  public static final int zzsdk_account_reg = 0x7f0f017e;

  public static final int zzsdk_account_safe = 0x7f0f0294;

  public static final int zzsdk_account_save_album = 0x7f0f01e7;

  public static final int zzsdk_account_save_failed = 0x7f0f01d4;

  public static final int zzsdk_account_set_pwd_hint_one = 0x7f0f02de;

  public static final int zzsdk_account_set_pwd_hint_two = 0x7f0f022b;

  public static final int zzsdk_account_set_pwd_reg_one = 0x7f0f0196;

  public static final int zzsdk_account_set_pwd_reg_two = 0x7f0f02c8;

  public static final int zzsdk_account_unbind_phone_success = 0x7f0f02d3;

  public static final int zzsdk_add_common_used = 0x7f0f01f0;

  public static final int zzsdk_add_new_account = 0x7f0f0275;

  public static final int zzsdk_agree_save_account_album = 0x7f0f02b2;

  public static final int zzsdk_already_bind_phone = 0x7f0f02aa;

  public static final int zzsdk_apply_time = 0x7f0f026f;

  public static final int zzsdk_auth_realname = 0x7f0f0166;

  public static final int zzsdk_auth_realname_done = 0x7f0f01c9;

  public static final int zzsdk_auth_realname_failed = 0x7f0f02ed;

  public static final int zzsdk_auth_realname_gift = 0x7f0f022d;

  public static final int zzsdk_auth_realname_receive_gift = 0x7f0f02b4;

  public static final int zzsdk_auth_realname_succeed = 0x7f0f020c;

  public static final int zzsdk_auto_login_tip = 0x7f0f0237;

  public static final int zzsdk_balance_desc = 0x7f0f0203;

  public static final int zzsdk_bind_account = 0x7f0f01fc;

  public static final int zzsdk_bind_email = 0x7f0f0193;

  /**
   * Each related entry, such as a title, a tip and a success or failure message, gets its own ID.
   * Code that shows these messages picks one field per case; it cannot reach one ID from another
   * by arithmetic.
   */
  public static final int zzsdk_bind_email_next_tip = 0x7f0f02c9;

  public static final int zzsdk_bind_email_send_fail = 0x7f0f0337;

  public static final int zzsdk_bind_email_send_success = 0x7f0f0172;

  public static final int zzsdk_bind_email_tip = 0x7f0f026b;

  public static final int zzsdk_bind_failed = 0x7f0f0296;

  public static final int zzsdk_bind_new_phone_tip = 0x7f0f02d9;

  public static final int zzsdk_bind_other_method = 0x7f0f02cb;

  public static final int zzsdk_bind_phone = 0x7f0f0307;

  public static final int zzsdk_bind_phone_bottom_tip = 0x7f0f02d1;

  public static final int zzsdk_bind_phone_get_gift = 0x7f0f02f1;

  public static final int zzsdk_bind_phone_now = 0x7f0f024c;

  public static final int zzsdk_bind_phone_succeed_tip = 0x7f0f02c2;

  public static final int zzsdk_bind_phone_success = 0x7f0f028f;

  public static final int zzsdk_bind_phone_tip = 0x7f0f0200;

  public static final int zzsdk_bind_phone_title = 0x7f0f0300;

  public static final int zzsdk_bind_success_relogin = 0x7f0f02b9;

  public static final int zzsdk_call_kf = 0x7f0f0254;

  public static final int zzsdk_call_kf_phone = 0x7f0f025e;

  public static final int zzsdk_call_you_later = 0x7f0f025a;

  /**
   * The name is used exactly as spelled. Java code and any XML that refers to this resource must
   * use this spelling, or the reference fails to compile or to resolve.
   */
  public static final int zzsdk_cancle = 0x7f0f0270;

  public static final int zzsdk_card_hint = 0x7f0f0303;

  public static final int zzsdk_cd_card = 0x7f0f0224;

  public static final int zzsdk_change_account = 0x7f0f01d2;

  public static final int zzsdk_change_account_password = 0x7f0f026a;

  public static final int zzsdk_change_other_card = 0x7f0f020a;

  public static final int zzsdk_change_phone = 0x7f0f0291;

  public static final int zzsdk_change_phone_commit = 0x7f0f022a;

  public static final int zzsdk_change_phone_fail = 0x7f0f0264;

  public static final int zzsdk_change_phone_info = 0x7f0f01cb;

  public static final int zzsdk_change_phone_success = 0x7f0f0218;

  public static final int zzsdk_check_phone_succeed = 0x7f0f01a1;

  public static final int zzsdk_choose_pay_type = 0x7f0f02d4;

  public static final int zzsdk_coin_name = 0x7f0f0249;

  public static final int zzsdk_common_privacy_policy = 0x7f0f0252;

  public static final int zzsdk_common_user_agreement = 0x7f0f0261;

  /**
   * zzsdk_confirm (0x7f0f0217) and zzsdk_confirm_ (0x7f0f01a4) differ only by a trailing
   * underscore, yet they are two entries with two IDs. Choosing the wrong one compiles without
   * error but shows the other entry's text.
   */
  public static final int zzsdk_confirm = 0x7f0f0217;

  public static final int zzsdk_confirm_ = 0x7f0f01a4;

  public static final int zzsdk_confirm_modify = 0x7f0f0273;

  public static final int zzsdk_confirm_reset_email = 0x7f0f030f;

  public static final int zzsdk_confirm_reset_email_tip = 0x7f0f02f0;

  public static final int zzsdk_contact_kefu = 0x7f0f02b3;

  public static final int zzsdk_copy_public_wechat = 0x7f0f030d;

  /**
   * The plain and _new variants of this name have separate IDs (0x7f0f01f6 and 0x7f0f0227).
   * Swapping one for the other in a caller compiles cleanly, so only the text shown at run time
   * would reveal the mix-up.
   */
  public static final int zzsdk_count_down = 0x7f0f01f6;

  public static final int zzsdk_count_down_new = 0x7f0f0227;

  public static final int zzsdk_current_phone_number = 0x7f0f01d1;

  public static final int zzsdk_delete_account = 0x7f0f02e9;

  public static final int zzsdk_delete_tip = 0x7f0f02fc;

  public static final int zzsdk_email_forget_pwd_tip = 0x7f0f01b9;

  /**
   * zzsdk_encounter_problem (0x7f0f0277) and zzsdk_encounter_problems (0x7f0f01e3) differ by one
   * letter and are two entries. The compiler cannot catch a slip between them.
   */
  public static final int zzsdk_encounter_problem = 0x7f0f0277;

  public static final int zzsdk_encounter_problems = 0x7f0f01e3;

  public static final int zzsdk_enter_game = 0x7f0f024d;

  public static final int zzsdk_execute_time = 0x7f0f0266;

  public static final int zzsdk_exit_game = 0x7f0f032a;

  public static final int zzsdk_exit_game_recommendation_download = 0x7f0f02e4;

  public static final int zzsdk_exit_game_recommendation_start_game = 0x7f0f02f4;

  public static final int zzsdk_exit_game_tip = 0x7f0f017a;

  public static final int zzsdk_exit_pass_card = 0x7f0f01f9;

  public static final int zzsdk_exit_tip = 0x7f0f01e0;

  public static final int zzsdk_find_pwd_tip = 0x7f0f021e;

  public static final int zzsdk_findpwd_people = 0x7f0f0318;

  public static final int zzsdk_findpwd_people2 = 0x7f0f02e6;

  public static final int zzsdk_finish_and_enter_game = 0x7f0f018c;

  public static final int zzsdk_finish_in_game = 0x7f0f018e;

  public static final int zzsdk_finish_register = 0x7f0f0211;

  public static final int zzsdk_floatview_bind_phone = 0x7f0f02bf;

  public static final int zzsdk_floatview_bind_phone_gift = 0x7f0f019c;

  public static final int zzsdk_floatview_click_check = 0x7f0f021a;

  public static final int zzsdk_floatview_click_shrink = 0x7f0f031a;

  public static final int zzsdk_floatview_club = 0x7f0f02f7;

  public static final int zzsdk_floatview_confirm_get_gift = 0x7f0f0312;

  public static final int zzsdk_floatview_current_phone = 0x7f0f02ca;

  public static final int zzsdk_floatview_drag_hide = 0x7f0f0268;

  public static final int zzsdk_floatview_fgr_no_data = 0x7f0f01d8;

  public static final int zzsdk_floatview_fgr_no_gift = 0x7f0f0284;

  public static final int zzsdk_floatview_fgr_no_received_gift = 0x7f0f0162;

  public static final int zzsdk_floatview_friend_game_record = 0x7f0f02e0;

  public static final int zzsdk_floatview_friend_game_record_friend_name = 0x7f0f023d;

  public static final int zzsdk_floatview_friend_game_record_phone = 0x7f0f0290;

  public static final int zzsdk_floatview_friend_game_record_server_name = 0x7f0f027f;

  public static final int zzsdk_floatview_get_contacts_failed = 0x7f0f0179;

  /**
   * Here the value sits on its own line, but it is still a single literal and therefore a
   * compile-time constant like the others. The line break changes nothing about inlining or
   * lookup.
   */
  public static final int zzsdk_floatview_get_gift =

      0x7f0f0160;

  /**
   * The floatview gift entries that follow each have their own ID, one per status or label. A
   * screen that shows these states has to choose the matching field for each case; the IDs are not
   * contiguous and cannot be stepped through.
   */
  public static final int zzsdk_floatview_get_gift_and_code_copy_success = 0x7f0f01c0;

  public static final int zzsdk_floatview_get_gift_item_status_receive = 0x7f0f0167;

  public static final int zzsdk_floatview_get_gift_item_status_received = 0x7f0f01b1;

  public static final int zzsdk_floatview_get_gift_item_status_view = 0x7f0f02d7;

  public static final int zzsdk_floatview_get_gift_status_fail = 0x7f0f01ea;

  public static final int zzsdk_floatview_gift = 0x7f0f0332;

  public static final int zzsdk_floatview_gift_charge_amount = 0x7f0f029c;

  public static final int zzsdk_floatview_gift_code_copy_success = 0x7f0f0243;

  public static final int zzsdk_floatview_gift_content = 0x7f0f027b;

  public static final int zzsdk_floatview_gift_deadline = 0x7f0f022e;

  public static final int zzsdk_floatview_gift_device_receive_limit = 0x7f0f01de;

  public static final int zzsdk_floatview_gift_instructions = 0x7f0f0293;

  public static final int zzsdk_floatview_gift_pick_condition = 0x7f0f0209;

  public static final int zzsdk_floatview_gift_pick_failed = 0x7f0f015c;

  public static final int zzsdk_floatview_gift_pick_success = 0x7f0f028d;

  public static final int zzsdk_floatview_gift_pick_time = 0x7f0f0184;

  public static final int zzsdk_floatview_gift_rmb = 0x7f0f01a0;

  public static final int zzsdk_floatview_gift_uid_receive_limit = 0x7f0f01e1;

  public static final int zzsdk_floatview_gift_value = 0x7f0f0281;

  public static final int zzsdk_floatview_has_new_gift = 0x7f0f019b;

  public static final int zzsdk_floatview_look_more = 0x7f0f024a;

  public static final int zzsdk_floatview_mine = 0x7f0f02f9;

  public static final int zzsdk_floatview_my_gift = 0x7f0f0321;

  public static final int zzsdk_floatview_my_gift_copy = 0x7f0f016f;

  public static final int zzsdk_floatview_not_show_again = 0x7f0f025b;

  public static final int zzsdk_floatview_setting_display_to_friend = 0x7f0f0255;

  public static final int zzsdk_floatview_setting_relogin_show_float = 0x7f0f0239;

  public static final int zzsdk_floatview_setting_show_floatview = 0x7f0f0260;

  /**
   * As with zzsdk_floatview_get_gift, the split declaration is only formatting. The constant still
   * equals 0x7f0f0306 and is inlined into callers in the same way.
   */
  public static final int zzsdk_floatview_share =

      0x7f0f0306;

  public static final int zzsdk_floatview_verify_gift = 0x7f0f0236;

  public static final int zzsdk_floatview_wiki = 0x7f0f02a9;

  public static final int zzsdk_floatview_wiki_upper = 0x7f0f02cc;

  /**
   * The yml_detail_game_* fields share a long common prefix, but their values are spread across
   * the table, from 0x7f0f015d to 0x7f0f0336, so the shared prefix gives no ordering of the IDs.
   */
  public static final int zzsdk_floatview_yml_detail_game_gift_code = 0x7f0f0187;

  public static final int zzsdk_floatview_yml_detail_game_gift_condition = 0x7f0f0256;

  public static final int zzsdk_floatview_yml_detail_game_gift_content = 0x7f0f02a8;

  public static final int zzsdk_floatview_yml_detail_game_gift_deadline = 0x7f0f0336;

  public static final int zzsdk_floatview_yml_detail_game_gift_download = 0x7f0f028b;

  public static final int zzsdk_floatview_yml_detail_game_gift_download_game = 0x7f0f02fa;

  public static final int zzsdk_floatview_yml_detail_game_gift_inactivated = 0x7f0f0202;

  public static final int zzsdk_floatview_yml_detail_game_gift_name = 0x7f0f022f;

  public static final int zzsdk_floatview_yml_detail_game_gift_open_web_page = 0x7f0f015d;

  public static final int zzsdk_floatview_yml_detail_game_gift_tips = 0x7f0f01ae;

  public static final int zzsdk_floatview_yml_detail_game_gift_title = 0x7f0f02c6;

  public static final int zzsdk_floatview_yml_detail_game_gift_value = 0x7f0f01c4;

  public static final int zzsdk_floatview_yml_detail_game_introduction = 0x7f0f02e2;

  public static final int zzsdk_floatview_yml_detail_game_video = 0x7f0f0302;

  public static final int zzsdk_floatview_yml_detail_null_introduction = 0x7f0f0173;

  public static final int zzsdk_floatview_you_may_like = 0x7f0f02f2;

  public static final int zzsdk_forget_pwd = 0x7f0f01a5;

  public static final int zzsdk_forget_pwd_tip = 0x7f0f02a0;

  public static final int zzsdk_found_pwd = 0x7f0f01bf;

  public static final int zzsdk_game_account = 0x7f0f01eb;

  public static final int zzsdk_get_audio_code = 0x7f0f0205;

  public static final int zzsdk_get_audio_code_tip = 0x7f0f0234;

  public static final int zzsdk_get_code = 0x7f0f02df;

  public static final int zzsdk_get_code_succeed = 0x7f0f01db;

  public static final int zzsdk_get_code_time_ = 0x7f0f02e8;

  public static final int zzsdk_get_contact_failed = 0x7f0f017f;

  public static final int zzsdk_get_email_code_succeed = 0x7f0f030c;

  public static final int zzsdk_get_info_fail = 0x7f0f030b;

  public static final int zzsdk_get_sms_code = 0x7f0f0186;

  public static final int zzsdk_get_voice_code_failed = 0x7f0f0231;

  /**
   * Each gift_realname field with a _hint suffix has an ID separate from its base field (for
   * example 0x7f0f027d and 0x7f0f0257 for the code pair). A form that sets both a label and a hint
   * therefore needs two lookups.
   */
  public static final int zzsdk_gift_realname_code = 0x7f0f027d;

  public static final int zzsdk_gift_realname_code_hint = 0x7f0f0257;

  public static final int zzsdk_gift_realname_idcard = 0x7f0f031d;

  public static final int zzsdk_gift_realname_idcard_hint = 0x7f0f0183;

  public static final int zzsdk_gift_realname_name = 0x7f0f016b;

  public static final int zzsdk_gift_realname_name_hint = 0x7f0f023a;

  public static final int zzsdk_gift_realname_phone = 0x7f0f020b;

  public static final int zzsdk_gift_realname_phone_hint = 0x7f0f021b;

  public static final int zzsdk_gift_realname_reg = 0x7f0f026e;

  public static final int zzsdk_gift_realname_success_tip = 0x7f0f02c0;

  public static final int zzsdk_gift_realname_tip = 0x7f0f01f5;

  public static final int zzsdk_gift_realname_tip_2 = 0x7f0f0334;

  public static final int zzsdk_gift_realname_title = 0x7f0f023b;

  public static final int zzsdk_go_real_name = 0x7f0f0194;

  public static final int zzsdk_help_center = 0x7f0f025d;

  public static final int zzsdk_help_dialing = 0x7f0f0223;

  public static final int zzsdk_help_support = 0x7f0f01b8;

  public static final int zzsdk_help_version = 0x7f0f0175;

  public static final int zzsdk_hero_entertainment_privacy_policy = 0x7f0f0283;

  public static final int zzsdk_hero_entertainment_user_agreement = 0x7f0f0267;

  public static final int zzsdk_hide = 0x7f0f0263;

  public static final int zzsdk_hint_edit_account = 0x7f0f0286;

  public static final int zzsdk_hint_edit_card_num = 0x7f0f033d;

  public static final int zzsdk_hint_edit_email = 0x7f0f0298;

  public static final int zzsdk_hint_edit_gold_code = 0x7f0f01e9;

  public static final int zzsdk_hint_edit_gold_phone = 0x7f0f0289;

  public static final int zzsdk_hint_edit_name = 0x7f0f01f1;

  public static final int zzsdk_hint_edit_new_pwd = 0x7f0f0230;

  public static final int zzsdk_hint_edit_phone = 0x7f0f0208;

  public static final int zzsdk_hint_edit_phone_code = 0x7f0f02f6;

  public static final int zzsdk_hint_edit_pwd = 0x7f0f018a;

  public static final int zzsdk_hykb = 0x7f0f0282;

  public static final int zzsdk_i_consider_again = 0x7f0f027c;

  /**
   * Four variants follow: zzsdk_i_know, zzsdk_i_know2, and a _with_count_down form of each. Each
   * has its own ID (0x7f0f0222, 0x7f0f0330, 0x7f0f02fe, 0x7f0f02c1), so a countdown caller has to
   * choose the variant explicitly rather than derive it from the base ID.
   */
  public static final int zzsdk_i_know = 0x7f0f0222;

  public static final int zzsdk_i_know2 = 0x7f0f0330;

  public static final int zzsdk_i_know2_with_count_down = 0x7f0f02fe;

  public static final int zzsdk_i_know_with_count_down = 0x7f0f02c1;

  public static final int zzsdk_idcard_rule = 0x7f0f02af;

  public static final int zzsdk_in_loading = 0x7f0f0272;

  public static final int zzsdk_info_contact = 0x7f0f033b;

  public static final int zzsdk_info_idcard = 0x7f0f02d8;

  public static final int zzsdk_info_notes = 0x7f0f0229;

  public static final int zzsdk_info_realname = 0x7f0f01f4;

  public static final int zzsdk_input_email = 0x7f0f0228;

  public static final int zzsdk_install_failed = 0x7f0f01a7;

  public static final int zzsdk_kf_email = 0x7f0f02ac;

  public static final int zzsdk_kf_phone = 0x7f0f020e;

  public static final int zzsdk_kf_qq = 0x7f0f0244;

  public static final int zzsdk_kf_wechat = 0x7f0f0328;

  public static final int zzsdk_kick_off_desc = 0x7f0f019d;

  public static final int zzsdk_kindly_reminder = 0x7f0f02ae;

  public static final int zzsdk_kindly_reminder_tip = 0x7f0f02ec;

  public static final int zzsdk_kindly_reminder_tip2 = 0x7f0f025f;

  public static final int zzsdk_last_apply_time = 0x7f0f0191;

  /**
   * zzsdk_last_login and zzsdk_last_login2 are two separate entries (0x7f0f026c and 0x7f0f01ab).
   * Callers pick one by name; the suffix does not point to any fallback from one to the other.
   */
  public static final int zzsdk_last_login = 0x7f0f026c;

  public static final int zzsdk_last_login2 = 0x7f0f01ab;

  public static final int zzsdk_later = 0x7f0f0235;

  public static final int zzsdk_loading_hard = 0x7f0f0288;

  public static final int zzsdk_login = 0x7f0f02f8;

  public static final int zzsdk_login_code_format = 0x7f0f0311;

  public static final int zzsdk_login_game = 0x7f0f02b6;

  public static final int zzsdk_login_get_code = 0x7f0f02bc;

  /**
   * The login_history_* entries are separate IDs with no shared numeric base. Code that fills a
   * history list refers to each label by its own field.
   */
  public static final int zzsdk_login_history_choose_account = 0x7f0f028a;

  public static final int zzsdk_login_history_current_login = 0x7f0f0340;

  public static final int zzsdk_login_history_last_login = 0x7f0f0204;

  public static final int zzsdk_login_history_manage = 0x7f0f0238;

  public static final int zzsdk_login_history_manage_finish = 0x7f0f0242;

  public static final int zzsdk_login_history_switch_account = 0x7f0f01ba;

  public static final int zzsdk_login_init_retry = 0x7f0f0168;

  public static final int zzsdk_login_input_number = 0x7f0f01d3;

  public static final int zzsdk_login_input_number_code = 0x7f0f02bd;

  public static final int zzsdk_login_loading = 0x7f0f0189;

  public static final int zzsdk_login_no_pwd = 0x7f0f02f5;

  public static final int zzsdk_login_no_pwd_error = 0x7f0f0226;

  public static final int zzsdk_login_no_pwd_input_phone = 0x7f0f0232;

  public static final int zzsdk_login_one_click = 0x7f0f023e;

  public static final int zzsdk_login_one_click2 = 0x7f0f02a4;

  public static final int zzsdk_login_other_type = 0x7f0f01a2;

  /**
   * The agree, not_agree and title entries for the protocol tip are three independent IDs. Because
   * they are plain ints, nothing stops a caller from putting the title ID where the agree text
   * belongs.
   */
  public static final int zzsdk_login_protocol_tip_agree = 0x7f0f0323;

  public static final int zzsdk_login_protocol_tip_not_agree = 0x7f0f02e3;

  public static final int zzsdk_login_protocol_tip_title = 0x7f0f0214;

  public static final int zzsdk_login_real_name_agree = 0x7f0f02b8;

  public static final int zzsdk_login_real_name_check = 0x7f0f01b4;

  public static final int zzsdk_login_real_name_not_agree = 0x7f0f0265;

  public static final int zzsdk_login_real_name_switch_account = 0x7f0f02c4;

  public static final int zzsdk_login_the_phone = 0x7f0f0174;

  public static final int zzsdk_logout_pass_card = 0x7f0f01ef;

  public static final int zzsdk_logout_pass_card_tips = 0x7f0f02ad;

  public static final int zzsdk_logout_sub_account_tips = 0x7f0f033f;

  public static final int zzsdk_logoutint_notice = 0x7f0f01aa;

  public static final int zzsdk_miss_account_warn = 0x7f0f029d;

  public static final int zzsdk_modify_failed = 0x7f0f01dd;

  public static final int zzsdk_modify_pwd = 0x7f0f0165;

  /**
   * zzsdk_modify_pwd_loading (0x7f0f01d6) and zzsdk_modity_pwd_loading (0x7f0f02c7) are both
   * declared and have different values. Removing or merging either one breaks every caller
   * compiled against it.
   */
  public static final int zzsdk_modify_pwd_loading = 0x7f0f01d6;

  public static final int zzsdk_modify_real_name = 0x7f0f023c;

  public static final int zzsdk_modify_real_name_info = 0x7f0f0339;

  public static final int zzsdk_modify_success = 0x7f0f02cf;

  /**
   * Keep this name as spelled. It resolves only to 0x7f0f02c7, and a caller that means the
   * zzsdk_modify_ form must reference that field instead.
   */
  public static final int zzsdk_modity_pwd_loading = 0x7f0f02c7;

  public static final int zzsdk_more_game = 0x7f0f024e;

  public static final int zzsdk_more_pay_type = 0x7f0f01c7;

  public static final int zzsdk_network_error_retry_login = 0x7f0f02d6;

  public static final int zzsdk_next_gold_step = 0x7f0f0271;

  public static final int zzsdk_next_step = 0x7f0f032c;

  public static final int zzsdk_next_time = 0x7f0f0188;

  public static final int zzsdk_no_bind_phone = 0x7f0f016d;

  public static final int zzsdk_no_phone_tip = 0x7f0f0212;

  public static final int zzsdk_no_upgrade_account = 0x7f0f02da;

  public static final int zzsdk_not_get_code = 0x7f0f0185;

  public static final int zzsdk_not_select_login_account = 0x7f0f01be;

  public static final int zzsdk_other_login = 0x7f0f0292;

  public static final int zzsdk_other_method = 0x7f0f02dc;

  public static final int zzsdk_password = 0x7f0f0181;

  public static final int zzsdk_password_digits = 0x7f0f0320;

  public static final int zzsdk_password_tip = 0x7f0f0315;

  public static final int zzsdk_pay_amount = 0x7f0f02b5;

  public static final int zzsdk_people_appeal = 0x7f0f01e6;

  public static final int zzsdk_phone_account = 0x7f0f016a;

  public static final int zzsdk_phone_bind = 0x7f0f01b6;

  public static final int zzsdk_phone_login = 0x7f0f032d;

  public static final int zzsdk_phone_number_is_err = 0x7f0f029b;

  public static final int zzsdk_phone_number_verify = 0x7f0f02e5;

  public static final int zzsdk_phone_reg = 0x7f0f018b;

  public static final int zzsdk_phone_same = 0x7f0f01f3;

  /**
   * The field name is used exactly as written, and its _common sibling just below has a separate
   * ID (0x7f0f01f7 and 0x7f0f0163). References from XML must use this same spelling.
   */
  public static final int zzsdk_platform_accout = 0x7f0f01f7;

  public static final int zzsdk_platform_accout_common = 0x7f0f0163;

  public static final int zzsdk_play_account_reg = 0x7f0f01b7;

  public static final int zzsdk_please_input_code = 0x7f0f0195;

  public static final int zzsdk_please_input_email_code = 0x7f0f0206;

  public static final int zzsdk_problem_account = 0x7f0f02b0;

  public static final int zzsdk_problem_recharge = 0x7f0f01f2;

  public static final int zzsdk_props = 0x7f0f025c;

  public static final int zzsdk_protocol = 0x7f0f02fd;

  public static final int zzsdk_protocol_agree = 0x7f0f021f;

  public static final int zzsdk_protocol_common = 0x7f0f019f;

  public static final int zzsdk_protocol_content = 0x7f0f0240;

  public static final int zzsdk_protocol_hint = 0x7f0f018d;

  public static final int zzsdk_protocol_name = 0x7f0f01c8;

  public static final int zzsdk_protocol_not_agree = 0x7f0f01e8;

  public static final int zzsdk_protocol_public_hint = 0x7f0f0259;

  public static final int zzsdk_protocol_refuse = 0x7f0f01c2;

  public static final int zzsdk_protocol_shake_prompt = 0x7f0f019a;

  public static final int zzsdk_protocol_title = 0x7f0f033a;

  public static final int zzsdk_protocol_ultra = 0x7f0f0262;

  public static final int zzsdk_pwd_not_same = 0x7f0f029a;

  public static final int zzsdk_qq = 0x7f0f01ee;

  public static final int zzsdk_qq_qr = 0x7f0f02e1;

  public static final int zzsdk_quick_game = 0x7f0f032b;

  public static final int zzsdk_quick_login = 0x7f0f02d0;

  public static final int zzsdk_real_name = 0x7f0f02fb;

  public static final int zzsdk_real_name_hint = 0x7f0f0325;

  public static final int zzsdk_real_name_protocol = 0x7f0f028c;

  public static final int zzsdk_real_name_reg = 0x7f0f020f;

  public static final int zzsdk_real_name_reg_des = 0x7f0f0216;

  public static final int zzsdk_realname = 0x7f0f01dc;

  public static final int zzsdk_realname_info = 0x7f0f01b0;

  /**
   * zzsdk_realname_title and zzsdk_realname_title2 below, like zzsdk_realname_tip2 here, are
   * independent entries. A trailing digit in a name marks a separate resource, not an index that
   * can be computed from another ID.
   */
  public static final int zzsdk_realname_tip2 = 0x7f0f0304;

  public static final int zzsdk_realname_title = 0x7f0f01a8;

  public static final int zzsdk_realname_title2 = 0x7f0f027a;

  public static final int zzsdk_receive = 0x7f0f0258;

  public static final int zzsdk_recharge_instructions = 0x7f0f024f;

  public static final int zzsdk_recharge_money = 0x7f0f0253;

  public static final int zzsdk_recommend = 0x7f0f024b;

  public static final int zzsdk_register = 0x7f0f01e4;

  public static final int zzsdk_register_account = 0x7f0f0326;

  public static final int zzsdk_register_failed = 0x7f0f028e;

  public static final int zzsdk_register_success = 0x7f0f021c;

  public static final int zzsdk_request_err_tip = 0x7f0f0278;

  public static final int zzsdk_resend_code = 0x7f0f031e;

  public static final int zzsdk_reset_email = 0x7f0f0338;

  public static final int zzsdk_role_id = 0x7f0f01c1;

  public static final int zzsdk_save_account_to_phone = 0x7f0f02ff;

  public static final int zzsdk_save_pic_loading = 0x7f0f02ab;

  public static final int zzsdk_security_verify = 0x7f0f0274;

  public static final int zzsdk_select_login_type = 0x7f0f0180;

  public static final int zzsdk_select_sub_account = 0x7f0f0333;

  public static final int zzsdk_send_active_email = 0x7f0f017c;

  public static final int zzsdk_send_email_code = 0x7f0f02eb;

  public static final int zzsdk_send_message_to = 0x7f0f0241;

  public static final int zzsdk_send_register = 0x7f0f0192;

  public static final int zzsdk_set_account_password = 0x7f0f01ad;

  public static final int zzsdk_set_account_tip = 0x7f0f02c3;

  public static final int zzsdk_set_bind_email = 0x7f0f01d7;

  public static final int zzsdk_set_login_name = 0x7f0f01ff;

  public static final int zzsdk_set_new_password = 0x7f0f0313;

  public static final int zzsdk_set_password = 0x7f0f02cd;

  public static final int zzsdk_sina = 0x7f0f02ce;

  public static final int zzsdk_sub_tip = 0x7f0f0247;

  public static final int zzsdk_submit_certify = 0x7f0f032e;

  public static final int zzsdk_sure_delete = 0x7f0f01cd;

  public static final int zzsdk_surplus_time = 0x7f0f017d;

  public static final int zzsdk_switch_sub_account = 0x7f0f01a3;

  public static final int zzsdk_the_month_surplus = 0x7f0f0324;

  /**
   * zzsdk_tip (0x7f0f015f) and zzsdk_tishi (0x7f0f0207) are distinct entries despite serving as
   * short labels. Each resolves only to its own text.
   */
  public static final int zzsdk_tip = 0x7f0f015f;

  public static final int zzsdk_tip_bind_email_send = 0x7f0f01bc;

  public static final int zzsdk_tip_edit_email = 0x7f0f01ce;

  public static final int zzsdk_tip_email_error = 0x7f0f01ec;

  public static final int zzsdk_tip_tourist = 0x7f0f02dd;

  public static final int zzsdk_tishi = 0x7f0f0207;

  public static final int zzsdk_today_surplus = 0x7f0f02bb;

  /**
   * The tourist_* fields each carry their own ID; zzsdk_tourist (0x7f0f0280) and
   * zzsdk_tourist_account (0x7f0f0310) are not interchangeable, even though code could pass either
   * one to the same API without a compile error.
   */
  public static final int zzsdk_tourist = 0x7f0f0280;

  public static final int zzsdk_tourist_account = 0x7f0f0310;

  public static final int zzsdk_tourist_remaining_time_not_enough = 0x7f0f02ee;

  public static final int zzsdk_tourist_upgrade_account = 0x7f0f02ea;

  public static final int zzsdk_tourist_upgrade_login_account = 0x7f0f027e;

  public static final int zzsdk_tourist_upgrade_success = 0x7f0f02d2;

  public static final int zzsdk_tourist_upgrade_tip = 0x7f0f02a3;

  public static final int zzsdk_ultra_entertainment_privacy_policy = 0x7f0f01bd;

  public static final int zzsdk_ultra_entertainment_user_agreement = 0x7f0f01ca;

  public static final int zzsdk_un_logout_sub_account_tips = 0x7f0f02be;

  public static final int zzsdk_uname_login = 0x7f0f0297;

  public static final int zzsdk_uname_reg = 0x7f0f029e;

  public static final int zzsdk_unbind_platform_desc_txt = 0x7f0f0251;

  public static final int zzsdk_unknown = 0x7f0f020d;

  public static final int zzsdk_up_account = 0x7f0f023f;

  public static final int zzsdk_up_current_login = 0x7f0f01d0;

  public static final int zzsdk_up_my_game = 0x7f0f01c6;

  public static final int zzsdk_up_suggest = 0x7f0f021d;

  public static final int zzsdk_up_tourist = 0x7f0f01cf;

  /**
   * The upgrade entries from here to zzsdk_upgrade_now are five separate IDs. The _colon variant
   * is its own resource rather than the base text with a suffix added at run time.
   */
  public static final int zzsdk_upgrade = 0x7f0f02ef;

  public static final int zzsdk_upgrade_account = 0x7f0f0299;

  public static final int zzsdk_upgrade_account_colon = 0x7f0f0285;

  public static final int zzsdk_upgrade_account_tip = 0x7f0f02ba;

  public static final int zzsdk_upgrade_now = 0x7f0f0327;

  public static final int zzsdk_user_platform = 0x7f0f0225;

  public static final int zzsdk_username_to_login_tip = 0x7f0f017b;

  public static final int zzsdk_v_code_is_null = 0x7f0f01fd;

  public static final int zzsdk_verify_email = 0x7f0f0335;

  public static final int zzsdk_verify_fail = 0x7f0f0314;

  public static final int zzsdk_verify_message = 0x7f0f0210;

  public static final int zzsdk_verify_self = 0x7f0f02a2;

  public static final int zzsdk_wait = 0x7f0f01ac;

  /**
   * zzsdk_wechat, zzsdk_wechat_not_install and zzsdk_wechat_qr are three entries with IDs
   * 0x7f0f0245, 0x7f0f0308 and 0x7f0f015e. As with every field here, a caller turns one into text
   * only through a resource lookup at run time.
   */
  public static final int zzsdk_wechat = 0x7f0f0245;

  public static final int zzsdk_wechat_not_install = 0x7f0f0308;

  public static final int zzsdk_wechat_qr = 0x7f0f015e;

  public static final int zzsdk_your_account = 0x7f0f019e;

  public static final int zzsdk_your_bind_email = 0x7f0f02e7;

  /**
   * The last field sits alphabetically at the end and has value 0x7f0f01fe, which is not the
   * highest ID here; the highest is zzsdk_login_history_current_login at 0x7f0f0340, and the
   * lowest is status_bar_notification_info_overflow at 0x7f0f014a.
   */
  public static final int zzsdk_your_password = 0x7f0f01fe;

  /**
   * The private constructor is the only one, so no instance can be created from outside; all
   * access goes through the static fields.
   */
  private R$string() {}
}
