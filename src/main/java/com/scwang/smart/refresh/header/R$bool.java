/*
 * Holds boolean resource IDs for Resources.getBoolean; entries 0x0000, 0x0001 and 0x0003 leave a
 * gap.
 */
package com.scwang.smart.refresh.header;

public final class R$bool
{
  private R$bool()
  {
  }

  public static int abc_action_bar_embed_tabs = 0x7f050000;
  public static int abc_config_actionMenuItemAllCaps = 0x7f050001;
  public static int mtrl_btn_textappearance_all_caps = 0x7f050003;
}
