/*
 * Maps several hundred names to fixed int ids, held in static fields of one class with no methods
 * and no other state. The names run in alphabetical order, and the ids rise in that same order, so
 * a later name always has a larger id. Names that share a prefix mostly get consecutive ids. Jumps
 * between some runs leave ranges with no name here. Nothing is computed at runtime: each field
 * takes its literal value when the class is initialised, and callers just read the field.
 */
package y7;

/**
 * Declared abstract although it has no abstract members, so it can't be created with new and is
 * used only through its static fields. A subclass could still be declared, but these fields are
 * shared by the class, not held per instance, so it would gain nothing.
 */
public abstract class DrawableIds {
  /**
   * None of these fields is final, so none is a compile-time constant. Callers read the value at
   * runtime instead of having it copied into their own code, and the fields can't serve as case
   * labels in a switch. Any code with access may also reassign one, which changes it for every
   * reader. This first id, 2131230731, is the lowest in the table.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 2131230731;
  /**
   * Ids in this prefix run rise by exactly one per line: the line above holds 2131230731 and this
   * one holds 2131230732. The run has no gaps through its last entry, so its 79 names cover
   * 2131230731 to 2131230809.
   */
  public static int abc_action_bar_item_background_material = 2131230732;
  public static int abc_btn_borderless_material = 2131230733;
  public static int abc_btn_check_material = 2131230734;
  public static int abc_btn_check_material_anim = 2131230735;
  /**
   * Numbered suffixes such as _000 and _015 are only part of the name and have no effect on the
   * value, which keeps the one-step sequence: 2131230736 here, then 2131230737.
   */
  public static int abc_btn_check_to_on_mtrl_000 = 2131230736;
  public static int abc_btn_check_to_on_mtrl_015 = 2131230737;
  public static int abc_btn_colored_material = 2131230738;
  public static int abc_btn_default_mtrl_shape = 2131230739;
  public static int abc_btn_radio_material = 2131230740;
  public static int abc_btn_radio_material_anim = 2131230741;
  public static int abc_btn_radio_to_on_mtrl_000 = 2131230742;
  public static int abc_btn_radio_to_on_mtrl_015 = 2131230743;
  public static int abc_btn_switch_to_on_mtrl_00001 = 2131230744;
  public static int abc_btn_switch_to_on_mtrl_00012 = 2131230745;
  public static int abc_cab_background_internal_bg = 2131230746;
  public static int abc_cab_background_top_material = 2131230747;
  public static int abc_cab_background_top_mtrl_alpha = 2131230748;
  public static int abc_control_background_material = 2131230749;
  public static int abc_dialog_material_background = 2131230750;
  public static int abc_edit_text_material = 2131230751;
  public static int abc_ic_ab_back_material = 2131230752;
  public static int abc_ic_arrow_drop_right_black_24dp = 2131230753;
  public static int abc_ic_clear_material = 2131230754;
  public static int abc_ic_commit_search_api_mtrl_alpha = 2131230755;
  public static int abc_ic_go_search_api_material = 2131230756;
  public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230757;
  public static int abc_ic_menu_cut_mtrl_alpha = 2131230758;
  public static int abc_ic_menu_overflow_material = 2131230759;
  public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230760;
  public static int abc_ic_menu_selectall_mtrl_alpha = 2131230761;
  public static int abc_ic_menu_share_mtrl_alpha = 2131230762;
  public static int abc_ic_search_api_material = 2131230763;
  public static int abc_ic_voice_search_api_material = 2131230764;
  /**
   * The _dark and _light variants are separate entries with adjacent ids, 2131230765 and
   * 2131230766. Nothing in the table links one to the other, so code that needs the matching
   * variant must name it directly.
   */
  public static int abc_item_background_holo_dark = 2131230765;
  public static int abc_item_background_holo_light = 2131230766;
  public static int abc_list_divider_material = 2131230767;
  public static int abc_list_divider_mtrl_alpha = 2131230768;
  public static int abc_list_focused_holo = 2131230769;
  public static int abc_list_longpressed_holo = 2131230770;
  public static int abc_list_pressed_holo_dark = 2131230771;
  public static int abc_list_pressed_holo_light = 2131230772;
  public static int abc_list_selector_background_transition_holo_dark = 2131230773;
  public static int abc_list_selector_background_transition_holo_light = 2131230774;
  public static int abc_list_selector_disabled_holo_dark = 2131230775;
  public static int abc_list_selector_disabled_holo_light = 2131230776;
  public static int abc_list_selector_holo_dark = 2131230777;
  public static int abc_list_selector_holo_light = 2131230778;
  public static int abc_menu_hardkey_panel_mtrl_mult = 2131230779;
  public static int abc_popup_background_mtrl_mult = 2131230780;
  public static int abc_ratingbar_indicator_material = 2131230781;
  public static int abc_ratingbar_material = 2131230782;
  public static int abc_ratingbar_small_material = 2131230783;
  public static int abc_scrubber_control_off_mtrl_alpha = 2131230784;
  public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230785;
  public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230786;
  public static int abc_scrubber_primary_mtrl_alpha = 2131230787;
  public static int abc_scrubber_track_mtrl_alpha = 2131230788;
  public static int abc_seekbar_thumb_material = 2131230789;
  public static int abc_seekbar_tick_mark_material = 2131230790;
  public static int abc_seekbar_track_material = 2131230791;
  public static int abc_spinner_mtrl_am_alpha = 2131230792;
  public static int abc_spinner_textfield_background_material = 2131230793;
  public static int abc_star_black_48dp = 2131230794;
  public static int abc_star_half_black_48dp = 2131230795;
  public static int abc_switch_thumb_material = 2131230796;
  public static int abc_switch_track_mtrl_alpha = 2131230797;
  public static int abc_tab_indicator_material = 2131230798;
  public static int abc_tab_indicator_mtrl_alpha = 2131230799;
  public static int abc_text_cursor_material = 2131230800;
  public static int abc_text_select_handle_left_mtrl = 2131230801;
  public static int abc_text_select_handle_middle_mtrl = 2131230802;
  public static int abc_text_select_handle_right_mtrl = 2131230803;
  public static int abc_textfield_activated_mtrl_alpha = 2131230804;
  public static int abc_textfield_default_mtrl_alpha = 2131230805;
  public static int abc_textfield_search_activated_mtrl_alpha = 2131230806;
  public static int abc_textfield_search_default_mtrl_alpha = 2131230807;
  public static int abc_textfield_search_material = 2131230808;
  /**
   * Last of the first run, at 2131230809. The next line starts at 2131230811, so 2131230810
   * belongs to no name in this table. Code that steps from one id to the next by adding one would
   * land on an unnamed value at this boundary.
   */
  public static int abc_vector_test = 2131230809;
  /**
   * A new name prefix begins here and keeps the ascending order after the one-value skip. This run
   * is consecutive again: 52 names from 2131230811 to 2131230862.
   */
  public static int admob_close_button_black_circle_white_cross = 2131230811;
  public static int admob_close_button_white_circle_black_cross = 2131230812;
  public static int admob_close_button_white_cross = 2131230813;
  public static int applovin_creative_debugger_report_ad_rounded_button = 2131230814;
  public static int applovin_ic_baseline_add_circle_outline = 2131230815;
  public static int applovin_ic_check_mark_bordered = 2131230816;
  public static int applovin_ic_check_mark_borderless = 2131230817;
  public static int applovin_ic_disclosure_arrow = 2131230818;
  public static int applovin_ic_mediation_adjoe = 2131230819;
  public static int applovin_ic_mediation_admob = 2131230820;
  public static int applovin_ic_mediation_amazon_marketplace = 2131230821;
  public static int applovin_ic_mediation_applovin = 2131230822;
  public static int applovin_ic_mediation_bidmachine = 2131230823;
  public static int applovin_ic_mediation_bigo = 2131230824;
  public static int applovin_ic_mediation_chartboost = 2131230825;
  public static int applovin_ic_mediation_facebook = 2131230826;
  public static int applovin_ic_mediation_fyber = 2131230827;
  public static int applovin_ic_mediation_google_ad_manager = 2131230828;
  public static int applovin_ic_mediation_inmobi = 2131230829;
  public static int applovin_ic_mediation_ironsource = 2131230830;
  public static int applovin_ic_mediation_line = 2131230831;
  public static int applovin_ic_mediation_mintegral = 2131230832;
  public static int applovin_ic_mediation_mobilefuse = 2131230833;
  public static int applovin_ic_mediation_moloco = 2131230834;
  public static int applovin_ic_mediation_mytarget = 2131230835;
  public static int applovin_ic_mediation_ogury_presage = 2131230836;
  public static int applovin_ic_mediation_pangle = 2131230837;
  public static int applovin_ic_mediation_placeholder = 2131230838;
  public static int applovin_ic_mediation_pubmatic = 2131230839;
  public static int applovin_ic_mediation_smaato = 2131230840;
  public static int applovin_ic_mediation_tiktok = 2131230841;
  public static int applovin_ic_mediation_unity = 2131230842;
  public static int applovin_ic_mediation_verve = 2131230843;
  public static int applovin_ic_mediation_vungle = 2131230844;
  public static int applovin_ic_mediation_yandex = 2131230845;
  public static int applovin_ic_mediation_yso = 2131230846;
  public static int applovin_ic_mute_to_unmute = 2131230847;
  public static int applovin_ic_pause_icon = 2131230848;
  public static int applovin_ic_play_icon = 2131230849;
  public static int applovin_ic_privacy_icon = 2131230850;
  public static int applovin_ic_privacy_icon_layered_list = 2131230851;
  public static int applovin_ic_replay_icon = 2131230852;
  public static int applovin_ic_unmute_to_mute = 2131230853;
  public static int applovin_ic_warning = 2131230854;
  public static int applovin_ic_warning_outline = 2131230855;
  public static int applovin_ic_white_small = 2131230856;
  public static int applovin_ic_x_mark = 2131230857;
  public static int applovin_mediation_debugger_switch_thumb = 2131230858;
  public static int applovin_mediation_debugger_switch_track = 2131230859;
  public static int applovin_rounded_black_background = 2131230860;
  public static int applovin_rounded_button = 2131230861;
  public static int applovin_rounded_text_view_border = 2131230862;
  /**
   * The ids jump from 2131230862 to 2131231014 here, a step of 152. These btn_ names sort after
   * every abc_ and admob_ name because ordering follows the whole name, not a shared word inside
   * it. The eight entries that follow are consecutive up to 2131231021.
   */
  public static int btn_checkbox_checked_mtrl = 2131231014;
  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231015;
  public static int btn_checkbox_unchecked_mtrl = 2131231016;
  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231017;
  public static int btn_radio_off_mtrl = 2131231018;
  public static int btn_radio_off_to_on_mtrl_animation = 2131231019;
  public static int btn_radio_on_mtrl = 2131231020;
  public static int btn_radio_on_to_off_mtrl_animation = 2131231021;
  /**
   * Another skip: after 2131231021 the next id is 2131231024, which leaves two values unnamed. The
   * 19 names that follow each rise by one, up to 2131231042.
   */
  public static int common_full_open_on_phone = 2131231024;
  public static int common_google_signin_btn_icon_dark = 2131231025;
  public static int common_google_signin_btn_icon_dark_focused = 2131231026;
  public static int common_google_signin_btn_icon_dark_normal = 2131231027;
  public static int common_google_signin_btn_icon_dark_normal_background = 2131231028;
  public static int common_google_signin_btn_icon_disabled = 2131231029;
  public static int common_google_signin_btn_icon_light = 2131231030;
  public static int common_google_signin_btn_icon_light_focused = 2131231031;
  public static int common_google_signin_btn_icon_light_normal = 2131231032;
  public static int common_google_signin_btn_icon_light_normal_background = 2131231033;
  public static int common_google_signin_btn_text_dark = 2131231034;
  public static int common_google_signin_btn_text_dark_focused = 2131231035;
  public static int common_google_signin_btn_text_dark_normal = 2131231036;
  public static int common_google_signin_btn_text_dark_normal_background = 2131231037;
  public static int common_google_signin_btn_text_disabled = 2131231038;
  public static int common_google_signin_btn_text_light = 2131231039;
  public static int common_google_signin_btn_text_light_focused = 2131231040;
  public static int common_google_signin_btn_text_light_normal = 2131231041;
  public static int common_google_signin_btn_text_light_normal_background = 2131231042;
  /**
   * Jumps from 2131231042 to 2131231169. These two names take the consecutive ids 2131231169 and
   * 2131231170.
   */
  public static int googleg_disabled_color_18 = 2131231169;
  public static int googleg_standard_color_18 = 2131231170;
  /**
   * Six consecutive ids, 2131231199 to 2131231204, after a jump from 2131231170. The _low and
   * _video suffixes only tell names apart and follow the same one-step rule.
   */
  public static int ic_call_answer = 2131231199;
  public static int ic_call_answer_low = 2131231200;
  public static int ic_call_answer_video = 2131231201;
  public static int ic_call_answer_video_low = 2131231202;
  public static int ic_call_decline = 2131231203;
  public static int ic_call_decline_low = 2131231204;
  /**
   * After a jump from 2131231204 to 2131231475, eight names run consecutively up to 2131231482.
   */
  public static int notification_action_background = 2131231475;
  public static int notification_bg = 2131231476;
  public static int notification_bg_low = 2131231477;
  public static int notification_bg_low_normal = 2131231478;
  public static int notification_bg_low_pressed = 2131231479;
  public static int notification_bg_normal = 2131231480;
  public static int notification_bg_normal_pressed = 2131231481;
  public static int notification_icon_background = 2131231482;
  /**
   * The line above ends at 2131231482 and this one holds 2131231484, so the one-step rule breaks
   * even among names with the same notification_ prefix. A gap is therefore not a sign that a
   * prefix has changed. From here, ids again rise by one, up to 2131231489.
   */
  public static int notification_template_icon_bg = 2131231484;
  public static int notification_template_icon_low_bg = 2131231485;
  public static int notification_tile_bg = 2131231486;
  public static int notify_panel_notification_icon_bg = 2131231487;
  public static int offline_dialog_background = 2131231488;
  public static int offline_dialog_default_icon_42dp = 2131231489;
  /**
   * Stands alone between two skips: 2131231490 is unnamed before it, and 2131231492 to 2131231494
   * are unnamed after it.
   */
  public static int pagm_dislike = 2131231491;
  /**
   * The two tooltip_ entries hold 2131231495 and 2131231496. The next name jumps well past both.
   */
  public static int tooltip_frame_dark = 2131231495;
  public static int tooltip_frame_light = 2131231496;
  /**
   * The last and longest run begins after a jump from 2131231496 to 2131231570. It covers 104
   * names at consecutive ids through 2131231673, so each entry's id is 2131231570 plus its
   * zero-based position in the run. For example, tt_ad_arrow_right is at position 2 and holds
   * 2131231572.
   */
  public static int tt_ad_arrow_backward = 2131231570;
  public static int tt_ad_arrow_forward = 2131231571;
  public static int tt_ad_arrow_right = 2131231572;
  public static int tt_ad_bg_header_gradient = 2131231573;
  public static int tt_ad_close_backup = 2131231574;
  public static int tt_ad_closed_background_300_250 = 2131231575;
  public static int tt_ad_closed_background_320_50 = 2131231576;
  public static int tt_ad_feedback = 2131231577;
  public static int tt_ad_feedback_new = 2131231578;
  public static int tt_ad_link = 2131231579;
  public static int tt_ad_logo = 2131231580;
  public static int tt_ad_refresh = 2131231581;
  public static int tt_ad_threedots = 2131231582;
  public static int tt_ad_xmark = 2131231583;
  public static int tt_ad_zoom_down = 2131231584;
  public static int tt_ad_zoom_up = 2131231585;
  public static int tt_app_open_top_bg = 2131231586;
  public static int tt_back = 2131231587;
  public static int tt_blue_hand = 2131231588;
  public static int tt_button_back = 2131231589;
  public static int tt_button_blue_back = 2131231590;
  public static int tt_close_btn = 2131231591;
  public static int tt_close_move_details_normal = 2131231592;
  public static int tt_close_move_details_pressed = 2131231593;
  public static int tt_dislike_icon = 2131231594;
  /**
   * tt_dislike_icon2 is a separate entry from tt_dislike_icon, one id higher at 2131231595, not an
   * alias of it. The same holds for the other digit-suffixed pairs in this run, such as
   * tt_splash_hand and tt_splash_hand2.
   */
  public static int tt_dislike_icon2 = 2131231595;
  public static int tt_dislike_toast = 2131231596;
  public static int tt_enlarge_video = 2131231597;
  public static int tt_history_empty_icon = 2131231598;
  public static int tt_history_placeholder = 2131231599;
  public static int tt_history_titlebar_delete = 2131231600;
  public static int tt_item_background_material = 2131231601;
  public static int tt_lefterbackicon_titlebar = 2131231602;
  public static int tt_lefterbackicon_titlebar_for_dark = 2131231603;
  public static int tt_lefterbackicon_titlebar_press = 2131231604;
  public static int tt_lefterbackicon_titlebar_press_for_dark = 2131231605;
  public static int tt_loading = 2131231606;
  public static int tt_more_browser_icon = 2131231607;
  public static int tt_more_copy_icon = 2131231608;
  public static int tt_more_history_icon = 2131231609;
  public static int tt_more_privacy_icon = 2131231610;
  public static int tt_more_report_icon = 2131231611;
  public static int tt_more_retry_icon = 2131231612;
  public static int tt_mute = 2131231613;
  public static int tt_new_pause_video = 2131231614;
  public static int tt_new_pause_video_press = 2131231615;
  public static int tt_new_play_video = 2131231616;
  public static int tt_normalscreen_loading = 2131231617;
  public static int tt_pangle_ad_close_drawable = 2131231618;
  public static int tt_refreshing_video_textpage_normal = 2131231619;
  public static int tt_refreshing_video_textpage_pressed = 2131231620;
  public static int tt_report_ad_arrow = 2131231621;
  public static int tt_reward_full_feedback = 2131231622;
  public static int tt_reward_full_mute = 2131231623;
  public static int tt_reward_full_unmute = 2131231624;
  public static int tt_shadow_fullscreen_top = 2131231625;
  public static int tt_shadow_lefterback_titlebar = 2131231626;
  public static int tt_shadow_lefterback_titlebar_press = 2131231627;
  public static int tt_shadow_lefterback_titlebar_press_withoutnight = 2131231628;
  public static int tt_shadow_lefterback_titlebar_withoutnight = 2131231629;
  public static int tt_shrink_fullscreen = 2131231630;
  public static int tt_shrink_video = 2131231631;
  public static int tt_skip_btn = 2131231632;
  public static int tt_splash_hand = 2131231633;
  public static int tt_splash_hand2 = 2131231634;
  public static int tt_splash_rock = 2131231635;
  public static int tt_splash_shake_hand = 2131231636;
  public static int tt_splash_slide_right_bg = 2131231637;
  public static int tt_splash_slide_right_circle = 2131231638;
  /**
   * The _10 suffix is only part of the name. This entry takes 2131231639, the next value after
   * tt_splash_slide_right_circle, like any other entry in the run.
   */
  public static int tt_splash_slide_up_10 = 2131231639;
  public static int tt_splash_slide_up_arrow = 2131231640;
  public static int tt_splash_slide_up_bg = 2131231641;
  public static int tt_splash_slide_up_circle = 2131231642;
  public static int tt_splash_slide_up_finger = 2131231643;
  public static int tt_splash_twist = 2131231644;
  public static int tt_splash_unlock_btn_bg = 2131231645;
  public static int tt_splash_unlock_icon_empty = 2131231646;
  public static int tt_splash_unlock_image_arrow = 2131231647;
  public static int tt_splash_unlock_image_go = 2131231648;
  public static int tt_star = 2131231649;
  public static int tt_star_thick = 2131231650;
  public static int tt_star_thick_dark = 2131231651;
  public static int tt_suggestion_logo = 2131231652;
  public static int tt_titlebar_backward = 2131231653;
  public static int tt_titlebar_close_drawable = 2131231654;
  public static int tt_titlebar_close_for_dark = 2131231655;
  public static int tt_titlebar_close_new = 2131231656;
  public static int tt_titlebar_close_press = 2131231657;
  public static int tt_titlebar_close_press_for_dark = 2131231658;
  public static int tt_titlebar_forward = 2131231659;
  public static int tt_titlebar_lock = 2131231660;
  public static int tt_ugen_rating_star = 2131231661;
  public static int tt_unmute = 2131231662;
  public static int tt_up_slide = 2131231663;
  public static int tt_user = 2131231664;
  public static int tt_user_info = 2131231665;
  public static int tt_video_close_drawable = 2131231666;
  public static int tt_white_hand = 2131231667;
  public static int tt_white_lefterbackicon_titlebar = 2131231668;
  public static int tt_white_lefterbackicon_titlebar_press = 2131231669;
  public static int tt_white_righterbackicon_titlebar = 2131231670;
  public static int tt_white_slide_up = 2131231671;
  public static int tt_wriggle_union = 2131231672;
  /**
   * Last and highest id in the table, 2131231673. Every id here is strictly greater than the one
   * before it, so all values are distinct, and a lookup from a value back to a name finds at most
   * one match.
   */
  public static int tt_wriggle_union_white = 2131231673;
}
