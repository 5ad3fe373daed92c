/*
 * Holds three bool-resource int identifiers starting with 0x7f05; no field holds the value
 * 0x7f050002.
 */
package com.scwang.smart.refresh.header.two.level;

public final class R$bool {
  private R$bool() {
  }

  public static int abc_action_bar_embed_tabs                      = 0x7f050000;
  public static int abc_config_actionMenuItemAllCaps               = 0x7f050001;
  public static int mtrl_btn_textappearance_all_caps               = 0x7f050003;
}
