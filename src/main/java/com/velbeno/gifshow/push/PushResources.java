/*
 * Holds fixed integer ids for string resources, one constant per resource name, grouped in the
 * nested StringRes class. They are compile-time constants, so Java inlines them into the code that
 * reads them, and a changed value only takes effect once that code is recompiled.
 */
package com.velbeno.gifshow.push;

public final class PushResources
{
  /**
   * Reached as PushResources.StringRes.name; it holds only constants and no state.
   */
  public static final class StringRes
  {
    public static final int abc_action_bar_home_description = 2131689474;
    public static final int abc_action_bar_up_description = 2131689475;
    public static final int abc_action_menu_overflow_description = 2131689476;
    public static final int abc_action_mode_done = 2131689477;
    public static final int abc_activity_chooser_view_see_all = 2131689478;
    public static final int abc_activitychooserview_choose_application = 2131689479;
    public static final int abc_capital_off = 2131689480;
    public static final int abc_capital_on = 2131689481;
    public static final int abc_search_hint = 2131689492;
    public static final int abc_searchview_description_clear = 2131689493;
    public static final int abc_searchview_description_query = 2131689494;
    public static final int abc_searchview_description_search = 2131689495;
    public static final int abc_searchview_description_submit = 2131689496;
    public static final int abc_searchview_description_voice = 2131689497;
    public static final int abc_shareactionprovider_share_with = 2131689498;
    public static final int abc_shareactionprovider_share_with_application = 2131689499;
    public static final int abc_toolbar_collapse_description = 2131689500;
    public static final int app_name = 2131689513;
    public static final int search_menu_title = 2131689883;
    public static final int status_bar_notification_info_overflow = 2131689916;
  }
}
