/*
 * Holds three integer identifiers for boolean resources, all in the 0x7F05 range, with 2131034114
 * skipped between the last two.
 */
package com.scwang.smart.refresh.header.falsify;

public final class R$bool {

    private R$bool() {
    }

    public static int abc_action_bar_embed_tabs = 2131034112;
    public static int abc_config_actionMenuItemAllCaps = 2131034113;
    public static int mtrl_btn_textappearance_all_caps = 2131034115;
}
