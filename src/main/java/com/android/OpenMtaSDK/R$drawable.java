package com.android.OpenMtaSDK;

public final class R$drawable {
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
  
  public static final int abc_action_bar_item_background_material = 2131230727;
  
  public static final int abc_btn_borderless_material = 2131230728;
  
  public static final int abc_btn_check_material = 2131230729;
  
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
  
  public static final int abc_btn_colored_material = 2131230732;
  
  public static final int abc_btn_default_mtrl_shape = 2131230733;
  
  public static final int abc_btn_radio_material = 2131230734;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
  
  public static final int abc_cab_background_internal_bg = 2131230739;
  
  public static final int abc_cab_background_top_material = 2131230740;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
  
  public static final int abc_control_background_material = 2131230742;
  
  public static final int abc_dialog_material_background = 2131230743;
  
  public static final int abc_edit_text_material = 2131230744;
  
  public static final int abc_ic_ab_back_material = 2131230745;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
  
  public static final int abc_ic_clear_material = 2131230747;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
  
  public static final int abc_ic_go_search_api_material = 2131230749;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
  
  public static final int abc_ic_menu_overflow_material = 2131230752;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
  
  public static final int abc_ic_search_api_material = 2131230756;
  
  public static final int abc_ic_star_black_16dp = 2131230757;
  
  public static final int abc_ic_star_black_36dp = 2131230758;
  
  public static final int abc_ic_star_black_48dp = 2131230759;
  
  public static final int abc_ic_star_half_black_16dp = 2131230760;
  
  public static final int abc_ic_star_half_black_36dp = 2131230761;
  
  public static final int abc_ic_star_half_black_48dp = 2131230762;
  
  public static final int abc_ic_voice_search_api_material = 2131230763;
  
  public static final int abc_item_background_holo_dark = 2131230764;
  
  public static final int abc_item_background_holo_light = 2131230765;
  
  public static final int abc_list_divider_material = 2131230766;
  
  public static final int abc_list_divider_mtrl_alpha = 2131230767;
  
  public static final int abc_list_focused_holo = 2131230768;
  
  public static final int abc_list_longpressed_holo = 2131230769;
  
  public static final int abc_list_pressed_holo_dark = 2131230770;
  
  public static final int abc_list_pressed_holo_light = 2131230771;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2131230772;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131230773;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131230774;
  
  public static final int abc_list_selector_disabled_holo_light = 2131230775;
  
  public static final int abc_list_selector_holo_dark = 2131230776;
  
  public static final int abc_list_selector_holo_light = 2131230777;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;
  
  public static final int abc_popup_background_mtrl_mult = 2131230779;
  
  public static final int abc_ratingbar_indicator_material = 2131230780;
  
  public static final int abc_ratingbar_material = 2131230781;
  
  public static final int abc_ratingbar_small_material = 2131230782;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131230787;
  
  public static final int abc_seekbar_thumb_material = 2131230788;
  
  public static final int abc_seekbar_tick_mark_material = 2131230789;
  
  public static final int abc_seekbar_track_material = 2131230790;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131230791;
  
  public static final int abc_spinner_textfield_background_material = 2131230792;
  
  public static final int abc_switch_thumb_material = 2131230793;
  
  public static final int abc_switch_track_mtrl_alpha = 2131230794;
  
  public static final int abc_tab_indicator_material = 2131230795;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
  
  public static final int abc_text_cursor_material = 2131230797;
  
  public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;
  
  public static final int abc_text_select_handle_left_mtrl_light = 2131230799;
  
  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;
  
  public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;
  
  public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;
  
  public static final int abc_text_select_handle_right_mtrl_light = 2131230803;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2131230804;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131230805;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;
  
  public static final int abc_textfield_search_material = 2131230808;
  
  public static final int abc_vector_test = 2131230809;
  
  public static final int blue_button_background = 2131230812;
  
  public static final int brvah_sample_footer_loading = 2131230813;
  
  public static final int brvah_sample_footer_loading_progress = 2131230814;
  
  public static final int default_drawable_indicator = 2131230815;
  
  public static final int dialog_background = 2131230822;
  
  public static final int error_center_x = 2131230832;
  
  public static final int error_circle = 2131230833;
  
  public static final int gray_button_background = 2131230861;
  
  public static final int lanuch_bg = 2131230890;
  
  public static final int notification_action_background = 2131230895;
  
  public static final int notification_bg = 2131230896;
  
  public static final int notification_bg_low = 2131230897;
  
  public static final int notification_bg_low_normal = 2131230898;
  
  public static final int notification_bg_low_pressed = 2131230899;
  
  public static final int notification_bg_normal = 2131230900;
  
  public static final int notification_bg_normal_pressed = 2131230901;
  
  public static final int notification_icon_background = 2131230902;
  
  public static final int notification_template_icon_bg = 2131230903;
  
  public static final int notification_template_icon_low_bg = 2131230904;
  
  public static final int notification_tile_bg = 2131230905;
  
  public static final int notify_panel_notification_icon_bg = 2131230906;
  
  public static final int red_button_background = 2131230908;
  
  public static final int rv_item_selector = 2131230910;
  
  public static final int success_bow = 2131230918;
  
  public static final int success_circle = 2131230919;
  
  public static final int tooltip_frame_dark = 2131230938;
  
  public static final int tooltip_frame_light = 2131230939;
  
  public static final int utils_toast_bg = 2131230958;
  
  public static final int warning_circle = 2131230959;
  
  public static final int warning_sigh = 2131230960;
  
  public static final int xmat_permission_add = 2131230962;
  
  public static final int xmat_shape_corner_white_bg = 2131230963;
  
  public static final int xmta_bg_radar_begin_clicked = 2131230964;
  
  public static final int xmta_btn_color_primary = 2131230965;
  
  public static final int xmta_btn_white_sel = 2131230966;
  
  public static final int xmta_fb_btn_nomal = 2131230967;
  
  public static final int xmta_fb_ic_arrow = 2131230968;
  
  public static final int xmta_fb_item_selector = 2131230969;
  
  public static final int xmta_fb_multi_line = 2131230970;
  
  public static final int xmta_fb_news_green = 2131230971;
  
  public static final int xmta_fb_news_kf = 2131230972;
  
  public static final int xmta_fb_news_notice = 2131230973;
  
  public static final int xmta_fb_news_user = 2131230974;
  
  public static final int xmta_fb_news_white = 2131230975;
  
  public static final int xmta_fb_one_line = 2131230976;
  
  public static final int xmta_gdt_icon_logo = 2131230977;
  
  public static final int xmta_gplus_search_args = 2131230978;
  
  public static final int xmta_gplus_search_bg = 2131230979;
  
  public static final int xmta_ignore_frame = 2131230980;
  
  public static final int xmta_list_blockbg_bottom = 2131230981;
  
  public static final int xmta_list_blockbg_bottom_pressed = 2131230982;
  
  public static final int xmta_list_blockbg_bottom_selector = 2131230983;
  
  public static final int xmta_list_blockbg_middle = 2131230984;
  
  public static final int xmta_list_blockbg_middle_pressed = 2131230985;
  
  public static final int xmta_list_blockbg_middle_selector = 2131230986;
  
  public static final int xmta_list_blockbg_normal = 2131230987;
  
  public static final int xmta_list_blockbg_normal_pressed = 2131230988;
  
  public static final int xmta_list_blockbg_single_selector = 2131230989;
  
  public static final int xmta_list_blockbg_top = 2131230990;
  
  public static final int xmta_list_blockbg_top_pressed = 2131230991;
  
  public static final int xmta_list_blockbg_top_selector = 2131230992;
  
  public static final int xmta_list_line = 2131230993;
  
  public static final int xmta_nc_oncrash_error_image = 2131230994;
  
  public static final int xmta_radio_small_btn_sel = 2131230995;
  
  public static final int xmta_ss_clear_normal = 2131230996;
  
  public static final int xmta_ss_clear_pressed = 2131230997;
  
  public static final int xmta_ss_clear_selector = 2131230998;
  
  public static final int xmta_toast_bg = 2131230999;
  
  public static final int xmta_version_limit_inform_image = 2131231000;
  
  public static final int xpay_pay_bg_button_pay = 2131231001;
  
  public static final int xpay_pay_bg_vip_group = 2131231002;
  
  public static final int xpay_pay_bg_vip_group_press = 2131231003;
  
  public static final int xpay_pay_bg_white2gray = 2131231004;
  
  public static final int xpay_pay_btn_red_sel = 2131231005;
  
  public static final int xpay_pay_dash_line_normal = 2131231006;
  
  public static final int xpay_pay_dash_line_press = 2131231007;
  
  public static final int xpay_pay_ic_checked = 2131231008;
  
  public static final int xpay_pay_ic_fukuang = 2131231009;
  
  public static final int xpay_pay_ic_phone = 2131231010;
  
  public static final int xpay_pay_ic_unchecked = 2131231011;
  
  public static final int xpay_pay_ic_voice = 2131231012;
  
  public static final int xpay_pay_ic_weixin = 2131231013;
  
  public static final int xpay_pay_ic_zhifubao = 2131231014;
  
  public static final int xpay_pay_icon_vip = 2131231015;
  
  public static final int xpay_pay_redpkg_head = 2131231016;
  
  public static final int xuser_account_icon_exit = 2131231017;
  
  public static final int xuser_account_icon_help = 2131231018;
  
  public static final int xuser_account_icon_logout = 2131231019;
  
  public static final int xuser_account_icon_password = 2131231020;
  
  public static final int xuser_account_icon_user = 2131231021;
  
  public static final int xuser_arrow = 2131231022;
  
  public static final int xuser_btn_corner_normal = 2131231023;
  
  public static final int xuser_btn_corner_press = 2131231024;
  
  public static final int xuser_btn_kuang = 2131231025;
  
  public static final int xuser_btn_normal = 2131231026;
  
  public static final int xuser_btn_press = 2131231027;
  
  public static final int xuser_dialog_corner_bg = 2131231028;
  
  public static final int xuser_et_bg = 2131231029;
  
  public static final int xuser_icon_right = 2131231030;
  
  public static final int xuser_icon_user = 2131231031;
  
  public static final int xuser_my_btn = 2131231032;
  
  public static final int xuser_my_btn_corner = 2131231033;
  
  private R$drawable() {}
}
