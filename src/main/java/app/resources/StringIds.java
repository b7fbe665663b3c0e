/*
 * Holds fixed int identifiers for named string entries and contains no logic. Constants with an
 * initializer in their declaration are inlined into callers by the compiler. The blank finals are
 * filled in by the static block and read from this class, triggering its initialization on first
 * access. Values from 2131623943 to 2131623981 are consecutive in declaration order, followed by
 * two more at 2131624024 and 2131624025.
 */
package app.resources;

/**
 * Final class whose only members are these static identifiers.
 */
public final class StringIds {

	/**
	 * Compile-time constant: callers embed 2131623943 directly, so they do not load this class to
	 * read it.
	 */
	public static final int abc_action_bar_home_description = 2131623943;
	/**
	 * Blank final assigned 2131623944 in the static block, filling the slot between the two
	 * neighbouring inline values. A read goes through this class at run time.
	 */
	public static final int abc_action_bar_up_description;
	public static final int abc_action_menu_overflow_description = 2131623945;
	public static final int abc_action_mode_done = 2131623946;
	public static final int abc_activity_chooser_view_see_all = 2131623947;
	public static final int abc_activitychooserview_choose_application = 2131623948;
	public static final int abc_capital_off = 2131623949;
	public static final int abc_capital_on = 2131623950;
	public static final int abc_font_family_body_1_material = 2131623951;
	public static final int abc_font_family_body_2_material = 2131623952;
	public static final int abc_font_family_button_material = 2131623953;
	public static final int abc_font_family_caption_material = 2131623954;
	public static final int abc_font_family_display_1_material = 2131623955;
	public static final int abc_font_family_display_2_material = 2131623956;
	public static final int abc_font_family_display_3_material = 2131623957;
	public static final int abc_font_family_display_4_material = 2131623958;
	public static final int abc_font_family_headline_material = 2131623959;
	public static final int abc_font_family_menu_material = 2131623960;
	public static final int abc_font_family_subhead_material = 2131623961;
	public static final int abc_font_family_title_material = 2131623962;
	/**
	 * The ten shortcut-label fields from here are all blank finals, taking the consecutive values
	 * 2131623963 to 2131623972 in the static block.
	 */
	public static final int abc_menu_alt_shortcut_label;
	public static final int abc_menu_ctrl_shortcut_label;
	public static final int abc_menu_delete_shortcut_label;
	public static final int abc_menu_enter_shortcut_label;
	public static final int abc_menu_function_shortcut_label;
	public static final int abc_menu_meta_shortcut_label;
	public static final int abc_menu_shift_shortcut_label;
	public static final int abc_menu_space_shortcut_label;
	public static final int abc_menu_sym_shortcut_label;
	public static final int abc_prepend_shortcut_label;
	public static final int abc_search_hint = 2131623973;
	public static final int abc_searchview_description_clear = 2131623974;
	public static final int abc_searchview_description_query = 2131623975;
	/**
	 * Static-block value 2131623976 sits between the inline values 2131623975 and 2131623977 on
	 * either side.
	 */
	public static final int abc_searchview_description_search;
	public static final int abc_searchview_description_submit = 2131623977;
	public static final int abc_searchview_description_voice = 2131623978;
	public static final int abc_shareactionprovider_share_with = 2131623979;
	public static final int abc_shareactionprovider_share_with_application = 2131623980;
	public static final int abc_toolbar_collapse_description = 2131623981;
	/**
	 * After 2131623981 the values jump to 2131624024; this field and the next are consecutive.
	 */
	public static final int search_menu_title = 2131624024;
	public static final int status_bar_notification_info_overflow = 2131624025;

	static {
		abc_action_bar_up_description = 2131623944;
		abc_menu_alt_shortcut_label = 2131623963;
		abc_menu_ctrl_shortcut_label = 2131623964;
		abc_menu_delete_shortcut_label = 2131623965;
		abc_menu_enter_shortcut_label = 2131623966;
		abc_menu_function_shortcut_label = 2131623967;
		abc_menu_meta_shortcut_label = 2131623968;
		abc_menu_shift_shortcut_label = 2131623969;
		abc_menu_space_shortcut_label = 2131623970;
		abc_menu_sym_shortcut_label = 2131623971;
		abc_prepend_shortcut_label = 2131623972;
		abc_searchview_description_search = 2131623976;
	}
}
