/*
 * Holds int constants keyed by drawable-style names, with no methods. There are 175 constants,
 * with values from 2130837504 to 2130837678. Each value is one more than the one on the line
 * above, and the names run in ASCII order, so no two names share a value.
 */
package com.lorvatia.font.editor;

/**
 * Each static final int set from a literal is a compile-time constant, so Java copies its value
 * into every class that reads it. A changed value reaches those classes only after they are
 * recompiled.
 */
public final class DrawableResources {

	/**
	 * The 112 abs__ names take 2130837504 through 2130837615. Because values rise by one per line,
	 * a value minus 2130837504 gives its position in this list: abs__ab_share_pack_holo_dark,
	 * 2130837509, is position 5, the sixth line.
	 */
	public static final int abs__ab_bottom_solid_dark_holo = 2130837504;
	public static final int abs__ab_bottom_solid_inverse_holo = 2130837505;
	public static final int abs__ab_bottom_solid_light_holo = 2130837506;
	public static final int abs__ab_bottom_transparent_dark_holo = 2130837507;
	public static final int abs__ab_bottom_transparent_light_holo = 2130837508;
	public static final int abs__ab_share_pack_holo_dark = 2130837509;
	public static final int abs__ab_share_pack_holo_light = 2130837510;
	public static final int abs__ab_solid_dark_holo = 2130837511;
	public static final int abs__ab_solid_light_holo = 2130837512;
	public static final int abs__ab_solid_shadow_holo = 2130837513;
	public static final int abs__ab_stacked_solid_dark_holo = 2130837514;
	public static final int abs__ab_stacked_solid_light_holo = 2130837515;
	public static final int abs__ab_stacked_transparent_dark_holo = 2130837516;
	public static final int abs__ab_stacked_transparent_light_holo = 2130837517;
	public static final int abs__ab_transparent_dark_holo = 2130837518;
	public static final int abs__ab_transparent_light_holo = 2130837519;
	/**
	 * Where two names differ only in a trailing _dark or _light, the sorting puts them side by
	 * side, so the _light value is the _dark value plus one. For example,
	 * abs__activated_background_holo_dark is 2130837520 and the _light one is 2130837521.
	 */
	public static final int abs__activated_background_holo_dark = 2130837520;
	public static final int abs__activated_background_holo_light = 2130837521;
	public static final int abs__btn_cab_done_default_holo_dark = 2130837522;
	public static final int abs__btn_cab_done_default_holo_light = 2130837523;
	public static final int abs__btn_cab_done_focused_holo_dark = 2130837524;
	public static final int abs__btn_cab_done_focused_holo_light = 2130837525;
	public static final int abs__btn_cab_done_holo_dark = 2130837526;
	public static final int abs__btn_cab_done_holo_light = 2130837527;
	public static final int abs__btn_cab_done_pressed_holo_dark = 2130837528;
	public static final int abs__btn_cab_done_pressed_holo_light = 2130837529;
	public static final int abs__cab_background_bottom_holo_dark = 2130837530;
	public static final int abs__cab_background_bottom_holo_light = 2130837531;
	public static final int abs__cab_background_top_holo_dark = 2130837532;
	public static final int abs__cab_background_top_holo_light = 2130837533;
	public static final int abs__ic_ab_back_holo_dark = 2130837534;
	public static final int abs__ic_ab_back_holo_light = 2130837535;
	public static final int abs__ic_cab_done_holo_dark = 2130837536;
	public static final int abs__ic_cab_done_holo_light = 2130837537;
	/**
	 * Underscore sorts before lowercase letters, so abs__ic_clear (2130837538) comes before
	 * abs__ic_clear_disabled (2130837539).
	 */
	public static final int abs__ic_clear = 2130837538;
	public static final int abs__ic_clear_disabled = 2130837539;
	public static final int abs__ic_clear_holo_light = 2130837540;
	public static final int abs__ic_clear_normal = 2130837541;
	public static final int abs__ic_clear_search_api_disabled_holo_light = 2130837542;
	public static final int abs__ic_clear_search_api_holo_light = 2130837543;
	public static final int abs__ic_commit_search_api_holo_dark = 2130837544;
	public static final int abs__ic_commit_search_api_holo_light = 2130837545;
	public static final int abs__ic_go = 2130837546;
	public static final int abs__ic_go_search_api_holo_light = 2130837547;
	public static final int abs__ic_menu_moreoverflow_holo_dark = 2130837548;
	public static final int abs__ic_menu_moreoverflow_holo_light = 2130837549;
	public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 2130837550;
	public static final int abs__ic_menu_moreoverflow_normal_holo_light = 2130837551;
	public static final int abs__ic_menu_share_holo_dark = 2130837552;
	public static final int abs__ic_menu_share_holo_light = 2130837553;
	public static final int abs__ic_search = 2130837554;
	public static final int abs__ic_search_api_holo_light = 2130837555;
	public static final int abs__ic_voice_search = 2130837556;
	public static final int abs__ic_voice_search_api_holo_light = 2130837557;
	public static final int abs__item_background_holo_dark = 2130837558;
	public static final int abs__item_background_holo_light = 2130837559;
	public static final int abs__list_activated_holo = 2130837560;
	public static final int abs__list_divider_holo_dark = 2130837561;
	public static final int abs__list_divider_holo_light = 2130837562;
	public static final int abs__list_focused_holo = 2130837563;
	public static final int abs__list_longpressed_holo = 2130837564;
	public static final int abs__list_pressed_holo_dark = 2130837565;
	public static final int abs__list_pressed_holo_light = 2130837566;
	public static final int abs__list_selector_background_transition_holo_dark = 2130837567;
	public static final int abs__list_selector_background_transition_holo_light = 2130837568;
	public static final int abs__list_selector_disabled_holo_dark = 2130837569;
	public static final int abs__list_selector_disabled_holo_light = 2130837570;
	public static final int abs__list_selector_holo_dark = 2130837571;
	public static final int abs__list_selector_holo_light = 2130837572;
	public static final int abs__menu_dropdown_panel_holo_dark = 2130837573;
	public static final int abs__menu_dropdown_panel_holo_light = 2130837574;
	public static final int abs__progress_bg_holo_dark = 2130837575;
	public static final int abs__progress_bg_holo_light = 2130837576;
	public static final int abs__progress_horizontal_holo_dark = 2130837577;
	public static final int abs__progress_horizontal_holo_light = 2130837578;
	public static final int abs__progress_medium_holo = 2130837579;
	public static final int abs__progress_primary_holo_dark = 2130837580;
	public static final int abs__progress_primary_holo_light = 2130837581;
	public static final int abs__progress_secondary_holo_dark = 2130837582;
	public static final int abs__progress_secondary_holo_light = 2130837583;
	public static final int abs__search_dropdown_dark = 2130837584;
	public static final int abs__search_dropdown_light = 2130837585;
	public static final int abs__spinner_48_inner_holo = 2130837586;
	public static final int abs__spinner_48_outer_holo = 2130837587;
	public static final int abs__spinner_ab_default_holo_dark = 2130837588;
	public static final int abs__spinner_ab_default_holo_light = 2130837589;
	public static final int abs__spinner_ab_disabled_holo_dark = 2130837590;
	public static final int abs__spinner_ab_disabled_holo_light = 2130837591;
	public static final int abs__spinner_ab_focused_holo_dark = 2130837592;
	public static final int abs__spinner_ab_focused_holo_light = 2130837593;
	public static final int abs__spinner_ab_holo_dark = 2130837594;
	public static final int abs__spinner_ab_holo_light = 2130837595;
	public static final int abs__spinner_ab_pressed_holo_dark = 2130837596;
	public static final int abs__spinner_ab_pressed_holo_light = 2130837597;
	public static final int abs__tab_indicator_ab_holo = 2130837598;
	public static final int abs__tab_selected_focused_holo = 2130837599;
	public static final int abs__tab_selected_holo = 2130837600;
	public static final int abs__tab_selected_pressed_holo = 2130837601;
	public static final int abs__tab_unselected_pressed_holo = 2130837602;
	public static final int abs__textfield_search_default_holo_dark = 2130837603;
	public static final int abs__textfield_search_default_holo_light = 2130837604;
	public static final int abs__textfield_search_right_default_holo_dark = 2130837605;
	public static final int abs__textfield_search_right_default_holo_light = 2130837606;
	public static final int abs__textfield_search_right_selected_holo_dark = 2130837607;
	public static final int abs__textfield_search_right_selected_holo_light = 2130837608;
	public static final int abs__textfield_search_selected_holo_dark = 2130837609;
	public static final int abs__textfield_search_selected_holo_light = 2130837610;
	public static final int abs__textfield_searchview_holo_dark = 2130837611;
	public static final int abs__textfield_searchview_holo_light = 2130837612;
	public static final int abs__textfield_searchview_right_holo_dark = 2130837613;
	public static final int abs__textfield_searchview_right_holo_light = 2130837614;
	public static final int abs__toast_frame = 2130837615;
	/**
	 * The 56 names with no prefix, from action_bar_bg to switch_track_holo_light, continue the run
	 * at 2130837616 through 2130837671.
	 */
	public static final int action_bar_bg = 2130837616;
	public static final int bg_striped_img = 2130837617;
	public static final int bg_striped_split = 2130837618;
	public static final int bg_striped_split_img = 2130837619;
	public static final int btn_blue = 2130837620;
	public static final int btn_blue_normal = 2130837621;
	public static final int btn_blue_pressed = 2130837622;
	public static final int btn_white = 2130837623;
	public static final int btn_white_normal = 2130837624;
	public static final int btn_white_pressed = 2130837625;
	public static final int custom_tab_indicator_divider = 2130837626;
	public static final int divider_horizontal_dark = 2130837627;
	public static final int drawer_shadow = 2130837628;
	public static final int ic_chooser = 2130837629;
	public static final int ic_drawer = 2130837630;
	public static final int ic_drawer_white = 2130837631;
	public static final int ic_file = 2130837632;
	public static final int ic_folder = 2130837633;
	public static final int ic_launcher = 2130837634;
	public static final int ic_menu_market = 2130837635;
	public static final int ic_menu_preferences = 2130837636;
	public static final int ic_menu_share = 2130837637;
	public static final int list_activated = 2130837638;
	public static final int list_divider = 2130837639;
	public static final int list_header = 2130837640;
	public static final int pinned_header_background = 2130837641;
	public static final int scrubber_control_disabled_holo = 2130837642;
	public static final int scrubber_control_focused_holo = 2130837643;
	public static final int scrubber_control_normal_holo = 2130837644;
	public static final int scrubber_control_pressed_holo = 2130837645;
	public static final int scrubber_control_selector_holo = 2130837646;
	public static final int scrubber_primary_holo = 2130837647;
	public static final int scrubber_progress_horizontal_holo_dark = 2130837648;
	public static final int scrubber_progress_horizontal_holo_light = 2130837649;
	public static final int scrubber_secondary_holo = 2130837650;
	public static final int scrubber_track_holo_dark = 2130837651;
	public static final int scrubber_track_holo_light = 2130837652;
	public static final int shadow = 2130837653;
	/**
	 * The switch_ dark and light pairs follow the same plus-one rule, from
	 * switch_bg_disabled_holo_dark at 2130837654 to switch_track_holo_light at 2130837671.
	 */
	public static final int switch_bg_disabled_holo_dark = 2130837654;
	public static final int switch_bg_disabled_holo_light = 2130837655;
	public static final int switch_bg_focused_holo_dark = 2130837656;
	public static final int switch_bg_focused_holo_light = 2130837657;
	public static final int switch_bg_holo_dark = 2130837658;
	public static final int switch_bg_holo_light = 2130837659;
	public static final int switch_inner_holo_dark = 2130837660;
	public static final int switch_inner_holo_light = 2130837661;
	public static final int switch_thumb_activated_holo_dark = 2130837662;
	public static final int switch_thumb_activated_holo_light = 2130837663;
	public static final int switch_thumb_disabled_holo_dark = 2130837664;
	public static final int switch_thumb_disabled_holo_light = 2130837665;
	public static final int switch_thumb_holo_dark = 2130837666;
	public static final int switch_thumb_holo_light = 2130837667;
	public static final int switch_thumb_pressed_holo_dark = 2130837668;
	public static final int switch_thumb_pressed_holo_light = 2130837669;
	public static final int switch_track_holo_dark = 2130837670;
	public static final int switch_track_holo_light = 2130837671;
	/**
	 * The seven vpi__ names end the table at 2130837672 through 2130837678, the highest values
	 * here.
	 */
	public static final int vpi__tab_indicator = 2130837672;
	public static final int vpi__tab_selected_focused_holo = 2130837673;
	public static final int vpi__tab_selected_holo = 2130837674;
	public static final int vpi__tab_selected_pressed_holo = 2130837675;
	public static final int vpi__tab_unselected_focused_holo = 2130837676;
	public static final int vpi__tab_unselected_holo = 2130837677;
	public static final int vpi__tab_unselected_pressed_holo = 2130837678;
}
