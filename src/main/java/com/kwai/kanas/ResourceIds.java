/*
 * Re-exposes generated resource ids as named int constants, so other code can refer to views and
 * layouts through this class instead of R. ViewIds covers the debug page-info panel, the
 * notification template views and the upgrade-info dialog views. LayoutIds covers the matching
 * page-info, upgrade dialog and notification layouts. Each constant is copied from the
 * corresponding R field when the nested class is initialized, and the class itself holds no state
 * or logic.
 */
package com.kwai.kanas;

public final class ResourceIds {

    /**
     * View ids grouped as debug page-info views, notification template views and upgrade dialog
     * views.
     */
    public static final class ViewIds {

        /**
         * Views of the page-info debug panel inflated from view_page_info.
         */
        public static final int kanas_debug_layout_page_info = R.id.kanas_debug_layout_page_info;
        public static final int kanas_debug_tv_page_info = R.id.kanas_debug_tv_page_info;
        public static final int kanas_debug_tv_copy_page_info = R.id.kanas_debug_tv_copy_page_info;

        public static final int action_container = R.id.action_container;
        public static final int action_divider = R.id.action_divider;
        public static final int action_image = R.id.action_image;
        public static final int action_text = R.id.action_text;
        public static final int actions = R.id.actions;
        public static final int async = R.id.async;
        public static final int blocking = R.id.blocking;
        public static final int chronometer = R.id.chronometer;
        public static final int forever = R.id.forever;
        public static final int icon = R.id.icon;
        public static final int icon_group = R.id.icon_group;
        public static final int info = R.id.info;
        public static final int italic = R.id.italic;
        public static final int line1 = R.id.line1;
        public static final int line3 = R.id.line3;
        public static final int normal = R.id.normal;
        public static final int notification_background = R.id.notification_background;
        public static final int notification_main_column = R.id.notification_main_column;
        public static final int notification_main_column_container = R.id.notification_main_column_container;
        public static final int right_icon = R.id.right_icon;
        public static final int right_side = R.id.right_side;
        public static final int tag_transition_group = R.id.tag_transition_group;
        public static final int text = R.id.text;
        public static final int text2 = R.id.text2;
        public static final int time = R.id.time;
        public static final int title = R.id.title;

        /**
         * Views of the upgrade dialog and of its list items.
         */
        public static final int azeroth_tv_known = R.id.azeroth_tv_known;
        public static final int azeroth_lv_upgrade_info = R.id.azeroth_lv_upgrade_info;
        public static final int item_azeroth_tv_upgrade_alert = R.id.item_azeroth_tv_upgrade_alert;
        public static final int item_azeroth_tv_upgrade_info = R.id.item_azeroth_tv_upgrade_info;
    }

    /**
     * Layout ids for the page-info panel, the upgrade dialog and its items, and the notification
     * templates.
     */
    public static final class LayoutIds {

        public static final int view_page_info = R.layout.view_page_info;

        public static final int item_azeroth_sdk_upgarde = R.layout.item_azeroth_sdk_upgarde;
        public static final int act_dialog_azeroth_sdk_upgrade = R.layout.act_dialog_azeroth_sdk_upgrade;

        public static final int notification_action = R.layout.notification_action;
        public static final int notification_action_tombstone = R.layout.notification_action_tombstone;
        public static final int notification_template_custom_big = R.layout.notification_template_custom_big;
        public static final int notification_template_icon_group = R.layout.notification_template_icon_group;
        public static final int notification_template_part_chronometer = R.layout.notification_template_part_chronometer;
        public static final int notification_template_part_time = R.layout.notification_template_part_time;
    }
}
