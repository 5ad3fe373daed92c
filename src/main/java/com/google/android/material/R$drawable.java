/*
 * Holds one public static int per drawable name, each an Android resource identifier. The class
 * stores numbers only; other code reads a field such as R$drawable.mtrl_switch_thumb when it runs.
 * The 181 fields are listed in alphabetical order of name, and their values rise strictly in that
 * same order, so no two fields share a value. The fields are not final, so they are not
 * compile-time constants and cannot serve as case labels in a switch statement.
 */
package com.google.android.material;

/**
 * Final, with only static members, so it works purely as a namespace: there is no per-instance
 * state and no order of calls to keep.
 */
public final class R$drawable {
  /**
   * The private constructor stops instantiation from outside the class, so each field is reached
   * through the class name.
   */
  private R$drawable() {}

  /**
   * This is the first and smallest value. From here through abc_vector_test the values run without
   * a break: 79 fields cover 2131230765 to 2131230843, each one more than the one before. Every
   * value in the file stays below Integer.MAX_VALUE (2147483647). The largest, 2131231366, leaves
   * 16252281 of headroom, so all values are positive ints.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 2131230765;

  public static int abc_action_bar_item_background_material = 2131230766;

  public static int abc_btn_borderless_material = 2131230767;

  public static int abc_btn_check_material = 2131230768;

  public static int abc_btn_check_material_anim = 2131230769;

  public static int abc_btn_check_to_on_mtrl_000 = 2131230770;

  public static int abc_btn_check_to_on_mtrl_015 = 2131230771;

  public static int abc_btn_colored_material = 2131230772;

  public static int abc_btn_default_mtrl_shape = 2131230773;

  public static int abc_btn_radio_material = 2131230774;

  public static int abc_btn_radio_material_anim = 2131230775;

  public static int abc_btn_radio_to_on_mtrl_000 = 2131230776;

  public static int abc_btn_radio_to_on_mtrl_015 = 2131230777;

  public static int abc_btn_switch_to_on_mtrl_00001 = 2131230778;

  public static int abc_btn_switch_to_on_mtrl_00012 = 2131230779;

  public static int abc_cab_background_internal_bg = 2131230780;

  public static int abc_cab_background_top_material = 2131230781;

  public static int abc_cab_background_top_mtrl_alpha = 2131230782;

  public static int abc_control_background_material = 2131230783;

  public static int abc_dialog_material_background = 2131230784;

  public static int abc_edit_text_material = 2131230785;

  public static int abc_ic_ab_back_material = 2131230786;

  public static int abc_ic_arrow_drop_right_black_24dp = 2131230787;

  public static int abc_ic_clear_material = 2131230788;

  public static int abc_ic_commit_search_api_mtrl_alpha = 2131230789;

  public static int abc_ic_go_search_api_material = 2131230790;

  public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230791;

  public static int abc_ic_menu_cut_mtrl_alpha = 2131230792;

  public static int abc_ic_menu_overflow_material = 2131230793;

  public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230794;

  public static int abc_ic_menu_selectall_mtrl_alpha = 2131230795;

  public static int abc_ic_menu_share_mtrl_alpha = 2131230796;

  public static int abc_ic_search_api_material = 2131230797;

  public static int abc_ic_voice_search_api_material = 2131230798;

  public static int abc_item_background_holo_dark = 2131230799;

  public static int abc_item_background_holo_light = 2131230800;

  public static int abc_list_divider_material = 2131230801;

  public static int abc_list_divider_mtrl_alpha = 2131230802;

  public static int abc_list_focused_holo = 2131230803;

  public static int abc_list_longpressed_holo = 2131230804;

  public static int abc_list_pressed_holo_dark = 2131230805;

  public static int abc_list_pressed_holo_light = 2131230806;

  public static int abc_list_selector_background_transition_holo_dark = 2131230807;

  public static int abc_list_selector_background_transition_holo_light = 2131230808;

  public static int abc_list_selector_disabled_holo_dark = 2131230809;

  public static int abc_list_selector_disabled_holo_light = 2131230810;

  public static int abc_list_selector_holo_dark = 2131230811;

  public static int abc_list_selector_holo_light = 2131230812;

  public static int abc_menu_hardkey_panel_mtrl_mult = 2131230813;

  public static int abc_popup_background_mtrl_mult = 2131230814;

  public static int abc_ratingbar_indicator_material = 2131230815;

  public static int abc_ratingbar_material = 2131230816;

  public static int abc_ratingbar_small_material = 2131230817;

  public static int abc_scrubber_control_off_mtrl_alpha = 2131230818;

  public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230819;

  public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230820;

  public static int abc_scrubber_primary_mtrl_alpha = 2131230821;

  public static int abc_scrubber_track_mtrl_alpha = 2131230822;

  public static int abc_seekbar_thumb_material = 2131230823;

  public static int abc_seekbar_tick_mark_material = 2131230824;

  public static int abc_seekbar_track_material = 2131230825;

  public static int abc_spinner_mtrl_am_alpha = 2131230826;

  public static int abc_spinner_textfield_background_material = 2131230827;

  public static int abc_star_black_48dp = 2131230828;

  public static int abc_star_half_black_48dp = 2131230829;

  public static int abc_switch_thumb_material = 2131230830;

  public static int abc_switch_track_mtrl_alpha = 2131230831;

  public static int abc_tab_indicator_material = 2131230832;

  public static int abc_tab_indicator_mtrl_alpha = 2131230833;

  public static int abc_text_cursor_material = 2131230834;

  public static int abc_text_select_handle_left_mtrl = 2131230835;

  public static int abc_text_select_handle_middle_mtrl = 2131230836;

  public static int abc_text_select_handle_right_mtrl = 2131230837;

  public static int abc_textfield_activated_mtrl_alpha = 2131230838;

  public static int abc_textfield_default_mtrl_alpha = 2131230839;

  public static int abc_textfield_search_activated_mtrl_alpha = 2131230840;

  public static int abc_textfield_search_default_mtrl_alpha = 2131230841;

  public static int abc_textfield_search_material = 2131230842;

  /**
   * This ends the unbroken run that starts at abc_ab_share_pack_mtrl_alpha. The next value,
   * 2131230875 on avd_hide_password, is 32 higher, and no field here holds any value in between.
   */
  public static int abc_vector_test = 2131230843;

  /**
   * The two avd password fields hold adjacent values, 2131230875 and 2131230876, in the same order
   * as their names.
   */
  public static int avd_hide_password = 2131230875;

  public static int avd_show_password = 2131230876;

  /**
   * The four checkbox fields take 2131230915 through 2131230918 in name order. The radio fields
   * below resume at 2131230921, so no field in this class holds 2131230919 or 2131230920.
   */
  public static int btn_checkbox_checked_mtrl = 2131230915;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230916;

  public static int btn_checkbox_unchecked_mtrl = 2131230917;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230918;

  /**
   * The four radio fields form their own block, 2131230921 to 2131230924, with each on-to-off or
   * off-to-on name one above its static counterpart.
   */
  public static int btn_radio_off_mtrl = 2131230921;

  public static int btn_radio_off_to_on_mtrl_animation = 2131230922;

  public static int btn_radio_on_mtrl = 2131230923;

  public static int btn_radio_on_to_off_mtrl_animation = 2131230924;

  /**
   * The five design fields form another unbroken block, 2131230955 to 2131230959.
   */
  public static int design_fab_background = 2131230955;

  public static int design_ic_visibility = 2131230956;

  public static int design_ic_visibility_off = 2131230957;

  public static int design_password_eye = 2131230958;

  public static int design_snackbar_background = 2131230959;

  /**
   * From here the ic fields are spread out: 2131230974, then 2131231031 and 2131231032, then
   * 2131231066. Adjacent names therefore do not imply adjacent values, and one ID cannot be
   * derived from its neighbour by adding one.
   */
  public static int ic_arrow_back_black_24 = 2131230974;

  public static int ic_clear_black_24 = 2131231031;

  public static int ic_clock_black_24dp = 2131231032;

  public static int ic_keyboard_black_24dp = 2131231066;

  /**
   * The three ic_m3_chip fields are consecutive, 2131231079 to 2131231081. The four ic_mtrl fields
   * below are consecutive too, 2131231093 to 2131231096.
   */
  public static int ic_m3_chip_check = 2131231079;

  public static int ic_m3_chip_checked_circle = 2131231080;

  public static int ic_m3_chip_close = 2131231081;

  public static int ic_mtrl_checked_circle = 2131231093;

  public static int ic_mtrl_chip_checked_black = 2131231094;

  public static int ic_mtrl_chip_checked_circle = 2131231095;

  public static int ic_mtrl_chip_close_circle = 2131231096;

  public static int ic_search_black_24 = 2131231121;

  /**
   * ic_search_black_24 above holds 2131231121, so this block starts 75 higher. The twelve m3
   * fields occupy 2131231196 to 2131231207 without a gap.
   */
  public static int m3_appbar_background = 2131231196;

  public static int m3_avd_hide_password = 2131231197;

  public static int m3_avd_show_password = 2131231198;

  public static int m3_bottom_sheet_drag_handle = 2131231199;

  public static int m3_password_eye = 2131231200;

  public static int m3_popupmenu_background_overlay = 2131231201;

  public static int m3_radiobutton_ripple = 2131231202;

  public static int m3_selection_control_ripple = 2131231203;

  public static int m3_tabs_background = 2131231204;

  public static int m3_tabs_line_indicator = 2131231205;

  public static int m3_tabs_rounded_line_indicator = 2131231206;

  public static int m3_tabs_transparent_background = 2131231207;

  /**
   * material_cursor_drawable starts at 2131231209, so 2131231208 has no field here. From this
   * field to mtrl_tabs_default_indicator the values run unbroken up to 2131231255.
   */
  public static int material_cursor_drawable = 2131231209;

  public static int material_ic_calendar_black_24dp = 2131231210;

  public static int material_ic_clear_black_24dp = 2131231211;

  public static int material_ic_edit_black_24dp = 2131231212;

  public static int material_ic_keyboard_arrow_left_black_24dp = 2131231213;

  public static int material_ic_keyboard_arrow_next_black_24dp = 2131231214;

  public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231215;

  public static int material_ic_keyboard_arrow_right_black_24dp = 2131231216;

  public static int material_ic_menu_arrow_down_black_24dp = 2131231217;

  public static int material_ic_menu_arrow_up_black_24dp = 2131231218;

  /**
   * The 37 mtrl fields, from mtrl_bottomsheet_drag_handle to mtrl_tabs_default_indicator, span
   * 2131231219 to 2131231255. The material_ic block just above ends at 2131231218, so the two
   * blocks join without a gap.
   */
  public static int mtrl_bottomsheet_drag_handle = 2131231219;

  public static int mtrl_checkbox_button = 2131231220;

  public static int mtrl_checkbox_button_checked_unchecked = 2131231221;

  public static int mtrl_checkbox_button_icon = 2131231222;

  public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231223;

  public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231224;

  public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231225;

  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231226;

  public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231227;

  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231228;

  public static int mtrl_checkbox_button_unchecked_checked = 2131231229;

  public static int mtrl_dialog_background = 2131231230;

  public static int mtrl_dropdown_arrow = 2131231231;

  public static int mtrl_ic_arrow_drop_down = 2131231232;

  public static int mtrl_ic_arrow_drop_up = 2131231233;

  public static int mtrl_ic_cancel = 2131231234;

  public static int mtrl_ic_check_mark = 2131231235;

  public static int mtrl_ic_checkbox_checked = 2131231236;

  public static int mtrl_ic_checkbox_unchecked = 2131231237;

  public static int mtrl_ic_error = 2131231238;

  public static int mtrl_ic_indeterminate = 2131231239;

  public static int mtrl_navigation_bar_item_background = 2131231240;

  public static int mtrl_popupmenu_background = 2131231241;

  public static int mtrl_popupmenu_background_overlay = 2131231242;

  /**
   * The ten switch thumb fields hold 2131231243 to 2131231252. Each pressed, checked and unchecked
   * combination of name gets its own value, so a caller choosing a thumb state must read the
   * matching field rather than compute it.
   */
  public static int mtrl_switch_thumb = 2131231243;

  public static int mtrl_switch_thumb_checked = 2131231244;

  public static int mtrl_switch_thumb_checked_pressed = 2131231245;

  public static int mtrl_switch_thumb_checked_unchecked = 2131231246;

  public static int mtrl_switch_thumb_pressed = 2131231247;

  public static int mtrl_switch_thumb_pressed_checked = 2131231248;

  public static int mtrl_switch_thumb_pressed_unchecked = 2131231249;

  public static int mtrl_switch_thumb_unchecked = 2131231250;

  public static int mtrl_switch_thumb_unchecked_checked = 2131231251;

  public static int mtrl_switch_thumb_unchecked_pressed = 2131231252;

  /**
   * The two switch track fields follow the thumbs directly at 2131231253 and 2131231254.
   */
  public static int mtrl_switch_track = 2131231253;

  public static int mtrl_switch_track_decoration = 2131231254;

  public static int mtrl_tabs_default_indicator = 2131231255;

  /**
   * navigation_empty_icon holds 2131231259, four above mtrl_tabs_default_indicator at 2131231255.
   * No field here holds 2131231256, 2131231257 or 2131231258.
   */
  public static int navigation_empty_icon = 2131231259;

  public static int notification_action_background = 2131231260;

  public static int notification_bg = 2131231261;

  public static int notification_bg_low = 2131231262;

  public static int notification_bg_low_normal = 2131231263;

  public static int notification_bg_low_pressed = 2131231264;

  public static int notification_bg_normal = 2131231265;

  public static int notification_bg_normal_pressed = 2131231266;

  public static int notification_icon_background = 2131231267;

  /**
   * notification_template_icon_bg takes 2131231269. notification_icon_background above holds
   * 2131231267, and no field in the class holds 2131231268.
   */
  public static int notification_template_icon_bg = 2131231269;

  public static int notification_template_icon_low_bg = 2131231270;

  public static int notification_tile_bg = 2131231271;

  public static int notify_panel_notification_icon_bg = 2131231272;

  /**
   * test_level_drawable holds 2131231363, which is 91 above notify_panel_notification_icon_bg
   * (2131231272). This is the widest jump between neighbouring fields in the file.
   */
  public static int test_level_drawable = 2131231363;

  public static int tooltip_frame_dark = 2131231365;

  /**
   * tooltip_frame_light holds 2131231366, the largest value in the class. tooltip_frame_dark just
   * above holds 2131231365, and 2131231364 has no field.
   */
  public static int tooltip_frame_light = 2131231366;
}
