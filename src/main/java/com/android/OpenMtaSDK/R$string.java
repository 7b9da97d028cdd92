package com.android.OpenMtaSDK;

/** aapt-generated resource map */
public final class R$string {

  public static final int ALIPAY_APP_ID = 0x7f0f0000;

  public static final int LOADING = 0x7f0f0001;

  public static final int ab_right_info = 0x7f0f0002;

  public static final int abc_action_bar_home_description = 0x7f0f0003;

  public static final int abc_action_bar_up_description = 0x7f0f0004;

  public static final int abc_action_menu_overflow_description = 0x7f0f0005;

  public static final int abc_action_mode_done = 0x7f0f0006;

  public static final int abc_activity_chooser_view_see_all = 0x7f0f0007;

  public static final int abc_activitychooserview_choose_application = 0x7f0f0008;

  public static final int abc_capital_off = 0x7f0f0009;

  public static final int abc_capital_on = 0x7f0f000a;

  public static final int abc_font_family_body_1_material = 0x7f0f000b;

  public static final int abc_font_family_body_2_material = 0x7f0f000c;

  public static final int abc_font_family_button_material = 0x7f0f000d;

  public static final int abc_font_family_caption_material = 0x7f0f000e;

  public static final int abc_font_family_display_1_material = 0x7f0f000f;

  public static final int abc_font_family_display_2_material = 0x7f0f0010;

  public static final int abc_font_family_display_3_material = 0x7f0f0011;

  public static final int abc_font_family_display_4_material = 0x7f0f0012;

  public static final int abc_font_family_headline_material = 0x7f0f0013;

  public static final int abc_font_family_menu_material = 0x7f0f0014;

  public static final int abc_font_family_subhead_material = 0x7f0f0015;

  public static final int abc_font_family_title_material = 0x7f0f0016;

  public static final int abc_menu_alt_shortcut_label = 0x7f0f0017;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f0f0018;

  public static final int abc_menu_delete_shortcut_label = 0x7f0f0019;

  public static final int abc_menu_enter_shortcut_label = 0x7f0f001a;

  public static final int abc_menu_function_shortcut_label = 0x7f0f001b;

  public static final int abc_menu_meta_shortcut_label = 0x7f0f001c;

  public static final int abc_menu_shift_shortcut_label = 0x7f0f001d;

  public static final int abc_menu_space_shortcut_label = 0x7f0f001e;

  public static final int abc_menu_sym_shortcut_label = 0x7f0f001f;

  public static final int abc_prepend_shortcut_label = 0x7f0f0020;

  public static final int abc_search_hint = 0x7f0f0021;

  public static final int abc_searchview_description_clear = 0x7f0f0022;

  public static final int abc_searchview_description_query = 0x7f0f0023;

  public static final int abc_searchview_description_search = 0x7f0f0024;

  public static final int abc_searchview_description_submit = 0x7f0f0025;

  public static final int abc_searchview_description_voice = 0x7f0f0026;

  public static final int abc_shareactionprovider_share_with = 0x7f0f0027;

  public static final int abc_shareactionprovider_share_with_application = 0x7f0f0028;

  public static final int abc_toolbar_collapse_description = 0x7f0f0029;

  public static final int agentweb_camera = 0x7f0f002b;

  public static final int agentweb_cancel = 0x7f0f002c;

  public static final int agentweb_click_open = 0x7f0f002d;

  public static final int agentweb_coming_soon_download = 0x7f0f002e;

  public static final int agentweb_continue = 0x7f0f002f;

  public static final int agentweb_current_downloaded_length = 0x7f0f0030;

  public static final int agentweb_current_downloading_progress = 0x7f0f0031;

  public static final int agentweb_default_page_error = 0x7f0f0032;

  public static final int agentweb_download = 0x7f0f0033;

  public static final int agentweb_download_fail = 0x7f0f0034;

  public static final int agentweb_download_task_has_been_exist = 0x7f0f0035;

  public static final int agentweb_file_chooser = 0x7f0f0036;

  public static final int agentweb_file_download = 0x7f0f0037;

  public static final int agentweb_honeycomblow = 0x7f0f0038;

  public static final int agentweb_leave = 0x7f0f0039;

  public static final int agentweb_leave_app_and_go_other_page = 0x7f0f003a;

  public static final int agentweb_loading = 0x7f0f003b;

  public static final int agentweb_max_file_length_limit = 0x7f0f003c;

  public static final int agentweb_message_show_continue = 0x7f0f003d;

  public static final int agentweb_message_show_ssl_error = 0x7f0f003e;

  public static final int agentweb_message_show_ssl_expired = 0x7f0f003f;

  public static final int agentweb_message_show_ssl_hostname_mismatch = 0x7f0f0040;

  public static final int agentweb_message_show_ssl_not_yet_valid = 0x7f0f0041;

  public static final int agentweb_message_show_ssl_untrusted = 0x7f0f0042;

  public static final int agentweb_tips = 0x7f0f0043;

  public static final int agentweb_title_ssl_error = 0x7f0f0044;

  public static final int agentweb_trickter = 0x7f0f0045;

  public static final int agreement_title = 0x7f0f0046;

  public static final int alipay_app_id = 0x7f0f0047;

  public static final int app_contact_tel = 0x7f0f0048;

  public static final int app_date = 0x7f0f0049;

  public static final int app_email = 0x7f0f004a;

  public static final int app_firm = 0x7f0f004b;

  public static final int app_name = 0x7f0f004c;

  public static final int ask_permission_cancel_btn_text = 0x7f0f004e;

  public static final int ask_permission_granted_sucess_tip = 0x7f0f004f;

  public static final int ask_permission_msg_text = 0x7f0f0050;

  public static final int ask_permission_ok_btn_text = 0x7f0f0051;

  public static final int ask_permission_part_lack_tip = 0x7f0f0052;

  public static final int ask_permission_permanent_denied_cancel_btn_text = 0x7f0f0053;

  public static final int ask_permission_permanent_denied_ok_btn_text = 0x7f0f0054;

  public static final int ask_permission_permanent_denied_tip = 0x7f0f0055;

  public static final int ask_permission_permanent_denied_title = 0x7f0f0056;

  public static final int ask_permission_storage_tip = 0x7f0f0057;

  public static final int ask_permission_title_text = 0x7f0f0058;

  public static final int brvah_app_name = 0x7f0f005a;

  public static final int brvah_load_end = 0x7f0f005b;

  public static final int brvah_load_failed = 0x7f0f005c;

  public static final int brvah_loading = 0x7f0f005d;

  public static final int buy_vip_contact_hint_tip = 0x7f0f005e;

  public static final int buy_vip_ps = 0x7f0f005f;

  public static final int default_progressbar = 0x7f0f0064;

  public static final int dialog_cancel = 0x7f0f0065;

  public static final int dialog_default_title = 0x7f0f0066;

  public static final int dialog_ok = 0x7f0f0067;

  public static final int double_agreement_confirm_tip = 0x7f0f0068;

  public static final int double_agreement_content = 0x7f0f0069;

  public static final int double_agreement_link = 0x7f0f006a;

  public static final int download_click_open = 0x7f0f006c;

  public static final int download_coming_soon_download = 0x7f0f006d;

  public static final int download_current_downloaded_length = 0x7f0f006e;

  public static final int download_current_downloading_progress = 0x7f0f006f;

  public static final int download_download_fail = 0x7f0f0070;

  public static final int download_file_download = 0x7f0f0071;

  public static final int download_paused = 0x7f0f0072;

  public static final int download_tips = 0x7f0f0073;

  public static final int download_trickter = 0x7f0f0074;

  public static final int error_title = 0x7f0f0077;

  public static final int fb_notificationChannel_description = 0x7f0f007b;

  public static final int fb_notificationChannel_name = 0x7f0f007c;

  public static final int fb_notification_content_title = 0x7f0f007d;

  public static final int fb_period = 0x7f0f007e;

  public static final int fb_title = 0x7f0f007f;

  public static final int firm_office_addr = 0x7f0f0080;

  public static final int firm_regist_addr = 0x7f0f0081;

  public static final int jsk_sign = 0x7f0f0087;

  public static final int jsk_sign_debug = 0x7f0f0088;

  public static final int main_activity = 0x7f0f0089;

  public static final int nc_crash_close_app = 0x7f0f008c;

  public static final int nc_crash_error_details = 0x7f0f008d;

  public static final int nc_crash_error_details_clipboard_label = 0x7f0f008e;

  public static final int nc_crash_error_details_close = 0x7f0f008f;

  public static final int nc_crash_error_details_copied = 0x7f0f0090;

  public static final int nc_crash_error_details_copy = 0x7f0f0091;

  public static final int nc_crash_error_details_title = 0x7f0f0092;

  public static final int nc_crash_error_occurred_explanation = 0x7f0f0093;

  public static final int nc_crash_restart_app = 0x7f0f0094;

  public static final int nc_crash_unknown_exception = 0x7f0f0095;

  public static final int notice_gap_second = 0x7f0f0096;

  public static final int pay_suc_dlg_back = 0x7f0f009c;

  public static final int pay_suc_dlg_back_msg = 0x7f0f009d;

  public static final int pay_suc_dlg_back_title = 0x7f0f009e;

  public static final int pay_suc_dlg_confirm = 0x7f0f009f;

  public static final int pay_suc_dlg_msg = 0x7f0f00a0;

  public static final int pay_suc_dlg_title = 0x7f0f00a1;

  public static final int pkg_sign = 0x7f0f00a3;

  public static final int privacy_policy_title = 0x7f0f00a4;

  public static final int rate_percent = 0x7f0f00a7;

  public static final int retrieve_password_email = 0x7f0f00ab;

  public static final int search_menu_title = 0x7f0f00b3;

  public static final int srl_component_falsify = 0x7f0f00b5;

  public static final int srl_content_empty = 0x7f0f00b6;

  public static final int status_bar_notification_info_overflow = 0x7f0f00b7;

  public static final int test_qq_id = 0x7f0f00ba;

  public static final int um_channel = 0x7f0f00f2;

  public static final int um_key = 0x7f0f00f3;

  public static final int user_agreement_title = 0x7f0f00f4;

  public static final int version_limit_app_code = 0x7f0f00f5;

  public static final int version_limit_check_update = 0x7f0f00f6;

  public static final int version_limit_close_app = 0x7f0f00f7;

  public static final int version_limit_contact_us = 0x7f0f00f8;

  public static final int version_limit_error_occurred_explanation = 0x7f0f00f9;

  public static final int vip_config_url = 0x7f0f00fa;

  public static final int weixin_appid = 0x7f0f00fb;

  public static final int weixinpay_sys_key = 0x7f0f00fc;

  public static final int xmat_permission_ask_msg_template_default = 0x7f0f00fd;

  public static final int xmat_permission_cancel_btn_text = 0x7f0f00fe;

  public static final int xmat_permission_msg_text = 0x7f0f00ff;

  public static final int xmat_permission_ok_btn_text = 0x7f0f0100;

  public static final int xmb_app_id = 0x7f0f0101;

  public static final int xmb_key = 0x7f0f0102;

  public static final int xmta_assets_html_file_name = 0x7f0f0103;

  public static final int xmta_assets_html_file_name_privacy_policy = 0x7f0f0104;

  public static final int xmta_assets_html_file_name_user_agreement = 0x7f0f0105;

  public static final int xmta_assets_html_file_name_user_destroy_agreement = 0x7f0f0106;

  public static final int xmta_permission_describe = 0x7f0f0107;

  public static final int xmta_permission_describe_new = 0x7f0f0108;

  public static final int xmta_permission_describe_wifi = 0x7f0f0109;

  public static final int xmta_permission_exit = 0x7f0f010a;

  public static final int xmta_permission_next = 0x7f0f010b;

  public static final int xmta_permission_title = 0x7f0f010c;

  public static final int xpay_buy_vip_def_title = 0x7f0f010d;

  public static final int xuser_bind_tip_cannel = 0x7f0f010e;

  public static final int xuser_bind_tip_def_title = 0x7f0f010f;

  public static final int xuser_bind_tip_msg = 0x7f0f0110;

  public static final int xuser_bind_tip_ok = 0x7f0f0111;

  public static final int xuser_bind_tip_title = 0x7f0f0112;

  public static final int xuser_buy_vip_tip_cannel = 0x7f0f0113;

  public static final int xuser_buy_vip_tip_msg = 0x7f0f0114;

  public static final int xuser_buy_vip_tip_ok = 0x7f0f0115;

  public static final int xuser_buy_vip_tip_title = 0x7f0f0116;

  public static final int xuser_cancel_btn_text = 0x7f0f0117;

  public static final int xuser_close_btn_text = 0x7f0f0118;

  public static final int xuser_connect_fail = 0x7f0f0119;

  public static final int xuser_destroy_agreement_tip = 0x7f0f011a;

  public static final int xuser_destroy_agreement_title = 0x7f0f011b;

  public static final int xuser_destroy_def_title = 0x7f0f011c;

  public static final int xuser_destroy_fail = 0x7f0f011d;

  public static final int xuser_destroy_sign_tip = 0x7f0f011e;

  public static final int xuser_destroy_success = 0x7f0f011f;

  public static final int xuser_error_account = 0x7f0f0120;

  public static final int xuser_error_network_msg = 0x7f0f0121;

  public static final int xuser_error_network_title = 0x7f0f0122;

  public static final int xuser_error_old_psk = 0x7f0f0123;

  public static final int xuser_error_phone = 0x7f0f0124;

  public static final int xuser_error_psk = 0x7f0f0125;

  public static final int xuser_error_psk2 = 0x7f0f0126;

  public static final int xuser_error_user_name = 0x7f0f0127;

  public static final int xuser_know_btn_text = 0x7f0f0128;

  public static final int xuser_login_def_title = 0x7f0f0129;

  public static final int xuser_login_fail = 0x7f0f012a;

  public static final int xuser_login_retrieve_password_email_content = 0x7f0f012b;

  public static final int xuser_login_retrieve_password_email_motif = 0x7f0f012c;

  public static final int xuser_login_retrieve_password_title = 0x7f0f012d;

  public static final int xuser_login_sign_tip = 0x7f0f012e;

  public static final int xuser_login_success = 0x7f0f012f;

  public static final int xuser_logoff_success_tip = 0x7f0f0130;

  public static final int xuser_mine_30day = 0x7f0f0131;

  public static final int xuser_mine_check_order_info_title_normal = 0x7f0f0132;

  public static final int xuser_mine_def_title = 0x7f0f0133;

  public static final int xuser_mine_expired = 0x7f0f0134;

  public static final int xuser_mine_expiry_date = 0x7f0f0135;

  public static final int xuser_mine_item_bug_vip_title = 0x7f0f0136;

  public static final int xuser_mine_item_destroy_title = 0x7f0f0137;

  public static final int xuser_mine_item_logoff_title = 0x7f0f0138;

  public static final int xuser_mine_item_order_details_title = 0x7f0f0139;

  public static final int xuser_mine_item_update_psk_title = 0x7f0f013a;

  public static final int xuser_mine_lifelong = 0x7f0f013b;

  public static final int xuser_mine_login_fail_crowded_offline_msg = 0x7f0f013c;

  public static final int xuser_mine_login_fail_crowded_offline_title = 0x7f0f013d;

  public static final int xuser_mine_login_fail_msg = 0x7f0f013e;

  public static final int xuser_mine_login_fail_title = 0x7f0f013f;

  public static final int xuser_mine_login_fail_ttl_timeout_msg = 0x7f0f0140;

  public static final int xuser_mine_login_fail_ttl_timeout_title = 0x7f0f0141;

  public static final int xuser_mine_login_fail_vindicate_msg = 0x7f0f0142;

  public static final int xuser_mine_login_fail_vindicate_title = 0x7f0f0143;

  public static final int xuser_mine_month = 0x7f0f0144;

  public static final int xuser_mine_network_fail_tip = 0x7f0f0145;

  public static final int xuser_mine_no_login_tip_cannel = 0x7f0f0146;

  public static final int xuser_mine_no_login_tip_msg = 0x7f0f0147;

  public static final int xuser_mine_no_login_tip_ok = 0x7f0f0148;

  public static final int xuser_mine_no_login_tip_title = 0x7f0f0149;

  public static final int xuser_mine_normal_user = 0x7f0f014a;

  public static final int xuser_mine_order_info_title_normal = 0x7f0f014b;

  public static final int xuser_mine_order_info_title_vip = 0x7f0f014c;

  public static final int xuser_mine_psk_logoff_msg = 0x7f0f014d;

  public static final int xuser_mine_psk_logoff_title = 0x7f0f014e;

  public static final int xuser_mine_quarter = 0x7f0f014f;

  public static final int xuser_mine_query_vip_fail_title = 0x7f0f0150;

  public static final int xuser_mine_vip_expiry_date = 0x7f0f0151;

  public static final int xuser_mine_year = 0x7f0f0152;

  public static final int xuser_ok_btn_text = 0x7f0f0153;

  public static final int xuser_regiester_sign_tip = 0x7f0f0154;

  public static final int xuser_register_and_bind_btn_text = 0x7f0f0155;

  public static final int xuser_register_and_bind_success = 0x7f0f0156;

  public static final int xuser_register_btn_text = 0x7f0f0157;

  public static final int xuser_register_def_title = 0x7f0f0158;

  public static final int xuser_register_fail = 0x7f0f0159;

  public static final int xuser_register_suc_okbtn_text = 0x7f0f015a;

  public static final int xuser_register_suc_title = 0x7f0f015b;

  public static final int xuser_register_success = 0x7f0f015c;

  public static final int xuser_retry_btn_text = 0x7f0f015d;

  public static final int xuser_update_psk_def_title = 0x7f0f015e;

  public static final int xuser_update_psk_fail = 0x7f0f015f;

  public static final int xuser_update_psk_suc_okbtn_text = 0x7f0f0160;

  public static final int xuser_update_psk_suc_title = 0x7f0f0161;

  public static final int xuser_update_psk_success = 0x7f0f0162;

  public static final int xuser_vip = 0x7f0f0163;

  private R$string() {
  }
}
