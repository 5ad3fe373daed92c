package com.scwang.smart.refresh.header;

@SuppressWarnings("ALL")
public final class R$layout {

    /**
     * Ids climb by one within each run of names, and the runs follow the names' alphabetical
     * order; this run goes from 2131558419 to 2131558446 on abc_tooltip, 28 consecutive layouts.
     */
    public static int abc_action_bar_title_item = 2131558419;
    public static int abc_action_bar_up_container = 2131558420;
    public static int abc_action_menu_item_layout = 2131558421;
    public static int abc_action_menu_layout = 2131558422;
    public static int abc_action_mode_bar = 2131558423;
    public static int abc_action_mode_close_item_material = 2131558424;
    public static int abc_activity_chooser_view = 2131558425;
    public static int abc_activity_chooser_view_list_item = 2131558426;
    public static int abc_alert_dialog_button_bar_material = 2131558427;
    public static int abc_alert_dialog_material = 2131558428;
    public static int abc_alert_dialog_title_material = 2131558429;
    public static int abc_cascading_menu_item_layout = 2131558430;
    public static int abc_dialog_title_material = 2131558431;
    public static int abc_expanded_menu_layout = 2131558432;
    public static int abc_list_menu_item_checkbox = 2131558433;
    public static int abc_list_menu_item_icon = 2131558434;
    public static int abc_list_menu_item_layout = 2131558435;
    public static int abc_list_menu_item_radio = 2131558436;
    public static int abc_popup_menu_header_item_layout = 2131558437;
    public static int abc_popup_menu_item_layout = 2131558438;
    public static int abc_screen_content_include = 2131558439;
    public static int abc_screen_simple = 2131558440;
    public static int abc_screen_simple_overlay_action_mode = 2131558441;
    public static int abc_screen_toolbar = 2131558442;
    public static int abc_search_dropdown_item_icons_2line = 2131558443;
    public static int abc_search_view = 2131558444;
    public static int abc_select_dialog_material = 2131558445;
    public static int abc_tooltip = 2131558446;
    /**
     * A new run begins at 2131558501, 55 above abc_tooltip, and no field in the class holds a
     * value in between, so code must not step from one id to the next across a run boundary.
     */
    public static int custom_dialog = 2131558501;
    public static int design_bottom_navigation_item = 2131558502;
    public static int design_bottom_sheet_dialog = 2131558503;
    public static int design_layout_snackbar = 2131558504;
    public static int design_layout_snackbar_include = 2131558505;
    public static int design_layout_tab_icon = 2131558506;
    public static int design_layout_tab_text = 2131558507;
    public static int design_menu_item_action_area = 2131558508;
    public static int design_navigation_item = 2131558509;
    public static int design_navigation_item_header = 2131558510;
    public static int design_navigation_item_separator = 2131558511;
    public static int design_navigation_item_subheader = 2131558512;
    public static int design_navigation_menu = 2131558513;
    public static int design_navigation_menu_item = 2131558514;
    public static int design_text_input_end_icon = 2131558515;
    public static int design_text_input_start_icon = 2131558516;
    /**
     * These two test activity layouts sit alone at 2131558602 and 2131558603, after the design run
     * ends at 2131558516.
     */
    public static int ime_base_split_test_activity = 2131558602;
    public static int ime_secondary_split_test_activity = 2131558603;
    /**
     * The m3 run covers 2131558698 to 2131558702; material_chip_input_combo then resumes at
     * 2131558707, leaving four values with no field here.
     */
    public static int m3_alert_dialog = 2131558698;
    public static int m3_alert_dialog_actions = 2131558699;
    public static int m3_alert_dialog_title = 2131558700;
    public static int m3_auto_complete_simple_item = 2131558701;
    public static int m3_side_sheet_dialog = 2131558702;
    public static int material_chip_input_combo = 2131558707;
    public static int material_clock_display = 2131558708;
    public static int material_clock_display_divider = 2131558709;
    public static int material_clock_period_toggle = 2131558710;
    public static int material_clock_period_toggle_land = 2131558711;
    public static int material_clockface_textview = 2131558712;
    public static int material_clockface_view = 2131558713;
    public static int material_radial_view_group = 2131558714;
    public static int material_textinput_timepicker = 2131558715;
    public static int material_time_chip = 2131558716;
    public static int material_time_input = 2131558717;
    public static int material_timepicker = 2131558718;
    public static int material_timepicker_dialog = 2131558719;
    public static int material_timepicker_textinput_display = 2131558720;
    /**
     * mtrl_alert_dialog starts at 2131558722 after material_timepicker_textinput_display at
     * 2131558720, so the single value between them has no field in this class.
     */
    public static int mtrl_alert_dialog = 2131558722;
    public static int mtrl_alert_dialog_actions = 2131558723;
    public static int mtrl_alert_dialog_title = 2131558724;
    public static int mtrl_alert_select_dialog_item = 2131558725;
    public static int mtrl_alert_select_dialog_multichoice = 2131558726;
    public static int mtrl_alert_select_dialog_singlechoice = 2131558727;
    public static int mtrl_auto_complete_simple_item = 2131558728;
    /**
     * The ten calendar layouts occupy 2131558729 to 2131558738 without a gap.
     */
    public static int mtrl_calendar_day = 2131558729;
    public static int mtrl_calendar_day_of_week = 2131558730;
    public static int mtrl_calendar_days_of_week = 2131558731;
    public static int mtrl_calendar_horizontal = 2131558732;
    public static int mtrl_calendar_month = 2131558733;
    public static int mtrl_calendar_month_labeled = 2131558734;
    public static int mtrl_calendar_month_navigation = 2131558735;
    public static int mtrl_calendar_months = 2131558736;
    public static int mtrl_calendar_vertical = 2131558737;
    public static int mtrl_calendar_year = 2131558738;
    public static int mtrl_layout_snackbar = 2131558739;
    public static int mtrl_layout_snackbar_include = 2131558740;
    public static int mtrl_navigation_rail_item = 2131558741;
    public static int mtrl_picker_actions = 2131558742;
    public static int mtrl_picker_dialog = 2131558743;
    public static int mtrl_picker_fullscreen = 2131558744;
    public static int mtrl_picker_header_dialog = 2131558745;
    public static int mtrl_picker_header_fullscreen = 2131558746;
    public static int mtrl_picker_header_selection_text = 2131558747;
    public static int mtrl_picker_header_title_text = 2131558748;
    public static int mtrl_picker_header_toggle = 2131558749;
    public static int mtrl_picker_text_input_date = 2131558750;
    public static int mtrl_picker_text_input_date_range = 2131558751;
    public static int mtrl_search_bar = 2131558752;
    public static int mtrl_search_view = 2131558753;
    /**
     * The notification templates break into three runs: 2131558754 and 2131558755, then 2131558762
     * and 2131558763, then 2131558767 and 2131558768.
     */
    public static int notification_action = 2131558754;
    public static int notification_action_tombstone = 2131558755;
    public static int notification_template_custom_big = 2131558762;
    public static int notification_template_icon_group = 2131558763;
    public static int notification_template_part_chronometer = 2131558767;
    public static int notification_template_part_time = 2131558768;
    public static int select_dialog_item_material = 2131558805;
    public static int select_dialog_multichoice_material = 2131558806;
    public static int select_dialog_singlechoice_material = 2131558807;
    /**
     * srl_classics_footer and srl_classics_header are the only layouts here with the srl prefix,
     * adjacent at 2131558808 and 2131558809, with the footer first, matching name order.
     */
    public static int srl_classics_footer = 2131558808;
    /**
     * Like every field here, this one is not final, so it is not a constant expression: it cannot
     * serve as a switch case label, and assigning to it would change the id seen by every later
     * read.
     */
    public static int srl_classics_header = 2131558809;
    public static int support_simple_spinner_dropdown_item = 2131558810;

    /**
     * The private constructor means the class is used only through its static fields.
     */
    private R$layout() {
    }
}
