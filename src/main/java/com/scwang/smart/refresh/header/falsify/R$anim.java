/*
 * Holds integer identifiers for animation resources as static fields, which code passes to Android
 * resource calls in place of names. The class has no behaviour: each field is read by name, and
 * its value only tells the runtime which entry to resolve. Every value shares the high bits
 * 0x7F01, so all the fields name entries of one resource type. The low sixteen bits rise down the
 * list as entry indices.
 */
package com.scwang.smart.refresh.header.falsify;

/**
 * Declared final with only a private constructor, so it is never subclassed or instantiated, and
 * its fields are reached through the class itself.
 */
public final class R$anim {

    /**
     * Private, so no instance can be created outside this class; nothing here calls it.
     */
    private R$anim() {
    }

    /**
     * The fields are static but not final, so they are not compile-time constants. Each read
     * fetches the stored value at run time, and a field cannot serve as a switch case label. For
     * example, 2130771968 is 0x7F010000, entry 0.
     */
    public static int abc_fade_in = 2130771968;
    public static int abc_fade_out = 2130771969;
    public static int abc_grow_fade_in_from_bottom = 2130771970;
    public static int abc_popup_enter = 2130771971;
    public static int abc_popup_exit = 2130771972;
    public static int abc_shrink_fade_out_from_bottom = 2130771973;
    public static int abc_slide_in_bottom = 2130771974;
    public static int abc_slide_in_top = 2130771975;
    public static int abc_slide_out_bottom = 2130771976;
    public static int abc_slide_out_top = 2130771977;
    public static int abc_tooltip_enter = 2130771978;
    public static int abc_tooltip_exit = 2130771979;
    /**
     * The value jumps by six from the previous field, from 2130771979 to 2130771985, so entry
     * indices are not contiguous across the class. Never derive one identifier by adding an offset
     * to another.
     */
    public static int btn_checkbox_to_checked_box_inner_merged_animation = 2130771985;
    public static int btn_checkbox_to_checked_box_outer_merged_animation = 2130771986;
    public static int btn_checkbox_to_checked_icon_null_animation = 2130771987;
    public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771988;
    public static int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771989;
    public static int btn_checkbox_to_unchecked_icon_null_animation = 2130771990;
    public static int btn_radio_to_off_mtrl_dot_group_animation = 2130771991;
    public static int btn_radio_to_off_mtrl_ring_outer_animation = 2130771992;
    public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771993;
    public static int btn_radio_to_on_mtrl_dot_group_animation = 2130771994;
    public static int btn_radio_to_on_mtrl_ring_outer_animation = 2130771995;
    public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771996;
    public static int design_bottom_sheet_slide_in = 2130771997;
    public static int design_bottom_sheet_slide_out = 2130771998;
    public static int design_snackbar_in = 2130771999;
    public static int design_snackbar_out = 2130772000;
    public static int fragment_fast_out_extra_slow_in = 2130772001;
    public static int linear_indeterminate_line1_head_interpolator = 2130772002;
    public static int linear_indeterminate_line1_tail_interpolator = 2130772003;
    public static int linear_indeterminate_line2_head_interpolator = 2130772004;
    public static int linear_indeterminate_line2_tail_interpolator = 2130772005;
    public static int m3_bottom_sheet_slide_in = 2130772006;
    public static int m3_bottom_sheet_slide_out = 2130772007;
    public static int m3_motion_fade_enter = 2130772008;
    public static int m3_motion_fade_exit = 2130772009;
    public static int m3_side_sheet_enter_from_left = 2130772010;
    public static int m3_side_sheet_enter_from_right = 2130772011;
    public static int m3_side_sheet_exit_to_left = 2130772012;
    public static int m3_side_sheet_exit_to_right = 2130772013;
    public static int mtrl_bottom_sheet_slide_in = 2130772014;
    public static int mtrl_bottom_sheet_slide_out = 2130772015;
    /**
     * Last entry: 2130772016 is 0x7F010030, entry index 48.
     */
    public static int mtrl_card_lowers_interpolator = 2130772016;
}
