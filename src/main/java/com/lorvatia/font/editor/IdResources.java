/*
 * Integer identifiers of views declared in the app's layouts, passed to findViewById or to
 * fragment transactions. The framework resolves each number against the packaged resources, so
 * every value must equal the id the packaged layouts assign; a mismatch makes findViewById return
 * null or a different view. Each field is a compile-time constant, so classes that use one hold a
 * copy of its number and must be recompiled when it changes. Of these, the drawer classes use only
 * drawer_layout, left_drawer, content, menu_icon and menu_title.
 */
package com.lorvatia.font.editor;

public final class IdResources {
    public static final int abs__action_bar = 0x7f080031;
    public static final int abs__action_bar_container = 0x7f080030;
    public static final int abs__action_bar_subtitle = 0x7f080022;
    public static final int abs__action_bar_title = 0x7f080021;
    public static final int abs__action_context_bar = 0x7f080032;
    public static final int abs__action_menu_divider = 0x7f08000c;
    public static final int abs__action_menu_presenter = 0x7f08000d;
    public static final int abs__action_mode_bar = 0x7f080036;
    public static final int abs__action_mode_bar_stub = 0x7f080035;
    public static final int abs__action_mode_close_button = 0x7f080025;
    public static final int abs__activity_chooser_view_content = 0x7f080026;
    public static final int abs__checkbox = 0x7f08002d;
    public static final int abs__content = 0x7f080033;
    public static final int abs__default_activity_button = 0x7f080029;
    public static final int abs__expand_activities_button = 0x7f080027;
    public static final int abs__home = 0x7f08000a;
    public static final int abs__icon = 0x7f08002b;
    public static final int abs__image = 0x7f080028;
    public static final int abs__imageButton = 0x7f080023;
    public static final int abs__list_item = 0x7f08002a;
    public static final int abs__progress_circular = 0x7f08000e;
    public static final int abs__progress_horizontal = 0x7f08000f;
    public static final int abs__radio = 0x7f08002f;
    public static final int abs__search_badge = 0x7f080039;
    public static final int abs__search_bar = 0x7f080038;
    public static final int abs__search_button = 0x7f08003a;
    public static final int abs__search_close_btn = 0x7f08003f;
    public static final int abs__search_edit_frame = 0x7f08003b;
    public static final int abs__search_go_btn = 0x7f080041;
    public static final int abs__search_mag_icon = 0x7f08003c;
    public static final int abs__search_plate = 0x7f08003d;
    public static final int abs__search_src_text = 0x7f08003e;
    public static final int abs__search_voice_btn = 0x7f080042;
    public static final int abs__shortcut = 0x7f08002e;
    public static final int abs__split_action_bar = 0x7f080034;
    public static final int abs__submit_area = 0x7f080040;
    public static final int abs__textButton = 0x7f080024;
    public static final int abs__title = 0x7f08002c;
    public static final int abs__up = 0x7f08000b;
    public static final int action_settings = 0x7f080063;
    public static final int apply_button = 0x7f080056;
    public static final int author = 0x7f080050;
    public static final int bottom = 0x7f080013;
    public static final int buy = 0x7f08005c;
    public static final int close = 0x7f08005d;
    /**
     * The frame inside the drawer layout into which BaseDrawerActivity.onCreate adds the
     * subclass's content view; it is cast to ViewGroup.
     */
    public static final int content = 0x7f08004a;
    public static final int current_title = 0x7f080053;
    public static final int custom_title = 0x7f080052;
    public static final int debug = 0x7f08005b;
    public static final int dec_size = 0x7f080045;
    public static final int desc1 = 0x7f08005a;
    public static final int disableHome = 0x7f080009;
    /**
     * Looked up with findViewById in BaseDrawerActivity.onCreate and cast to DrawerLayout. It is a
     * separate constant from LayoutResources.drawer_layout, which names the layout file passed to
     * setContentView; swapping the two passes the wrong kind of identifier.
     */
    public static final int drawer_layout = 0x7f080049;
    public static final int edit_query = 0x7f080037;
    public static final int explorer_fragment = 0x7f080048;
    public static final int extend_layout = 0x7f080059;
    public static final int file_icon = 0x7f08004c;
    public static final int file_name = 0x7f08004d;
    public static final int font_prev = 0x7f080043;
    public static final int font_size = 0x7f080044;
    public static final int header_layout = 0x7f08005e;
    public static final int header_text = 0x7f08005f;
    public static final int homeAsUp = 0x7f080006;
    public static final int inc_size = 0x7f080047;
    public static final int label = 0x7f08004e;
    /**
     * The container that the drawer menu fragment replaces; its view is also what
     * DrawerItemSelectListener passes to closeDrawer.
     */
    public static final int left_drawer = 0x7f08004b;
    public static final int listMode = 0x7f080002;
    public static final int loading_layout = 0x7f080051;
    public static final int locale = 0x7f08004f;
    public static final int menu_about = 0x7f08001d;
    public static final int menu_buy = 0x7f080015;
    public static final int menu_changelog = 0x7f08001e;
    public static final int menu_evaluate = 0x7f08001b;
    public static final int menu_feedback = 0x7f080019;
    public static final int menu_help = 0x7f08001c;
    /**
     * Looked up inside each inflated menu_item row by DrawerMenuAdapter and cast to ImageView, so
     * the row layout must declare a view of that type with this id.
     */
    public static final int menu_icon = 0x7f080060;
    public static final int menu_more = 0x7f08001f;
    public static final int menu_reboot = 0x7f080016;
    public static final int menu_sd_font = 0x7f080020;
    public static final int menu_setting = 0x7f080017;
    public static final int menu_share = 0x7f080018;
    /**
     * Looked up in the same row and cast to TextView.
     */
    public static final int menu_title = 0x7f080061;
    public static final int menu_update = 0x7f08001a;
    public static final int none = 0x7f080010;
    public static final int normal = 0x7f080001;
    public static final int pager = 0x7f080055;
    public static final int pager_header = 0x7f080054;
    public static final int restore_button = 0x7f080057;
    public static final int seekbar_size = 0x7f080046;
    public static final int showCustom = 0x7f080008;
    public static final int showHome = 0x7f080005;
    public static final int showTitle = 0x7f080007;
    public static final int switchWidget = 0x7f080062;
    public static final int tabMode = 0x7f080003;
    public static final int top = 0x7f080014;
    public static final int triangle = 0x7f080011;
    public static final int underline = 0x7f080012;
    public static final int update_button = 0x7f080058;
    public static final int useLogo = 0x7f080004;
    public static final int wrap_content = 0x7f080000;
}
