package com.scwang.smart.refresh.header;

@SuppressWarnings("ALL")
public final class R$string {

    /**
     * Ids climb by one within each run of names and the runs follow alphabetical order; the abc
     * run spans 2131951617 to 2131951643, 27 consecutive strings.
     */
    public static int abc_action_bar_home_description = 2131951617;
    public static int abc_action_bar_up_description = 2131951618;
    public static int abc_action_menu_overflow_description = 2131951619;
    public static int abc_action_mode_done = 2131951620;
    public static int abc_activity_chooser_view_see_all = 2131951621;
    public static int abc_activitychooserview_choose_application = 2131951622;
    public static int abc_capital_off = 2131951623;
    public static int abc_capital_on = 2131951624;
    public static int abc_menu_alt_shortcut_label = 2131951625;
    public static int abc_menu_ctrl_shortcut_label = 2131951626;
    public static int abc_menu_delete_shortcut_label = 2131951627;
    public static int abc_menu_enter_shortcut_label = 2131951628;
    public static int abc_menu_function_shortcut_label = 2131951629;
    public static int abc_menu_meta_shortcut_label = 2131951630;
    public static int abc_menu_shift_shortcut_label = 2131951631;
    public static int abc_menu_space_shortcut_label = 2131951632;
    public static int abc_menu_sym_shortcut_label = 2131951633;
    public static int abc_prepend_shortcut_label = 2131951634;
    public static int abc_search_hint = 2131951635;
    public static int abc_searchview_description_clear = 2131951636;
    public static int abc_searchview_description_query = 2131951637;
    public static int abc_searchview_description_search = 2131951638;
    public static int abc_searchview_description_submit = 2131951639;
    public static int abc_searchview_description_voice = 2131951640;
    public static int abc_shareactionprovider_share_with = 2131951641;
    public static int abc_shareactionprovider_share_with_application = 2131951642;
    public static int abc_toolbar_collapse_description = 2131951643;
    /**
     * appbar_scrolling_view_behavior jumps to 2131951696, skipping 52 values after
     * abc_toolbar_collapse_description that no field here holds, so ids cannot be found by
     * counting from a neighbour.
     */
    public static int appbar_scrolling_view_behavior = 2131951696;
    /**
     * bottom_sheet_behavior at 2131951798 is followed directly by the five bottomsheet strings,
     * 2131951799 to 2131951803.
     */
    public static int bottom_sheet_behavior = 2131951798;
    public static int bottomsheet_action_collapse = 2131951799;
    public static int bottomsheet_action_expand = 2131951800;
    public static int bottomsheet_action_expand_halfway = 2131951801;
    public static int bottomsheet_drag_handle_clicked = 2131951802;
    public static int bottomsheet_drag_handle_content_description = 2131951803;
    /**
     * The seven call_notification strings run unbroken from 2131951811 to 2131951817.
     */
    public static int call_notification_answer_action = 2131951811;
    public static int call_notification_answer_video_action = 2131951812;
    public static int call_notification_decline_action = 2131951813;
    public static int call_notification_hang_up_action = 2131951814;
    public static int call_notification_incoming_text = 2131951815;
    public static int call_notification_ongoing_text = 2131951816;
    public static int call_notification_screening_text = 2131951817;
    /**
     * The three character_counter strings hold 2131951840 to 2131951842;
     * clear_text_end_icon_content_description then stands alone at 2131951868.
     */
    public static int character_counter_content_description = 2131951840;
    public static int character_counter_overflowed_content_description = 2131951841;
    public static int character_counter_pattern = 2131951842;
    public static int clear_text_end_icon_content_description = 2131951868;
    /**
     * A shared prefix does not imply adjacent ids: error_a11y_label is 2131952052 while
     * error_icon_content_description is 2131952059.
     */
    public static int error_a11y_label = 2131952052;
    public static int error_icon_content_description = 2131952059;
    /**
     * exposed_dropdown_menu_content_description and the two fab_transformation behavior names sit
     * together at 2131952103 to 2131952105.
     */
    public static int exposed_dropdown_menu_content_description = 2131952103;
    public static int fab_transformation_scrim_behavior = 2131952104;
    public static int fab_transformation_sheet_behavior = 2131952105;
    /**
     * The seven fgh strings, three mask texts and four status texts, are consecutive from
     * 2131952115 to 2131952121.
     */
    public static int fgh_mask_bottom = 2131952115;
    public static int fgh_mask_top_pull = 2131952116;
    public static int fgh_mask_top_release = 2131952117;
    public static int fgh_text_game_over = 2131952118;
    public static int fgh_text_loading = 2131952119;
    public static int fgh_text_loading_failed = 2131952120;
    public static int fgh_text_loading_finish = 2131952121;
    /**
     * hide_bottom_view_on_scroll_behavior, icon_content_description and item_view_role_description
     * are isolated ids at 2131952176, 2131952182 and 2131952231.
     */
    public static int hide_bottom_view_on_scroll_behavior = 2131952176;
    public static int icon_content_description = 2131952182;
    public static int item_view_role_description = 2131952231;
    /**
     * The m3 run holds 16 consecutive ids, 2131952288 to 2131952303.
     */
    public static int m3_exceed_max_badge_text_suffix = 2131952288;
    public static int m3_ref_typeface_brand_medium = 2131952289;
    public static int m3_ref_typeface_brand_regular = 2131952290;
    public static int m3_ref_typeface_plain_medium = 2131952291;
    public static int m3_ref_typeface_plain_regular = 2131952292;
    /**
     * This field shares its name with m3_sys_motion_easing_emphasized in R$interpolator but holds
     * 2131952293 instead of 2131492871, so the two are not interchangeable; the same holds for
     * each easing name both classes declare.
     */
    public static int m3_sys_motion_easing_emphasized = 2131952293;
    public static int m3_sys_motion_easing_emphasized_accelerate = 2131952294;
    public static int m3_sys_motion_easing_emphasized_decelerate = 2131952295;
    /**
     * emphasized_path_data and the three legacy easing names below exist only in this class;
     * R$interpolator declares no field with these names.
     */
    public static int m3_sys_motion_easing_emphasized_path_data = 2131952296;
    public static int m3_sys_motion_easing_legacy = 2131952297;
    public static int m3_sys_motion_easing_legacy_accelerate = 2131952298;
    public static int m3_sys_motion_easing_legacy_decelerate = 2131952299;
    public static int m3_sys_motion_easing_linear = 2131952300;
    public static int m3_sys_motion_easing_standard = 2131952301;
    public static int m3_sys_motion_easing_standard_accelerate = 2131952302;
    public static int m3_sys_motion_easing_standard_decelerate = 2131952303;
    /**
     * material_clock_display_divider here is 2131952310, while R$layout has a field of the same
     * name holding 2131558709, so the class a field is read from decides which id is passed.
     */
    public static int material_clock_display_divider = 2131952310;
    public static int material_clock_toggle_content_description = 2131952311;
    public static int material_hour_24h_suffix = 2131952312;
    public static int material_hour_selection = 2131952313;
    public static int material_hour_suffix = 2131952314;
    public static int material_minute_selection = 2131952315;
    public static int material_minute_suffix = 2131952316;
    /**
     * The five material_motion_easing strings at 2131952317 to 2131952321 have no counterpart in
     * R$interpolator.
     */
    public static int material_motion_easing_accelerated = 2131952317;
    public static int material_motion_easing_decelerated = 2131952318;
    public static int material_motion_easing_emphasized = 2131952319;
    public static int material_motion_easing_linear = 2131952320;
    public static int material_motion_easing_standard = 2131952321;
    public static int material_slider_range_end = 2131952322;
    public static int material_slider_range_start = 2131952323;
    public static int material_slider_value = 2131952324;
    public static int material_timepicker_am = 2131952325;
    public static int material_timepicker_clock_mode_description = 2131952326;
    public static int material_timepicker_hour = 2131952327;
    public static int material_timepicker_minute = 2131952328;
    public static int material_timepicker_pm = 2131952329;
    public static int material_timepicker_select_time = 2131952330;
    public static int material_timepicker_text_input_mode_description = 2131952331;
    /**
     * The mtrl run is the longest here, 62 consecutive ids from 2131952352 to 2131952413, spanning
     * badge, checkbox, chip, picker, switch and timepicker strings.
     */
    public static int mtrl_badge_numberless_content_description = 2131952352;
    public static int mtrl_checkbox_button_icon_path_checked = 2131952353;
    public static int mtrl_checkbox_button_icon_path_group_name = 2131952354;
    public static int mtrl_checkbox_button_icon_path_indeterminate = 2131952355;
    public static int mtrl_checkbox_button_icon_path_name = 2131952356;
    public static int mtrl_checkbox_button_path_checked = 2131952357;
    public static int mtrl_checkbox_button_path_group_name = 2131952358;
    public static int mtrl_checkbox_button_path_name = 2131952359;
    public static int mtrl_checkbox_button_path_unchecked = 2131952360;
    public static int mtrl_checkbox_state_description_checked = 2131952361;
    public static int mtrl_checkbox_state_description_indeterminate = 2131952362;
    public static int mtrl_checkbox_state_description_unchecked = 2131952363;
    public static int mtrl_chip_close_icon_content_description = 2131952364;
    /**
     * mtrl_exceed_max_badge_number_content_description and its suffix sibling are plain strings,
     * whereas mtrl_badge_content_description belongs to R$plurals rather than this class.
     */
    public static int mtrl_exceed_max_badge_number_content_description = 2131952365;
    public static int mtrl_exceed_max_badge_number_suffix = 2131952366;
    /**
     * The picker strings run unbroken from mtrl_picker_a11y_next_month at 2131952367 to
     * mtrl_picker_toggle_to_year_selection at 2131952403, 37 ids.
     */
    public static int mtrl_picker_a11y_next_month = 2131952367;
    public static int mtrl_picker_a11y_prev_month = 2131952368;
    public static int mtrl_picker_announce_current_range_selection = 2131952369;
    public static int mtrl_picker_announce_current_selection = 2131952370;
    public static int mtrl_picker_announce_current_selection_none = 2131952371;
    public static int mtrl_picker_cancel = 2131952372;
    public static int mtrl_picker_confirm = 2131952373;
    public static int mtrl_picker_date_header_selected = 2131952374;
    public static int mtrl_picker_date_header_title = 2131952375;
    public static int mtrl_picker_date_header_unselected = 2131952376;
    public static int mtrl_picker_day_of_week_column_header = 2131952377;
    public static int mtrl_picker_end_date_description = 2131952378;
    public static int mtrl_picker_invalid_format = 2131952379;
    public static int mtrl_picker_invalid_format_example = 2131952380;
    public static int mtrl_picker_invalid_format_use = 2131952381;
    public static int mtrl_picker_invalid_range = 2131952382;
    public static int mtrl_picker_navigate_to_current_year_description = 2131952383;
    public static int mtrl_picker_navigate_to_year_description = 2131952384;
    public static int mtrl_picker_out_of_range = 2131952385;
    public static int mtrl_picker_range_header_only_end_selected = 2131952386;
    public static int mtrl_picker_range_header_only_start_selected = 2131952387;
    public static int mtrl_picker_range_header_selected = 2131952388;
    public static int mtrl_picker_range_header_title = 2131952389;
    public static int mtrl_picker_range_header_unselected = 2131952390;
    public static int mtrl_picker_save = 2131952391;
    public static int mtrl_picker_start_date_description = 2131952392;
    public static int mtrl_picker_text_input_date_hint = 2131952393;
    public static int mtrl_picker_text_input_date_range_end_hint = 2131952394;
    public static int mtrl_picker_text_input_date_range_start_hint = 2131952395;
    public static int mtrl_picker_text_input_day_abbr = 2131952396;
    public static int mtrl_picker_text_input_month_abbr = 2131952397;
    public static int mtrl_picker_text_input_year_abbr = 2131952398;
    public static int mtrl_picker_today_description = 2131952399;
    public static int mtrl_picker_toggle_to_calendar_input_mode = 2131952400;
    public static int mtrl_picker_toggle_to_day_selection = 2131952401;
    public static int mtrl_picker_toggle_to_text_input_mode = 2131952402;
    public static int mtrl_picker_toggle_to_year_selection = 2131952403;
    /**
     * The eight mtrl_switch strings follow at 2131952404 to 2131952411, then the two timepicker
     * button labels end the mtrl run.
     */
    public static int mtrl_switch_thumb_group_name = 2131952404;
    public static int mtrl_switch_thumb_path_checked = 2131952405;
    public static int mtrl_switch_thumb_path_morphing = 2131952406;
    public static int mtrl_switch_thumb_path_name = 2131952407;
    public static int mtrl_switch_thumb_path_pressed = 2131952408;
    public static int mtrl_switch_thumb_path_unchecked = 2131952409;
    public static int mtrl_switch_track_decoration_path = 2131952410;
    public static int mtrl_switch_track_path = 2131952411;
    public static int mtrl_timepicker_cancel = 2131952412;
    public static int mtrl_timepicker_confirm = 2131952413;
    /**
     * password_toggle_content_description at 2131952517 is separated from the four path_password
     * strings, which run 2131952521 to 2131952524.
     */
    public static int password_toggle_content_description = 2131952517;
    public static int path_password_eye = 2131952521;
    public static int path_password_eye_mask_strike_through = 2131952522;
    public static int path_password_eye_mask_visible = 2131952523;
    public static int path_password_strike_through = 2131952524;
    /**
     * search_menu_title at 2131952749 precedes the three searchbar and searchview strings at
     * 2131952753 to 2131952755.
     */
    public static int search_menu_title = 2131952749;
    public static int searchbar_scrolling_view_behavior = 2131952753;
    public static int searchview_clear_text_content_description = 2131952754;
    public static int searchview_navigation_content_description = 2131952755;
    /**
     * The two side_sheet strings are adjacent at 2131952825 and 2131952826.
     */
    public static int side_sheet_accessibility_pane_title = 2131952825;
    public static int side_sheet_behavior = 2131952826;
    /**
     * The srl strings are 17 consecutive ids from 2131952868 to 2131952884: two general ones, then
     * seven footer and eight header states.
     */
    public static int srl_component_falsify = 2131952868;
    public static int srl_content_empty = 2131952869;
    /**
     * Footer and header states overlap in failed, finish, loading, pulling, refreshing and
     * release; only the footer has nothing, and only the header has secondary and update.
     */
    public static int srl_footer_failed = 2131952870;
    public static int srl_footer_finish = 2131952871;
    public static int srl_footer_loading = 2131952872;
    public static int srl_footer_nothing = 2131952873;
    public static int srl_footer_pulling = 2131952874;
    public static int srl_footer_refreshing = 2131952875;
    public static int srl_footer_release = 2131952876;
    /**
     * Each header state has an id distinct from the footer state with the same suffix, for example
     * srl_header_failed is 2131952877 and srl_footer_failed is 2131952870, so swapping the prefix
     * selects a different id.
     */
    public static int srl_header_failed = 2131952877;
    public static int srl_header_finish = 2131952878;
    public static int srl_header_loading = 2131952879;
    public static int srl_header_pulling = 2131952880;
    public static int srl_header_refreshing = 2131952881;
    public static int srl_header_release = 2131952882;
    public static int srl_header_secondary = 2131952883;
    public static int srl_header_update = 2131952884;
    /**
     * status_bar_notification_info_overflow is the last and highest id in the class, 2131952893,
     * nine above srl_header_update.
     */
    public static int status_bar_notification_info_overflow = 2131952893;

    /**
     * The private constructor stops the class from being instantiated outside itself, leaving only
     * its static ids.
     */
    private R$string() {
    }
}
