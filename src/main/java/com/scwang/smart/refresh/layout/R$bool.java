/*
 * Integer IDs for boolean resources under type prefix 0x7f05, read through the platform's boolean
 * lookup.
 */
package com.scwang.smart.refresh.layout;

public final class R$bool {
  public static int abc_action_bar_embed_tabs = 0x7f050000;

  public static int abc_config_actionMenuItemAllCaps = 0x7f050001;

  public static int mtrl_btn_textappearance_all_caps = 0x7f050003;

  private R$bool() {
  }
}
