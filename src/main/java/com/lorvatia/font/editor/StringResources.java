/*
 * Integer identifiers of string resources, resolved by the framework against the packaged strings,
 * so each value must match the string it names. Two kinds of field sit side by side. Those with an
 * initializer are constant variables, which the compiler copies into the classes that use them.
 * Those left blank are assigned in the static block at the end; they are not compile-time
 * constants, and reading one initializes this class. Only drawer_open and drawer_close are used by
 * the drawer classes.
 */
package com.lorvatia.font.editor;

public final class StringResources {
    /**
     * A blank final, not a compile-time constant: it cannot serve as a switch case label or an
     * annotation value. For example, a switch may use font_size as a case label but not app_name.
     */
    public static final int about_text;
    public static final int abs__action_bar_home_description = 0x7f060002;
    public static final int abs__action_bar_up_description = 0x7f060003;
    public static final int abs__action_menu_overflow_description = 0x7f060004;
    public static final int abs__action_mode_done = 0x7f060005;
    public static final int abs__activity_chooser_view_see_all = 0x7f060006;
    public static final int abs__activitychooserview_choose_application = 0x7f060007;
    public static final int abs__searchview_description_clear = 0x7f06000c;
    public static final int abs__searchview_description_query = 0x7f06000b;
    public static final int abs__searchview_description_search = 0x7f06000a;
    public static final int abs__searchview_description_submit = 0x7f06000d;
    public static final int abs__searchview_description_voice = 0x7f06000e;
    public static final int abs__shareactionprovider_share_with = 0x7f060008;
    public static final int abs__shareactionprovider_share_with_application = 0x7f060009;
    /**
     * This name also exists in IdResources with a different value; the class qualifier picks which
     * constant is meant, and the same holds for font_size.
     */
    public static final int action_settings = 0x7f060010;
    public static final int app_name;
    public static final int apply_size = 0x7f060031;
    public static final int back_toast;
    public static final int changelog_close;
    public static final int choose_file;
    public static final int confirm_apply_message;
    public static final int confirm_apply_success = 0x7f060039;
    public static final int confirm_apply_title;
    public static final int confirm_loading_message;
    public static final int confirm_reboot_apply_message;
    public static final int confirm_reboot_message;
    public static final int confirm_reboot_title;
    public static final int confirm_restore_summary;
    public static final int confirm_restore_title;
    public static final int copyright_text;
    public static final int cur_font_size = 0x7f060044;
    /**
     * Passed with drawer_open to the ActionBarDrawerToggle constructor as the accessibility
     * descriptions for the drawer's closed and open states.
     */
    public static final int drawer_close;
    public static final int drawer_open;
    public static final int empty_directory = 0x7f060012;
    public static final int error_selecting_file = 0x7f060015;
    public static final int font_display_cn;
    public static final int font_display_en;
    public static final int font_display_en_lower = 0x7f06001a;
    public static final int font_display_en_number = 0x7f06001b;
    public static final int font_display_en_upper = 0x7f060019;
    public static final int font_display_jp = 0x7f06001e;
    public static final int font_display_kr = 0x7f06001d;
    public static final int font_empty = 0x7f06002a;
    public static final int font_size = 0x7f06002b;
    public static final int hello_world = 0x7f060011;
    public static final int label_current;
    public static final int lic_buy_pro = 0x7f060071;
    public static final int lic_has_pro = 0x7f060070;
    public static final int lic_max_font_scale_num = 0x7f06006b;
    public static final int lic_menu_buy_pro = 0x7f06006c;
    public static final int lic_upgrade_pro = 0x7f06006f;
    public static final int lic_upgrade_pro_dlg_msg = 0x7f06006e;
    public static final int lic_upgrade_pro_dlg_title = 0x7f06006d;
    public static final int loading_font = 0x7f060029;
    public static final int mail_config;
    public static final int mail_to_title;
    public static final int meizu_no_root;
    public static final int menu_about;
    public static final int menu_buy = 0x7f060048;
    public static final int menu_changelog;
    public static final int menu_evaluate;
    public static final int menu_feedback;
    public static final int menu_help = 0x7f06004d;
    public static final int menu_more;
    public static final int menu_reboot;
    public static final int menu_sd_font;
    public static final int menu_settings;
    public static final int msg_auto_reboot;
    public static final int msg_no_root;
    public static final int msg_nomarket;
    public static final int msg_reboot_fail;
    public static final int msg_sign_error;
    public static final int new_font_size = 0x7f060045;
    public static final int onekey_root_url;
    public static final int pref_about_key;
    public static final int pref_about_summary = 0x7f060057;
    public static final int pref_about_title = 0x7f060056;
    public static final int pref_auto_reboot_default;
    public static final int pref_auto_reboot_key;
    public static final int pref_auto_reboot_summary = 0x7f06005b;
    public static final int pref_auto_reboot_title = 0x7f06005a;
    public static final int pref_base_key;
    public static final int pref_based = 0x7f060052;
    public static final int pref_faq_key = 0x7f060023;
    public static final int pref_faq_summary = 0x7f060055;
    public static final int pref_faq_title = 0x7f060054;
    public static final int pref_faq_url = 0x7f06001f;
    public static final int pref_force_modify_default;
    public static final int pref_force_modify_key;
    public static final int pref_force_modify_summary = 0x7f06005d;
    public static final int pref_force_modify_title = 0x7f06005c;
    public static final int pref_more_app_key;
    public static final int pref_more_app_summary = 0x7f060058;
    public static final int pref_more_app_title = 0x7f060059;
    public static final int pref_other_key;
    public static final int pref_other_title = 0x7f060053;
    public static final int pref_root_url = 0x7f060020;
    public static final int pref_update_pro_key;
    public static final int pref_update_pro_summary = 0x7f06005f;
    public static final int pref_update_pro_title = 0x7f06005e;
    public static final int restore_size;
    public static final int storage_removed = 0x7f060013;
    public static final int str_close = 0x7f06006a;
    public static final int str_next = 0x7f060069;
    public static final int switch_off = 0x7f060001;
    public static final int switch_on = 0x7f060000;
    public static final int tab_custom = 0x7f060030;
    public static final int tab_meizu = 0x7f06002d;
    public static final int tab_miui = 0x7f06002e;
    public static final int tab_samsung = 0x7f06002f;
    public static final int tab_system = 0x7f06002c;
    public static final int title_activity_buy_pro = 0x7f060072;
    public static final int title_activity_setting = 0x7f060043;
    public static final int title_changelog;
    public static final int update_pro = 0x7f060033;

    static {
        // The compiler requires each blank final above to be assigned exactly once in this block.
        // Adding a field without an initializer means adding its assignment here, and assigning a
        // field that already has an initializer fails to compile.
        about_text = 0x7f060061;
        app_name = 0x7f06000f;
        back_toast = 0x7f060068;
        changelog_close = 0x7f060063;
        choose_file = 0x7f060014;
        confirm_apply_message = 0x7f060037;
        confirm_apply_title = 0x7f060038;
        confirm_loading_message = 0x7f060034;
        confirm_reboot_apply_message = 0x7f060036;
        confirm_reboot_message = 0x7f06003d;
        confirm_reboot_title = 0x7f060035;
        confirm_restore_summary = 0x7f06003b;
        confirm_restore_title = 0x7f06003a;
        copyright_text = 0x7f060060;
        // Because these two are assigned here rather than inline, BaseDrawerActivity reads them
        // from this class at run time instead of holding copies of their numbers.
        drawer_close = 0x7f060067;
        drawer_open = 0x7f060066;
        font_display_cn = 0x7f06001c;
        font_display_en = 0x7f060018;
        label_current = 0x7f060042;
        mail_config = 0x7f060047;
        mail_to_title = 0x7f060046;
        meizu_no_root = 0x7f060041;
        menu_about = 0x7f06004f;
        menu_changelog = 0x7f06004a;
        menu_evaluate = 0x7f06004c;
        menu_feedback = 0x7f06004b;
        menu_more = 0x7f060051;
        menu_reboot = 0x7f06004e;
        menu_sd_font = 0x7f060050;
        menu_settings = 0x7f060049;
        msg_auto_reboot = 0x7f06003c;
        msg_no_root = 0x7f060040;
        msg_nomarket = 0x7f06003f;
        msg_reboot_fail = 0x7f06003e;
        msg_sign_error = 0x7f060065;
        onekey_root_url = 0x7f060064;
        pref_about_key = 0x7f060024;
        pref_auto_reboot_default = 0x7f060016;
        pref_auto_reboot_key = 0x7f060025;
        pref_base_key = 0x7f060021;
        pref_force_modify_default = 0x7f060017;
        pref_force_modify_key = 0x7f060027;
        pref_more_app_key = 0x7f060026;
        pref_other_key = 0x7f060022;
        pref_update_pro_key = 0x7f060028;
        restore_size = 0x7f060032;
        title_changelog = 0x7f060062;
    }
}
