/*
 * Holds one int constant per named string resource, for code in com.ralsatec.official.alipay to
 * pass wherever a string resource id is expected. Nothing here runs when a caller reads a value:
 * every field is a compile-time constant that javac copies into each class reading it. The class
 * has no state and no call order, and its private constructor keeps it from ever being
 * instantiated. A value only finds the right text if the packaged resources use that same id, so
 * the numbers change together with those resources and never on their own.
 */
package com.ralsatec.official.alipay;

/**
 * Final and made only of static members, so the class is just a namespace; it cannot be
 * subclassed, and its fields cannot be shadowed by a subclass.
 */
public final class R$string {
  /**
   * Each field is static final and set from an int literal, which makes it a constant variable;
   * javac writes the literal itself into callers, so reading link_platform_dialog_title_str
   * compiles to 2131689894 in the caller's bytecode, and editing a value here changes nothing in
   * callers that are not recompiled as well.
   */
  public static final int link_platform_dialog_title_str = 2131689894;
  
  /**
   * Declaration order says nothing about numeric order: loading is 2131689897, declared after
   * 2131689894 and before status_bar_notification_info_overflow at 2131689802, so no code may find
   * a neighbouring id by adding to or subtracting from another.
   */
  public static final int loading = 2131689897;
  
  public static final int status_bar_notification_info_overflow = 2131689802;
  
  /**
   * Only this field and the two loading_go_ fields after it use a prefix outside the zzsdk_ set; a
   * caller must name the exact field, because a similar-looking name in another prefix group holds
   * an unrelated value.
   */
  public static final int aasdk_prefix_phone_number = 2131690271;
  
  /**
   * loading_go_auth is 2131690268 and loading_go_pay is 2131690263, so the two loading texts are
   * separate entries and swapping the field names in a caller swaps the text that is shown.
   */
  public static final int loading_go_auth = 2131690268;
  
  public static final int loading_go_pay = 2131690263;
  
  public static final int zzsdk_account = 2131690105;
  
  public static final int zzsdk_account_center = 2131689828;
  
  /**
   * The account-center tips come in bold and normal pairs per index, and all six values differ:
   * tips0 is 2131690241 and 2131689978, tips1 is 2131690089 and 2131690267, and tips2 is
   * 2131689923 and 2131690064, so each half of a pair has to be looked up on its own.
   */
  public static final int zzsdk_account_center_tips0_bold = 2131690241;
  
  public static final int zzsdk_account_center_tips0_normal = 2131689978;
  
  public static final int zzsdk_account_center_tips1_bold = 2131690089;
  
  public static final int zzsdk_account_center_tips1_normal = 2131690267;
  
  public static final int zzsdk_account_center_tips2_bold = 2131689923;
  
  public static final int zzsdk_account_center_tips2_normal = 2131690064;
  
  public static final int zzsdk_account_change_phone_success = 2131689909;
  
  public static final int zzsdk_account_delete_continue = 2131690119;
  
  /**
   * The numeric suffix does not follow the id: delete_tips1 is 2131690150, delete_tips2 is
   * 2131690149 and delete_tips3 is 2131690151, so a loop that builds ids from a counter would pick
   * the wrong entries.
   */
  public static final int zzsdk_account_delete_tips1 = 2131690150;
  
  public static final int zzsdk_account_delete_tips2 = 2131690149;
  
  public static final int zzsdk_account_delete_tips3 = 2131690151;
  
  public static final int zzsdk_account_failed_tip = 2131689957;
  
  public static final int zzsdk_account_into_special_char = 2131690016;
  
  public static final int zzsdk_account_login = 2131690249;
  
  public static final int zzsdk_account_logout = 2131689965;
  
  public static final int zzsdk_account_manage = 2131689846;
  
  public static final int zzsdk_account_not_allow_phone_number = 2131690262;
  
  public static final int zzsdk_account_pwd_verify = 2131689848;
  
  public static final int zzsdk_account_reg = 2131689854;
  
  public static final int zzsdk_account_safe = 2131690132;
  
  public static final int zzsdk_account_save_album = 2131689959;
  
  public static final int zzsdk_account_save_failed = 2131689940;
  
  /**
   * The _one and _two suffixes name separate entries with no numeric link: hint_one is 2131690206
   * and hint_two 2131690027, while reg_one is 2131689878 and reg_two 2131690184.
   */
  public static final int zzsdk_account_set_pwd_hint_one = 2131690206;
  
  public static final int zzsdk_account_set_pwd_hint_two = 2131690027;
  
  public static final int zzsdk_account_set_pwd_reg_one = 2131689878;
  
  public static final int zzsdk_account_set_pwd_reg_two = 2131690184;
  
  public static final int zzsdk_account_unbind_phone_success = 2131690195;
  
  public static final int zzsdk_add_common_used = 2131689968;
  
  public static final int zzsdk_add_new_account = 2131690101;
  
  public static final int zzsdk_agree_save_account_album = 2131690162;
  
  public static final int zzsdk_already_bind_phone = 2131690154;
  
  public static final int zzsdk_apply_time = 2131690095;
  
  /**
   * The auth_realname group holds six separate ids for the states its suffixes name; the bare
   * zzsdk_auth_realname is 2131689830 and none of the suffixed ids can be derived from it.
   */
  public static final int zzsdk_auth_realname = 2131689830;
  
  public static final int zzsdk_auth_realname_done = 2131689929;
  
  public static final int zzsdk_auth_realname_failed = 2131690221;
  
  public static final int zzsdk_auth_realname_gift = 2131690029;
  
  public static final int zzsdk_auth_realname_receive_gift = 2131690164;
  
  public static final int zzsdk_auth_realname_succeed = 2131689996;
  
  public static final int zzsdk_auto_login_tip = 2131690039;
  
  public static final int zzsdk_balance_desc = 2131689987;
  
  public static final int zzsdk_bind_account = 2131689980;
  
  public static final int zzsdk_bind_email = 2131689875;
  
  public static final int zzsdk_bind_email_next_tip = 2131690185;
  
  public static final int zzsdk_bind_email_send_fail = 2131690295;
  
  public static final int zzsdk_bind_email_send_success = 2131689842;
  
  public static final int zzsdk_bind_email_tip = 2131690091;
  
  public static final int zzsdk_bind_failed = 2131690134;
  
  public static final int zzsdk_bind_new_phone_tip = 2131690201;
  
  public static final int zzsdk_bind_other_method = 2131690187;
  
  /**
   * The bind_phone ids all differ: the bare zzsdk_bind_phone is 2131690247,
   * zzsdk_bind_phone_success is 2131690127 and zzsdk_bind_phone_succeed_tip is 2131690178, so the
   * success text and the success tip cannot stand in for one another.
   */
  public static final int zzsdk_bind_phone = 2131690247;
  
  public static final int zzsdk_bind_phone_bottom_tip = 2131690193;
  
  public static final int zzsdk_bind_phone_get_gift = 2131690225;
  
  public static final int zzsdk_bind_phone_now = 2131690060;
  
  public static final int zzsdk_bind_phone_succeed_tip = 2131690178;
  
  public static final int zzsdk_bind_phone_success = 2131690127;
  
  public static final int zzsdk_bind_phone_tip = 2131689984;
  
  public static final int zzsdk_bind_phone_title = 2131690240;
  
  public static final int zzsdk_bind_success_relogin = 2131690169;
  
  public static final int zzsdk_call_kf = 2131690068;
  
  public static final int zzsdk_call_kf_phone = 2131690078;
  
  public static final int zzsdk_call_you_later = 2131690074;
  
  /**
   * zzsdk_cancle is used under this exact spelling; every caller that refers to it has to match
   * the name as declared here.
   */
  public static final int zzsdk_cancle = 2131690096;
  
  public static final int zzsdk_card_hint = 2131690243;
  
  public static final int zzsdk_cd_card = 2131690020;
  
  public static final int zzsdk_change_account = 2131689938;
  
  public static final int zzsdk_change_account_password = 2131690090;
  
  public static final int zzsdk_change_other_card = 2131689994;
  
  /**
   * The change_phone group does not share values with the account_change_phone field above:
   * zzsdk_change_phone_success is 2131690008, while zzsdk_account_change_phone_success is
   * 2131689909.
   */
  public static final int zzsdk_change_phone = 2131690129;
  
  public static final int zzsdk_change_phone_commit = 2131690026;
  
  public static final int zzsdk_change_phone_fail = 2131690084;
  
  public static final int zzsdk_change_phone_info = 2131689931;
  
  public static final int zzsdk_change_phone_success = 2131690008;
  
  public static final int zzsdk_check_phone_succeed = 2131689889;
  
  public static final int zzsdk_choose_pay_type = 2131690196;
  
  public static final int zzsdk_coin_name = 2131690057;
  
  /**
   * Three privacy-policy ids sit apart under different prefixes: zzsdk_common_privacy_policy is
   * 2131690066, zzsdk_hero_entertainment_privacy_policy is 2131690115 and
   * zzsdk_ultra_entertainment_privacy_policy is 2131689917; the user-agreement ids follow the same
   * split.
   */
  public static final int zzsdk_common_privacy_policy = 2131690066;
  
  public static final int zzsdk_common_user_agreement = 2131690081;
  
  /**
   * zzsdk_confirm at 2131690007 and zzsdk_confirm_ at 2131689892 differ only by the trailing
   * underscore, so dropping or adding that underscore in a caller switches to another entry.
   */
  public static final int zzsdk_confirm = 2131690007;
  
  public static final int zzsdk_confirm_ = 2131689892;
  
  public static final int zzsdk_confirm_modify = 2131690099;
  
  public static final int zzsdk_confirm_reset_email = 2131690255;
  
  public static final int zzsdk_confirm_reset_email_tip = 2131690224;
  
  public static final int zzsdk_contact_kefu = 2131690163;
  
  public static final int zzsdk_copy_public_wechat = 2131690253;
  
  /**
   * zzsdk_count_down is 2131689974 and zzsdk_count_down_new is 2131690023; the _new field is an
   * entry of its own, not a later value written over the old one.
   */
  public static final int zzsdk_count_down = 2131689974;
  
  public static final int zzsdk_count_down_new = 2131690023;
  
  public static final int zzsdk_current_phone_number = 2131689937;
  
  public static final int zzsdk_delete_account = 2131690217;
  
  public static final int zzsdk_delete_tip = 2131690236;
  
  public static final int zzsdk_email_forget_pwd_tip = 2131689913;
  
  public static final int zzsdk_encounter_problem = 2131690103;
  
  /**
   * zzsdk_encounter_problems at 2131689955 and zzsdk_encounter_problem at 2131690103 differ only
   * by the plural s, so that one letter decides which entry a caller gets.
   */
  public static final int zzsdk_encounter_problems = 2131689955;
  
  public static final int zzsdk_enter_game = 2131690061;
  
  public static final int zzsdk_execute_time = 2131690086;
  
  public static final int zzsdk_exit_game = 2131690282;
  
  public static final int zzsdk_exit_game_recommendation_download = 2131690212;
  
  public static final int zzsdk_exit_game_recommendation_start_game = 2131690228;
  
  public static final int zzsdk_exit_game_tip = 2131689850;
  
  public static final int zzsdk_exit_pass_card = 2131689977;
  
  public static final int zzsdk_exit_tip = 2131689952;
  
  public static final int zzsdk_find_pwd_tip = 2131690014;
  
  /**
   * The 2 suffix marks a separate entry: zzsdk_findpwd_people is 2131690264 and
   * zzsdk_findpwd_people2 is 2131690214.
   */
  public static final int zzsdk_findpwd_people = 2131690264;
  
  public static final int zzsdk_findpwd_people2 = 2131690214;
  
  public static final int zzsdk_finish_and_enter_game = 2131689868;
  
  public static final int zzsdk_finish_in_game = 2131689870;
  
  public static final int zzsdk_finish_register = 2131690001;
  
  /**
   * The floatview group is the largest block in the class and keeps its declaration order
   * alphabetical by name; the values within it still jump around, such as 2131690175 and then
   * 2131689884 for the next field.
   */
  public static final int zzsdk_floatview_bind_phone = 2131690175;
  
  public static final int zzsdk_floatview_bind_phone_gift = 2131689884;
  
  public static final int zzsdk_floatview_click_check = 2131690010;
  
  public static final int zzsdk_floatview_click_shrink = 2131690266;
  
  public static final int zzsdk_floatview_club = 2131690231;
  
  public static final int zzsdk_floatview_confirm_get_gift = 2131690258;
  
  public static final int zzsdk_floatview_current_phone = 2131690186;
  
  public static final int zzsdk_floatview_drag_hide = 2131690088;
  
  public static final int zzsdk_floatview_fgr_no_data = 2131689944;
  
  public static final int zzsdk_floatview_fgr_no_gift = 2131690116;
  
  public static final int zzsdk_floatview_fgr_no_received_gift = 2131689826;
  
  public static final int zzsdk_floatview_friend_game_record = 2131690208;
  
  public static final int zzsdk_floatview_friend_game_record_friend_name = 2131690045;
  
  public static final int zzsdk_floatview_friend_game_record_phone = 2131690128;
  
  public static final int zzsdk_floatview_friend_game_record_server_name = 2131690111;
  
  public static final int zzsdk_floatview_get_contacts_failed = 2131689849;
  
  public static final int zzsdk_floatview_get_gift = 2131689824;
  
  public static final int zzsdk_floatview_get_gift_and_code_copy_success = 2131689920;
  
  /**
   * The three gift item status ids, receive 2131689831, received 2131689905 and view 2131690199,
   * are separate entries, so a caller switching on a status needs one field per case.
   */
  public static final int zzsdk_floatview_get_gift_item_status_receive = 2131689831;
  
  public static final int zzsdk_floatview_get_gift_item_status_received = 2131689905;
  
  public static final int zzsdk_floatview_get_gift_item_status_view = 2131690199;
  
  public static final int zzsdk_floatview_get_gift_status_fail = 2131689962;
  
  public static final int zzsdk_floatview_gift = 2131690290;
  
  public static final int zzsdk_floatview_gift_charge_amount = 2131690140;
  
  public static final int zzsdk_floatview_gift_code_copy_success = 2131690051;
  
  public static final int zzsdk_floatview_gift_content = 2131690107;
  
  public static final int zzsdk_floatview_gift_deadline = 2131690030;
  
  public static final int zzsdk_floatview_gift_device_receive_limit = 2131689950;
  
  public static final int zzsdk_floatview_gift_instructions = 2131690131;
  
  public static final int zzsdk_floatview_gift_pick_condition = 2131689993;
  
  public static final int zzsdk_floatview_gift_pick_failed = 2131689820;
  
  public static final int zzsdk_floatview_gift_pick_success = 2131690125;
  
  public static final int zzsdk_floatview_gift_pick_time = 2131689860;
  
  public static final int zzsdk_floatview_gift_rmb = 2131689888;
  
  public static final int zzsdk_floatview_gift_uid_receive_limit = 2131689953;
  
  public static final int zzsdk_floatview_gift_value = 2131690113;
  
  public static final int zzsdk_floatview_has_new_gift = 2131689883;
  
  public static final int zzsdk_floatview_look_more = 2131690058;
  
  public static final int zzsdk_floatview_mine = 2131690233;
  
  public static final int zzsdk_floatview_my_gift = 2131690273;
  
  public static final int zzsdk_floatview_my_gift_copy = 2131689839;
  
  public static final int zzsdk_floatview_not_show_again = 2131690075;
  
  public static final int zzsdk_floatview_setting_display_to_friend = 2131690069;
  
  public static final int zzsdk_floatview_setting_relogin_show_float = 2131690041;
  
  public static final int zzsdk_floatview_setting_show_floatview = 2131690080;
  
  public static final int zzsdk_floatview_share = 2131690246;
  
  public static final int zzsdk_floatview_verify_gift = 2131690038;
  
  /**
   * zzsdk_floatview_wiki at 2131690153 and zzsdk_floatview_wiki_upper at 2131690188 are two
   * entries; a caller needing the _upper form has to name that field rather than change the case
   * of the other entry's text at run time.
   */
  public static final int zzsdk_floatview_wiki = 2131690153;
  
  public static final int zzsdk_floatview_wiki_upper = 2131690188;
  
  /**
   * The yml_detail names are used as they stand; the fields from here to
   * zzsdk_floatview_yml_detail_null_introduction are thirteen separate ids, with no shared base
   * id.
   */
  public static final int zzsdk_floatview_yml_detail_game_gift_code = 2131689863;
  
  public static final int zzsdk_floatview_yml_detail_game_gift_condition = 2131690070;
  
  public static final int zzsdk_floatview_yml_detail_game_gift_content = 2131690152;
  
  public static final int zzsdk_floatview_yml_detail_game_gift_deadline = 2131690294;
  
  public static final int zzsdk_floatview_yml_detail_game_gift_download = 2131690123;
  
  public static final int zzsdk_floatview_yml_detail_game_gift_download_game = 2131690234;
  
  public static final int zzsdk_floatview_yml_detail_game_gift_inactivated = 2131689986;
  
  public static final int zzsdk_floatview_yml_detail_game_gift_name = 2131690031;
  
  public static final int zzsdk_floatview_yml_detail_game_gift_open_web_page = 2131689821;
  
  public static final int zzsdk_floatview_yml_detail_game_gift_tips = 2131689902;
  
  public static final int zzsdk_floatview_yml_detail_game_gift_title = 2131690182;
  
  public static final int zzsdk_floatview_yml_detail_game_gift_value = 2131689924;
  
  public static final int zzsdk_floatview_yml_detail_game_introduction = 2131690210;
  
  public static final int zzsdk_floatview_yml_detail_game_video = 2131690242;
  
  public static final int zzsdk_floatview_yml_detail_null_introduction = 2131689843;
  
  public static final int zzsdk_floatview_you_may_like = 2131690226;
  
  public static final int zzsdk_forget_pwd = 2131689893;
  
  public static final int zzsdk_forget_pwd_tip = 2131690144;
  
  public static final int zzsdk_found_pwd = 2131689919;
  
  public static final int zzsdk_game_account = 2131689963;
  
  public static final int zzsdk_get_audio_code = 2131689989;
  
  public static final int zzsdk_get_audio_code_tip = 2131690036;
  
  public static final int zzsdk_get_code = 2131690207;
  
  public static final int zzsdk_get_code_succeed = 2131689947;
  
  public static final int zzsdk_get_code_time_ = 2131690216;
  
  public static final int zzsdk_get_contact_failed = 2131689855;
  
  public static final int zzsdk_get_email_code_succeed = 2131690252;
  
  public static final int zzsdk_get_info_fail = 2131690251;
  
  public static final int zzsdk_get_sms_code = 2131689862;
  
  public static final int zzsdk_get_voice_code_failed = 2131690033;
  
  /**
   * The gift_realname fields come in label and _hint pairs, such as code 2131690109 with code_hint
   * 2131690071; each half of a pair is its own entry.
   */
  public static final int zzsdk_gift_realname_code = 2131690109;
  
  public static final int zzsdk_gift_realname_code_hint = 2131690071;
  
  public static final int zzsdk_gift_realname_idcard = 2131690269;
  
  public static final int zzsdk_gift_realname_idcard_hint = 2131689859;
  
  public static final int zzsdk_gift_realname_name = 2131689835;
  
  public static final int zzsdk_gift_realname_name_hint = 2131690042;
  
  public static final int zzsdk_gift_realname_phone = 2131689995;
  
  public static final int zzsdk_gift_realname_phone_hint = 2131690011;
  
  public static final int zzsdk_gift_realname_reg = 2131690094;
  
  public static final int zzsdk_gift_realname_success_tip = 2131690176;
  
  /**
   * zzsdk_gift_realname_tip is 2131689973 and zzsdk_gift_realname_tip_2 is 2131690292, while
   * zzsdk_kindly_reminder_tip2 below has no underscore before the 2, so the suffix style differs
   * between groups and each name must be copied exactly.
   */
  public static final int zzsdk_gift_realname_tip = 2131689973;
  
  public static final int zzsdk_gift_realname_tip_2 = 2131690292;
  
  public static final int zzsdk_gift_realname_title = 2131690043;
  
  public static final int zzsdk_go_real_name = 2131689876;
  
  public static final int zzsdk_help_center = 2131690077;
  
  public static final int zzsdk_help_dialing = 2131690019;
  
  public static final int zzsdk_help_support = 2131689912;
  
  public static final int zzsdk_help_version = 2131689845;
  
  public static final int zzsdk_hero_entertainment_privacy_policy = 2131690115;
  
  public static final int zzsdk_hero_entertainment_user_agreement = 2131690087;
  
  public static final int zzsdk_hide = 2131690083;
  
  public static final int zzsdk_hint_edit_account = 2131690118;
  
  public static final int zzsdk_hint_edit_card_num = 2131690301;
  
  public static final int zzsdk_hint_edit_email = 2131690136;
  
  public static final int zzsdk_hint_edit_gold_code = 2131689961;
  
  public static final int zzsdk_hint_edit_gold_phone = 2131690121;
  
  public static final int zzsdk_hint_edit_name = 2131689969;
  
  public static final int zzsdk_hint_edit_new_pwd = 2131690032;
  
  public static final int zzsdk_hint_edit_phone = 2131689992;
  
  public static final int zzsdk_hint_edit_phone_code = 2131690230;
  
  public static final int zzsdk_hint_edit_pwd = 2131689866;
  
  public static final int zzsdk_hykb = 2131690114;
  
  public static final int zzsdk_i_consider_again = 2131690108;
  
  /**
   * Four related ids are all distinct: zzsdk_i_know is 2131690018, zzsdk_i_know2 is 2131690288,
   * zzsdk_i_know2_with_count_down is 2131690238 and zzsdk_i_know_with_count_down is 2131690177, so
   * adding the count-down variant means switching to another field, not changing the same entry.
   */
  public static final int zzsdk_i_know = 2131690018;
  
  public static final int zzsdk_i_know2 = 2131690288;
  
  public static final int zzsdk_i_know2_with_count_down = 2131690238;
  
  public static final int zzsdk_i_know_with_count_down = 2131690177;
  
  public static final int zzsdk_idcard_rule = 2131690159;
  
  public static final int zzsdk_in_loading = 2131690098;
  
  public static final int zzsdk_info_contact = 2131690299;
  
  public static final int zzsdk_info_idcard = 2131690200;
  
  public static final int zzsdk_info_notes = 2131690025;
  
  public static final int zzsdk_info_realname = 2131689972;
  
  public static final int zzsdk_input_email = 2131690024;
  
  public static final int zzsdk_install_failed = 2131689895;
  
  public static final int zzsdk_kf_email = 2131690156;
  
  public static final int zzsdk_kf_phone = 2131689998;
  
  /**
   * The four kf_ ids, email 2131690156, phone 2131689998, qq 2131690052 and wechat 2131690280, are
   * apart from zzsdk_call_kf_phone at 2131690078, which has its own value.
   */
  public static final int zzsdk_kf_qq = 2131690052;
  
  public static final int zzsdk_kf_wechat = 2131690280;
  
  public static final int zzsdk_kick_off_desc = 2131689885;
  
  public static final int zzsdk_kindly_reminder = 2131690158;
  
  public static final int zzsdk_kindly_reminder_tip = 2131690220;
  
  public static final int zzsdk_kindly_reminder_tip2 = 2131690079;
  
  public static final int zzsdk_last_apply_time = 2131689873;
  
  /**
   * zzsdk_last_login at 2131690092, zzsdk_last_login2 at 2131689899 and
   * zzsdk_login_history_last_login at 2131689988 are three separate entries despite their similar
   * names.
   */
  public static final int zzsdk_last_login = 2131690092;
  
  public static final int zzsdk_last_login2 = 2131689899;
  
  public static final int zzsdk_later = 2131690037;
  
  public static final int zzsdk_loading_hard = 2131690120;
  
  public static final int zzsdk_login = 2131690232;
  
  public static final int zzsdk_login_code_format = 2131690257;
  
  public static final int zzsdk_login_game = 2131690166;
  
  public static final int zzsdk_login_get_code = 2131690172;
  
  /**
   * The login_history ids form one group by name only; choose_account is 2131690122 and
   * current_login is 2131690304, with no shared base to compute the others from.
   */
  public static final int zzsdk_login_history_choose_account = 2131690122;
  
  public static final int zzsdk_login_history_current_login = 2131690304;
  
  public static final int zzsdk_login_history_last_login = 2131689988;
  
  public static final int zzsdk_login_history_manage = 2131690040;
  
  public static final int zzsdk_login_history_manage_finish = 2131690050;
  
  public static final int zzsdk_login_history_switch_account = 2131689914;
  
  public static final int zzsdk_login_init_retry = 2131689832;
  
  public static final int zzsdk_login_input_number = 2131689939;
  
  public static final int zzsdk_login_input_number_code = 2131690173;
  
  public static final int zzsdk_login_loading = 2131689865;
  
  public static final int zzsdk_login_no_pwd = 2131690229;
  
  public static final int zzsdk_login_no_pwd_error = 2131690022;
  
  public static final int zzsdk_login_no_pwd_input_phone = 2131690034;
  
  /**
   * zzsdk_login_one_click is 2131690046 and zzsdk_login_one_click2 is 2131690148; both stay in the
   * class, and a caller picks one by name.
   */
  public static final int zzsdk_login_one_click = 2131690046;
  
  public static final int zzsdk_login_one_click2 = 2131690148;
  
  public static final int zzsdk_login_other_type = 2131689890;
  
  public static final int zzsdk_login_protocol_tip_agree = 2131690275;
  
  public static final int zzsdk_login_protocol_tip_not_agree = 2131690211;
  
  public static final int zzsdk_login_protocol_tip_title = 2131690004;
  
  public static final int zzsdk_login_real_name_agree = 2131690168;
  
  public static final int zzsdk_login_real_name_check = 2131689908;
  
  public static final int zzsdk_login_real_name_not_agree = 2131690085;
  
  public static final int zzsdk_login_real_name_switch_account = 2131690180;
  
  public static final int zzsdk_login_the_phone = 2131689844;
  
  public static final int zzsdk_logout_pass_card = 2131689967;
  
  public static final int zzsdk_logout_pass_card_tips = 2131690157;
  
  public static final int zzsdk_logout_sub_account_tips = 2131690303;
  
  public static final int zzsdk_logoutint_notice = 2131689898;
  
  public static final int zzsdk_miss_account_warn = 2131690141;
  
  public static final int zzsdk_modify_failed = 2131689949;
  
  /**
   * zzsdk_modify_pwd_loading at 2131689942 and zzsdk_modity_pwd_loading at 2131690183 are two
   * different entries, so a caller spelling either name gets its own value and the two are never
   * interchangeable.
   */
  public static final int zzsdk_modify_pwd = 2131689829;
  
  public static final int zzsdk_modify_pwd_loading = 2131689942;
  
  public static final int zzsdk_modify_real_name = 2131690044;
  
  public static final int zzsdk_modify_real_name_info = 2131690297;
  
  public static final int zzsdk_modify_success = 2131690191;
  
  public static final int zzsdk_modity_pwd_loading = 2131690183;
  
  public static final int zzsdk_more_game = 2131690062;
  
  public static final int zzsdk_more_pay_type = 2131689927;
  
  public static final int zzsdk_network_error_retry_login = 2131690198;
  
  public static final int zzsdk_next_gold_step = 2131690097;
  
  public static final int zzsdk_next_step = 2131690284;
  
  public static final int zzsdk_next_time = 2131689864;
  
  public static final int zzsdk_no_bind_phone = 2131689837;
  
  public static final int zzsdk_no_phone_tip = 2131690002;
  
  public static final int zzsdk_no_upgrade_account = 2131690202;
  
  public static final int zzsdk_not_get_code = 2131689861;
  
  public static final int zzsdk_not_select_login_account = 2131689918;
  
  public static final int zzsdk_other_login = 2131690130;
  
  public static final int zzsdk_other_method = 2131690204;
  
  public static final int zzsdk_password = 2131689857;
  
  public static final int zzsdk_password_digits = 2131690272;
  
  public static final int zzsdk_password_tip = 2131690261;
  
  public static final int zzsdk_pay_amount = 2131690165;
  
  public static final int zzsdk_people_appeal = 2131689958;
  
  public static final int zzsdk_phone_account = 2131689834;
  
  public static final int zzsdk_phone_bind = 2131689910;
  
  public static final int zzsdk_phone_login = 2131690285;
  
  public static final int zzsdk_phone_number_is_err = 2131690139;
  
  public static final int zzsdk_phone_number_verify = 2131690213;
  
  public static final int zzsdk_phone_reg = 2131689867;
  
  public static final int zzsdk_phone_same = 2131689971;
  
  /**
   * zzsdk_platform_accout and zzsdk_platform_accout_common are used with that exact spelling;
   * their values are 2131689975 and 2131689827.
   */
  public static final int zzsdk_platform_accout = 2131689975;
  
  public static final int zzsdk_platform_accout_common = 2131689827;
  
  public static final int zzsdk_play_account_reg = 2131689911;
  
  public static final int zzsdk_please_input_code = 2131689877;
  
  public static final int zzsdk_please_input_email_code = 2131689990;
  
  public static final int zzsdk_problem_account = 2131690160;
  
  public static final int zzsdk_problem_recharge = 2131689970;
  
  public static final int zzsdk_props = 2131690076;
  
  /**
   * The protocol group's ids are separate entries; zzsdk_protocol is 2131690237 and
   * zzsdk_protocol_common is 2131689887, and neither is a prefix for computing the rest.
   */
  public static final int zzsdk_protocol = 2131690237;
  
  public static final int zzsdk_protocol_agree = 2131690015;
  
  public static final int zzsdk_protocol_common = 2131689887;
  
  public static final int zzsdk_protocol_content = 2131690048;
  
  public static final int zzsdk_protocol_hint = 2131689869;
  
  public static final int zzsdk_protocol_name = 2131689928;
  
  public static final int zzsdk_protocol_not_agree = 2131689960;
  
  public static final int zzsdk_protocol_public_hint = 2131690073;
  
  public static final int zzsdk_protocol_refuse = 2131689922;
  
  public static final int zzsdk_protocol_shake_prompt = 2131689882;
  
  public static final int zzsdk_protocol_title = 2131690298;
  
  public static final int zzsdk_protocol_ultra = 2131690082;
  
  public static final int zzsdk_pwd_not_same = 2131690138;
  
  /**
   * Each QR id is separate from its base id: zzsdk_qq is 2131689966 and zzsdk_qq_qr is 2131690209,
   * and below, zzsdk_wechat is 2131690053 while zzsdk_wechat_qr is 2131689822.
   */
  public static final int zzsdk_qq = 2131689966;
  
  public static final int zzsdk_qq_qr = 2131690209;
  
  public static final int zzsdk_quick_game = 2131690283;
  
  public static final int zzsdk_quick_login = 2131690192;
  
  /**
   * Names with and without the underscore between real and name are distinct: zzsdk_real_name is
   * 2131690235 while zzsdk_realname is 2131689948, so the underscore decides which entry is looked
   * up.
   */
  public static final int zzsdk_real_name = 2131690235;
  
  public static final int zzsdk_real_name_hint = 2131690277;
  
  public static final int zzsdk_real_name_protocol = 2131690124;
  
  public static final int zzsdk_real_name_reg = 2131689999;
  
  public static final int zzsdk_real_name_reg_des = 2131690006;
  
  public static final int zzsdk_realname = 2131689948;
  
  public static final int zzsdk_realname_info = 2131689904;
  
  public static final int zzsdk_realname_tip2 = 2131690244;
  
  /**
   * zzsdk_realname_title is 2131689896 and zzsdk_realname_title2 is 2131690106; the 2 suffix names
   * another entry.
   */
  public static final int zzsdk_realname_title = 2131689896;
  
  public static final int zzsdk_realname_title2 = 2131690106;
  
  public static final int zzsdk_receive = 2131690072;
  
  public static final int zzsdk_recharge_instructions = 2131690063;
  
  public static final int zzsdk_recharge_money = 2131690067;
  
  public static final int zzsdk_recommend = 2131690059;
  
  public static final int zzsdk_register = 2131689956;
  
  public static final int zzsdk_register_account = 2131690278;
  
  public static final int zzsdk_register_failed = 2131690126;
  
  public static final int zzsdk_register_success = 2131690012;
  
  public static final int zzsdk_request_err_tip = 2131690104;
  
  public static final int zzsdk_resend_code = 2131690270;
  
  public static final int zzsdk_reset_email = 2131690296;
  
  public static final int zzsdk_role_id = 2131689921;
  
  public static final int zzsdk_save_account_to_phone = 2131690239;
  
  public static final int zzsdk_save_pic_loading = 2131690155;
  
  public static final int zzsdk_security_verify = 2131690100;
  
  public static final int zzsdk_select_login_type = 2131689856;
  
  public static final int zzsdk_select_sub_account = 2131690291;
  
  public static final int zzsdk_send_active_email = 2131689852;
  
  public static final int zzsdk_send_email_code = 2131690219;
  
  public static final int zzsdk_send_message_to = 2131690049;
  
  public static final int zzsdk_send_register = 2131689874;
  
  public static final int zzsdk_set_account_password = 2131689901;
  
  public static final int zzsdk_set_account_tip = 2131690179;
  
  public static final int zzsdk_set_bind_email = 2131689943;
  
  public static final int zzsdk_set_login_name = 2131689983;
  
  public static final int zzsdk_set_new_password = 2131690259;
  
  public static final int zzsdk_set_password = 2131690189;
  
  public static final int zzsdk_sina = 2131690190;
  
  public static final int zzsdk_sub_tip = 2131690055;
  
  public static final int zzsdk_submit_certify = 2131690286;
  
  public static final int zzsdk_sure_delete = 2131689933;
  
  public static final int zzsdk_surplus_time = 2131689853;
  
  public static final int zzsdk_switch_sub_account = 2131689891;
  
  public static final int zzsdk_the_month_surplus = 2131690276;
  
  /**
   * zzsdk_tip at 2131689823 and zzsdk_tishi at 2131689991 are separate ids; zzsdk_tishi keeps its
   * name as declared.
   */
  public static final int zzsdk_tip = 2131689823;
  
  public static final int zzsdk_tip_bind_email_send = 2131689916;
  
  public static final int zzsdk_tip_edit_email = 2131689934;
  
  public static final int zzsdk_tip_email_error = 2131689964;
  
  public static final int zzsdk_tip_tourist = 2131690205;
  
  public static final int zzsdk_tishi = 2131689991;
  
  public static final int zzsdk_today_surplus = 2131690171;
  
  /**
   * The tourist ids are distinct: zzsdk_tourist is 2131690112, zzsdk_tourist_account is 2131690256
   * and the upgrade-related tourist fields each carry a value of their own.
   */
  public static final int zzsdk_tourist = 2131690112;
  
  public static final int zzsdk_tourist_account = 2131690256;
  
  public static final int zzsdk_tourist_remaining_time_not_enough = 2131690222;
  
  public static final int zzsdk_tourist_upgrade_account = 2131690218;
  
  public static final int zzsdk_tourist_upgrade_login_account = 2131690110;
  
  public static final int zzsdk_tourist_upgrade_success = 2131690194;
  
  public static final int zzsdk_tourist_upgrade_tip = 2131690147;
  
  public static final int zzsdk_ultra_entertainment_privacy_policy = 2131689917;
  
  public static final int zzsdk_ultra_entertainment_user_agreement = 2131689930;
  
  public static final int zzsdk_un_logout_sub_account_tips = 2131690174;
  
  public static final int zzsdk_uname_login = 2131690135;
  
  public static final int zzsdk_uname_reg = 2131690142;
  
  public static final int zzsdk_unbind_platform_desc_txt = 2131690065;
  
  public static final int zzsdk_unknown = 2131689997;
  
  public static final int zzsdk_up_account = 2131690047;
  
  public static final int zzsdk_up_current_login = 2131689936;
  
  public static final int zzsdk_up_my_game = 2131689926;
  
  public static final int zzsdk_up_suggest = 2131690013;
  
  public static final int zzsdk_up_tourist = 2131689935;
  
  /**
   * zzsdk_upgrade at 2131690223, zzsdk_upgrade_account at 2131690137 and
   * zzsdk_upgrade_account_colon at 2131690117 are three entries; the _colon field is separate, not
   * the same entry with a colon added at run time.
   */
  public static final int zzsdk_upgrade = 2131690223;
  
  public static final int zzsdk_upgrade_account = 2131690137;
  
  public static final int zzsdk_upgrade_account_colon = 2131690117;
  
  public static final int zzsdk_upgrade_account_tip = 2131690170;
  
  public static final int zzsdk_upgrade_now = 2131690279;
  
  public static final int zzsdk_user_platform = 2131690021;
  
  public static final int zzsdk_username_to_login_tip = 2131689851;
  
  public static final int zzsdk_v_code_is_null = 2131689981;
  
  public static final int zzsdk_verify_email = 2131690293;
  
  public static final int zzsdk_verify_fail = 2131690260;
  
  public static final int zzsdk_verify_message = 2131690000;
  
  public static final int zzsdk_verify_self = 2131690146;
  
  public static final int zzsdk_wait = 2131689900;
  
  public static final int zzsdk_wechat = 2131690053;
  
  public static final int zzsdk_wechat_not_install = 2131690248;
  
  public static final int zzsdk_wechat_qr = 2131689822;
  
  /**
   * The last three your_ fields are separate entries too: account is 2131689886, bind_email is
   * 2131690215 and password is 2131689982.
   */
  public static final int zzsdk_your_account = 2131689886;
  
  public static final int zzsdk_your_bind_email = 2131690215;
  
  public static final int zzsdk_your_password = 2131689982;
  
  /**
   * The only constructor is private and nothing in the class calls it, so no instance ever exists;
   * every member is read statically through the class name.
   */
  private R$string() {}
}
