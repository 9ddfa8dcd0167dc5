/*
 * Integer identifiers of layout resources, passed to setContentView or LayoutInflater.inflate.
 * Each value must match the packaged layout it names. As compile-time constants, these numbers are
 * copied into the classes that use them, so a changed value needs those classes recompiled.
 */
package com.lorvatia.font.editor;

public final class LayoutResources {
    public static final int abs__action_bar_home = 0x7f030000;
    public static final int abs__action_bar_tab = 0x7f030001;
    public static final int abs__action_bar_tab_bar_view = 0x7f030002;
    public static final int abs__action_bar_title_item = 0x7f030003;
    public static final int abs__action_menu_item_layout = 0x7f030004;
    public static final int abs__action_menu_layout = 0x7f030005;
    public static final int abs__action_mode_bar = 0x7f030006;
    public static final int abs__action_mode_close_item = 0x7f030007;
    public static final int abs__activity_chooser_view = 0x7f030008;
    public static final int abs__activity_chooser_view_list_item = 0x7f030009;
    public static final int abs__list_menu_item_checkbox = 0x7f03000a;
    public static final int abs__list_menu_item_icon = 0x7f03000b;
    public static final int abs__list_menu_item_layout = 0x7f03000c;
    public static final int abs__list_menu_item_radio = 0x7f03000d;
    public static final int abs__popup_menu_item_layout = 0x7f03000e;
    public static final int abs__screen_action_bar = 0x7f03000f;
    public static final int abs__screen_action_bar_overlay = 0x7f030010;
    public static final int abs__screen_simple = 0x7f030011;
    public static final int abs__screen_simple_overlay_action_mode = 0x7f030012;
    public static final int abs__search_dropdown_item_icons_2line = 0x7f030013;
    public static final int abs__search_view = 0x7f030014;
    public static final int abs__simple_dropdown_hint = 0x7f030015;
    public static final int activity_main = 0x7f030016;
    public static final int add_font = 0x7f030017;
    public static final int chooser = 0x7f030018;
    /**
     * The activity frame set by BaseDrawerActivity.onCreate. It must contain views with
     * IdResources.drawer_layout (a DrawerLayout), left_drawer and content (both ViewGroups);
     * otherwise the casts fail, or findViewById returns null and later calls throw.
     */
    public static final int drawer_layout = 0x7f030019;
    /**
     * Inflated by DrawerMenuFragment.onCreateView as the view of a ListFragment.
     */
    public static final int drawer_menu_list = 0x7f03001a;
    public static final int file = 0x7f03001b;
    public static final int font_list_item = 0x7f03001c;
    public static final int fragment_header_list = 0x7f03001d;
    public static final int fragment_list = 0x7f03001e;
    public static final int layout_font = 0x7f03001f;
    public static final int layout_font_size = 0x7f030020;
    public static final int layout_font_size_item = 0x7f030021;
    public static final int layout_font_size_tab = 0x7f030022;
    public static final int layout_tab = 0x7f030023;
    public static final int layout_update_pro = 0x7f030024;
    public static final int list_section = 0x7f030025;
    /**
     * Row layout inflated once per new drawer row; it must contain the menu_icon and menu_title
     * views that DrawerMenuAdapter casts.
     */
    public static final int menu_item = 0x7f030026;
    public static final int preference = 0x7f030027;
    public static final int preference_widget_switch = 0x7f030028;
    public static final int sherlock_spinner_dropdown_item = 0x7f030029;
    public static final int sherlock_spinner_item = 0x7f03002a;
}
