/*
 * Maps each drawable resource name to its integer resource ID through public static int fields,
 * which callers pass wherever an API expects a drawable resource ID. The fields are independent:
 * none reads another, no method computes a value, and the only code that runs is the field
 * initializers when the class loads. Every value begins with 0x7f08, and the low 16 bits rise
 * strictly from top to bottom, so no two fields share an ID, but the rise has gaps of varying
 * size.
 */
package com.scwang.smart.refresh.header.classics;

/**
 * The class is final and has no state beyond its static fields. Because the fields are not final,
 * a switch cannot use them as case labels and the compiler does not place their values into
 * calling code, so each use reads the field when it runs.
 */
public final class R$drawable {
    /**
     * Fields are sorted by name and IDs follow that order; offsets in these comments are the low
     * 16 bits. This one is 0x002d, the next is 0x002e, and the run stays one apart through
     * abc_vector_test at 0x007b, 79 consecutive values.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 0x7f08002d;
    public static int abc_action_bar_item_background_material = 0x7f08002e;
    public static int abc_btn_borderless_material = 0x7f08002f;
    public static int abc_btn_check_material = 0x7f080030;
    public static int abc_btn_check_material_anim = 0x7f080031;
    public static int abc_btn_check_to_on_mtrl_000 = 0x7f080032;
    public static int abc_btn_check_to_on_mtrl_015 = 0x7f080033;
    public static int abc_btn_colored_material = 0x7f080034;
    public static int abc_btn_default_mtrl_shape = 0x7f080035;
    public static int abc_btn_radio_material = 0x7f080036;
    public static int abc_btn_radio_material_anim = 0x7f080037;
    public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080038;
    public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080039;
    public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f08003a;
    public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f08003b;
    public static int abc_cab_background_internal_bg = 0x7f08003c;
    public static int abc_cab_background_top_material = 0x7f08003d;
    public static int abc_cab_background_top_mtrl_alpha = 0x7f08003e;
    public static int abc_control_background_material = 0x7f08003f;
    public static int abc_dialog_material_background = 0x7f080040;
    public static int abc_edit_text_material = 0x7f080041;
    public static int abc_ic_ab_back_material = 0x7f080042;
    public static int abc_ic_arrow_drop_right_black_24dp = 0x7f080043;
    public static int abc_ic_clear_material = 0x7f080044;
    public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080045;
    public static int abc_ic_go_search_api_material = 0x7f080046;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080047;
    public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080048;
    public static int abc_ic_menu_overflow_material = 0x7f080049;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08004a;
    public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f08004b;
    public static int abc_ic_menu_share_mtrl_alpha = 0x7f08004c;
    public static int abc_ic_search_api_material = 0x7f08004d;
    public static int abc_ic_voice_search_api_material = 0x7f08004e;
    public static int abc_item_background_holo_dark = 0x7f08004f;
    public static int abc_item_background_holo_light = 0x7f080050;
    public static int abc_list_divider_material = 0x7f080051;
    public static int abc_list_divider_mtrl_alpha = 0x7f080052;
    public static int abc_list_focused_holo = 0x7f080053;
    public static int abc_list_longpressed_holo = 0x7f080054;
    public static int abc_list_pressed_holo_dark = 0x7f080055;
    public static int abc_list_pressed_holo_light = 0x7f080056;
    public static int abc_list_selector_background_transition_holo_dark = 0x7f080057;
    public static int abc_list_selector_background_transition_holo_light = 0x7f080058;
    public static int abc_list_selector_disabled_holo_dark = 0x7f080059;
    public static int abc_list_selector_disabled_holo_light = 0x7f08005a;
    public static int abc_list_selector_holo_dark = 0x7f08005b;
    public static int abc_list_selector_holo_light = 0x7f08005c;
    public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f08005d;
    public static int abc_popup_background_mtrl_mult = 0x7f08005e;
    public static int abc_ratingbar_indicator_material = 0x7f08005f;
    public static int abc_ratingbar_material = 0x7f080060;
    public static int abc_ratingbar_small_material = 0x7f080061;
    public static int abc_scrubber_control_off_mtrl_alpha = 0x7f080062;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080063;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080064;
    public static int abc_scrubber_primary_mtrl_alpha = 0x7f080065;
    public static int abc_scrubber_track_mtrl_alpha = 0x7f080066;
    public static int abc_seekbar_thumb_material = 0x7f080067;
    public static int abc_seekbar_tick_mark_material = 0x7f080068;
    public static int abc_seekbar_track_material = 0x7f080069;
    public static int abc_spinner_mtrl_am_alpha = 0x7f08006a;
    public static int abc_spinner_textfield_background_material = 0x7f08006b;
    public static int abc_star_black_48dp = 0x7f08006c;
    public static int abc_star_half_black_48dp = 0x7f08006d;
    public static int abc_switch_thumb_material = 0x7f08006e;
    public static int abc_switch_track_mtrl_alpha = 0x7f08006f;
    public static int abc_tab_indicator_material = 0x7f080070;
    public static int abc_tab_indicator_mtrl_alpha = 0x7f080071;
    public static int abc_text_cursor_material = 0x7f080072;
    public static int abc_text_select_handle_left_mtrl = 0x7f080073;
    public static int abc_text_select_handle_middle_mtrl = 0x7f080074;
    public static int abc_text_select_handle_right_mtrl = 0x7f080075;
    public static int abc_textfield_activated_mtrl_alpha = 0x7f080076;
    public static int abc_textfield_default_mtrl_alpha = 0x7f080077;
    public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080078;
    public static int abc_textfield_search_default_mtrl_alpha = 0x7f080079;
    public static int abc_textfield_search_material = 0x7f08007a;
    public static int abc_vector_test = 0x7f08007b;
    /**
     * The offset jumps from 0x007b to 0x009b here, a step of 32, so code must not derive one
     * drawable ID from another by arithmetic.
     */
    public static int avd_hide_password = 0x7f08009b;
    public static int avd_show_password = 0x7f08009c;
    /**
     * From avd_show_password at 0x009c the next value is 0x00c3, a step of 39, and the four
     * btn_checkbox fields that follow are consecutive, 0x00c3 through 0x00c6.
     */
    public static int btn_checkbox_checked_mtrl = 0x7f0800c3;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800c4;
    public static int btn_checkbox_unchecked_mtrl = 0x7f0800c5;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800c6;
    /**
     * A step of 3, from 0x00c6 to 0x00c9, begins the four btn_radio fields, which again run
     * consecutively up to 0x00cc.
     */
    public static int btn_radio_off_mtrl = 0x7f0800c9;
    public static int btn_radio_off_to_on_mtrl_animation = 0x7f0800ca;
    public static int btn_radio_on_mtrl = 0x7f0800cb;
    public static int btn_radio_on_to_off_mtrl_animation = 0x7f0800cc;
    /**
     * Here the step is 31, from 0x00cc to 0x00eb; design_fab_background through
     * design_snackbar_background then run consecutively to 0x00ef.
     */
    public static int design_fab_background = 0x7f0800eb;
    public static int design_ic_visibility = 0x7f0800ec;
    public static int design_ic_visibility_off = 0x7f0800ed;
    public static int design_password_eye = 0x7f0800ee;
    public static int design_snackbar_background = 0x7f0800ef;
    /**
     * ic_arrow_back_black_24 sits alone at 0x00fe, 15 above 0x00ef, and the next field is 39
     * higher. A scan over a range of values would therefore meet many that match no field in this
     * class.
     */
    public static int ic_arrow_back_black_24 = 0x7f0800fe;
    /**
     * The six ic_call fields are consecutive, 0x0125 to 0x012a; the following ic_clear_black_24 is
     * 13 higher at 0x0137.
     */
    public static int ic_call_answer = 0x7f080125;
    public static int ic_call_answer_low = 0x7f080126;
    public static int ic_call_answer_video = 0x7f080127;
    public static int ic_call_answer_video_low = 0x7f080128;
    public static int ic_call_decline = 0x7f080129;
    public static int ic_call_decline_low = 0x7f08012a;
    public static int ic_clear_black_24 = 0x7f080137;
    public static int ic_clock_black_24dp = 0x7f080138;
    /**
     * ic_keyboard_black_24dp at 0x015a is 34 above ic_clock_black_24dp at 0x0138, and
     * ic_m3_chip_check follows 13 higher at 0x0167.
     */
    public static int ic_keyboard_black_24dp = 0x7f08015a;
    public static int ic_m3_chip_check = 0x7f080167;
    public static int ic_m3_chip_checked_circle = 0x7f080168;
    public static int ic_m3_chip_close = 0x7f080169;
    /**
     * Between ic_m3_chip_close at 0x0169 and ic_mtrl_checked_circle at 0x0175 the step is 12; the
     * four ic_mtrl fields then run from 0x0175 to 0x0178.
     */
    public static int ic_mtrl_checked_circle = 0x7f080175;
    public static int ic_mtrl_chip_checked_black = 0x7f080176;
    public static int ic_mtrl_chip_checked_circle = 0x7f080177;
    public static int ic_mtrl_chip_close_circle = 0x7f080178;
    /**
     * ic_search_black_24 is at 0x0191, 25 above 0x0178. The next field, m3_avd_hide_password, is
     * 76 higher at 0x01dd, the widest step up to this point.
     */
    public static int ic_search_black_24 = 0x7f080191;
    /**
     * The eleven m3_ fields are consecutive from 0x01dd to 0x01e7, then material_cursor_drawable
     * comes 2 higher at 0x01e9.
     */
    public static int m3_avd_hide_password = 0x7f0801dd;
    public static int m3_avd_show_password = 0x7f0801de;
    public static int m3_bottom_sheet_drag_handle = 0x7f0801df;
    public static int m3_password_eye = 0x7f0801e0;
    public static int m3_popupmenu_background_overlay = 0x7f0801e1;
    public static int m3_radiobutton_ripple = 0x7f0801e2;
    public static int m3_selection_control_ripple = 0x7f0801e3;
    public static int m3_tabs_background = 0x7f0801e4;
    public static int m3_tabs_line_indicator = 0x7f0801e5;
    public static int m3_tabs_rounded_line_indicator = 0x7f0801e6;
    public static int m3_tabs_transparent_background = 0x7f0801e7;
    /**
     * From 0x01e9 the material_ and mtrl_ fields run without a gap through
     * mtrl_tabs_default_indicator at 0x0217, 47 values in order.
     */
    public static int material_cursor_drawable = 0x7f0801e9;
    public static int material_ic_calendar_black_24dp = 0x7f0801ea;
    public static int material_ic_clear_black_24dp = 0x7f0801eb;
    public static int material_ic_edit_black_24dp = 0x7f0801ec;
    public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f0801ed;
    public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f0801ee;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0801ef;
    public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f0801f0;
    public static int material_ic_menu_arrow_down_black_24dp = 0x7f0801f1;
    public static int material_ic_menu_arrow_up_black_24dp = 0x7f0801f2;
    public static int mtrl_bottomsheet_drag_handle = 0x7f0801f3;
    public static int mtrl_checkbox_button = 0x7f0801f4;
    public static int mtrl_checkbox_button_checked_unchecked = 0x7f0801f5;
    public static int mtrl_checkbox_button_icon = 0x7f0801f6;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0801f7;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0801f8;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0801f9;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0801fa;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0801fb;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0801fc;
    public static int mtrl_checkbox_button_unchecked_checked = 0x7f0801fd;
    public static int mtrl_dialog_background = 0x7f0801fe;
    public static int mtrl_dropdown_arrow = 0x7f0801ff;
    public static int mtrl_ic_arrow_drop_down = 0x7f080200;
    public static int mtrl_ic_arrow_drop_up = 0x7f080201;
    public static int mtrl_ic_cancel = 0x7f080202;
    public static int mtrl_ic_check_mark = 0x7f080203;
    public static int mtrl_ic_checkbox_checked = 0x7f080204;
    public static int mtrl_ic_checkbox_unchecked = 0x7f080205;
    public static int mtrl_ic_error = 0x7f080206;
    public static int mtrl_ic_indeterminate = 0x7f080207;
    public static int mtrl_navigation_bar_item_background = 0x7f080208;
    public static int mtrl_popupmenu_background = 0x7f080209;
    public static int mtrl_popupmenu_background_overlay = 0x7f08020a;
    public static int mtrl_switch_thumb = 0x7f08020b;
    public static int mtrl_switch_thumb_checked = 0x7f08020c;
    public static int mtrl_switch_thumb_checked_pressed = 0x7f08020d;
    public static int mtrl_switch_thumb_checked_unchecked = 0x7f08020e;
    public static int mtrl_switch_thumb_pressed = 0x7f08020f;
    public static int mtrl_switch_thumb_pressed_checked = 0x7f080210;
    public static int mtrl_switch_thumb_pressed_unchecked = 0x7f080211;
    public static int mtrl_switch_thumb_unchecked = 0x7f080212;
    public static int mtrl_switch_thumb_unchecked_checked = 0x7f080213;
    public static int mtrl_switch_thumb_unchecked_pressed = 0x7f080214;
    public static int mtrl_switch_track = 0x7f080215;
    public static int mtrl_switch_track_decoration = 0x7f080216;
    public static int mtrl_tabs_default_indicator = 0x7f080217;
    /**
     * navigation_empty_icon at 0x021b is 4 above 0x0217, and the 14 fields from here through
     * notify_panel_notification_icon_bg are consecutive, ending at 0x0228.
     */
    public static int navigation_empty_icon = 0x7f08021b;
    public static int notification_action_background = 0x7f08021c;
    public static int notification_bg = 0x7f08021d;
    public static int notification_bg_low = 0x7f08021e;
    public static int notification_bg_low_normal = 0x7f08021f;
    public static int notification_bg_low_pressed = 0x7f080220;
    public static int notification_bg_normal = 0x7f080221;
    public static int notification_bg_normal_pressed = 0x7f080222;
    public static int notification_icon_background = 0x7f080223;
    public static int notification_oversize_large_icon_bg = 0x7f080224;
    public static int notification_template_icon_bg = 0x7f080225;
    public static int notification_template_icon_low_bg = 0x7f080226;
    public static int notification_tile_bg = 0x7f080227;
    public static int notify_panel_notification_icon_bg = 0x7f080228;
    /**
     * test_level_drawable is at 0x0283, 91 above 0x0228, the largest step in the class.
     */
    public static int test_level_drawable = 0x7f080283;
    /**
     * The last two fields sit at 0x0285 and 0x0286, so 0x7f080286 is the highest ID here and
     * 0x7f08002d the lowest. A range check built from these two ends would still admit values
     * between them that match no field.
     */
    public static int tooltip_frame_dark = 0x7f080285;
    public static int tooltip_frame_light = 0x7f080286;

    /**
     * Private, so no other class can create an instance. All use goes through the static fields,
     * and nothing in the class runs besides their initializers.
     */
    private R$drawable() {
    }
}
