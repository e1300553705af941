package com.qualedor.datahelper;

/**
 * Holds the app's resource ids as plain int fields, one static nested class per resource type.
 * Every value is a fixed literal, so it must equal the id that the build assigns to the named
 * resource. Nothing here follows along when resources are added, removed or renamed and the build
 * hands out different numbers. A lookup with a stale id either fails with
 * Resources.NotFoundException or returns a different resource of the same type. The nested classes
 * are static, so reading a field from one of them never loads or initializes the others.
 */
public final class ResourceIds {

	/**
	 * Ids of string resources, for lookups such as Context.getString or Resources.getString. A
	 * value taken from another nested class names no string and fails there. Declarations are
	 * ordered by name, and their values ascend in the same order, from 2131623991 up to
	 * 2131624723.
	 */
	public static final class StringIds {
		
		/**
		 * R.string.abc_action_bar_home_description
		 * Type: string
		 */
		public static final int abc_action_bar_home_description = 2131623991;
		
		/**
		 * R.string.abc_action_bar_up_description
		 * Type: string
		 */
		public static final int abc_action_bar_up_description = 2131623992;
		
		/**
		 * R.string.abc_action_menu_overflow_description
		 * Type: string
		 */
		public static final int abc_action_menu_overflow_description = 2131623993;
		
		/**
		 * R.string.abc_action_mode_done
		 * Type: string
		 */
		public static final int abc_action_mode_done = 2131623994;
		
		/**
		 * R.string.abc_activity_chooser_view_see_all
		 * Type: string
		 */
		public static final int abc_activity_chooser_view_see_all = 2131623995;
		
		/**
		 * R.string.abc_activitychooserview_choose_application
		 * Type: string
		 */
		public static final int abc_activitychooserview_choose_application = 2131623996;
		
		/**
		 * R.string.abc_capital_off
		 * Type: string
		 */
		public static final int abc_capital_off = 2131623997;
		
		/**
		 * R.string.abc_capital_on
		 * Type: string
		 */
		public static final int abc_capital_on = 2131623998;
		
		/**
		 * R.string.abc_font_family_body_1_material
		 * Type: string
		 */
		public static final int abc_font_family_body_1_material = 2131623999;
		
		/**
		 * R.string.abc_font_family_body_2_material
		 * Type: string
		 */
		public static final int abc_font_family_body_2_material = 2131624000;
		
		/**
		 * R.string.abc_font_family_button_material
		 * Type: string
		 */
		public static final int abc_font_family_button_material = 2131624001;
		
		/**
		 * R.string.abc_font_family_caption_material
		 * Type: string
		 */
		public static final int abc_font_family_caption_material = 2131624002;
		
		/**
		 * R.string.abc_font_family_display_1_material
		 * Type: string
		 */
		public static final int abc_font_family_display_1_material = 2131624003;
		
		/**
		 * R.string.abc_font_family_display_2_material
		 * Type: string
		 */
		public static final int abc_font_family_display_2_material = 2131624004;
		
		/**
		 * R.string.abc_font_family_display_3_material
		 * Type: string
		 */
		public static final int abc_font_family_display_3_material = 2131624005;
		
		/**
		 * R.string.abc_font_family_display_4_material
		 * Type: string
		 */
		public static final int abc_font_family_display_4_material = 2131624006;
		
		/**
		 * R.string.abc_font_family_headline_material
		 * Type: string
		 */
		public static final int abc_font_family_headline_material = 2131624007;
		
		/**
		 * R.string.abc_font_family_menu_material
		 * Type: string
		 */
		public static final int abc_font_family_menu_material = 2131624008;
		
		/**
		 * R.string.abc_font_family_subhead_material
		 * Type: string
		 */
		public static final int abc_font_family_subhead_material = 2131624009;
		
		/**
		 * R.string.abc_font_family_title_material
		 * Type: string
		 */
		public static final int abc_font_family_title_material = 2131624010;
		
		/**
		 * R.string.abc_search_hint
		 * Type: string
		 */
		public static final int abc_search_hint = 2131624011;
		
		/**
		 * R.string.abc_searchview_description_clear
		 * Type: string
		 */
		public static final int abc_searchview_description_clear = 2131624012;
		
		/**
		 * R.string.abc_searchview_description_query
		 * Type: string
		 */
		public static final int abc_searchview_description_query = 2131624013;
		
		/**
		 * R.string.abc_searchview_description_search
		 * Type: string
		 */
		public static final int abc_searchview_description_search = 2131624014;
		
		/**
		 * R.string.abc_searchview_description_submit
		 * Type: string
		 */
		public static final int abc_searchview_description_submit = 2131624015;
		
		/**
		 * R.string.abc_searchview_description_voice
		 * Type: string
		 */
		public static final int abc_searchview_description_voice = 2131624016;
		
		/**
		 * R.string.abc_shareactionprovider_share_with
		 * Type: string
		 */
		public static final int abc_shareactionprovider_share_with = 2131624017;
		
		/**
		 * R.string.abc_shareactionprovider_share_with_application
		 * Type: string
		 */
		public static final int abc_shareactionprovider_share_with_application = 2131624018;
		
		/**
		 * R.string.abc_toolbar_collapse_description
		 * Type: string
		 */
		public static final int abc_toolbar_collapse_description = 2131624019;
		
		/**
		 * R.string.app_name
		 * Type: string
		 */
		public static final int app_name = 2131624044;
		
		/**
		 * R.string.com_crashlytics_android_build_id
		 * Type: string
		 */
		public static final int com_crashlytics_android_build_id = 2131624088;
		
		/**
		 * R.string.define_AndroidIconics
		 * Type: string
		 */
		public static final int define_AndroidIconics = 2131624128;
		
		/**
		 * R.string.define_MaterialDesignIconicIcons
		 * Type: string
		 */
		public static final int define_MaterialDesignIconicIcons = 2131624129;
		
		/**
		 * R.string.define_font_materialdesigniconic
		 * Type: string
		 */
		public static final int define_font_materialdesigniconic = 2131624132;
		
		/**
		 * R.string.define_materialstyleddialogs
		 * Type: string
		 */
		public static final int define_materialstyleddialogs = 2131624135;
		
		/**
		 * R.string.how_is_your_experience
		 * Type: string
		 */
		public static final int how_is_your_experience;
		
		/**
		 * R.string.in_the_play_store
		 * Type: string
		 */
		public static final int in_the_play_store;
		
		/**
		 * R.string.later
		 * Type: string
		 */
		public static final int later = 2131624245;
		
		/**
		 * R.string.library_AndroidIconics_author
		 * Type: string
		 */
		public static final int library_AndroidIconics_author = 2131624251;
		
		/**
		 * R.string.library_AndroidIconics_authorWebsite
		 * Type: string
		 */
		public static final int library_AndroidIconics_authorWebsite = 2131624252;
		
		/**
		 * R.string.library_AndroidIconics_isOpenSource
		 * Type: string
		 */
		public static final int library_AndroidIconics_isOpenSource = 2131624253;
		
		/**
		 * R.string.library_AndroidIconics_libraryDescription
		 * Type: string
		 */
		public static final int library_AndroidIconics_libraryDescription = 2131624254;
		
		/**
		 * R.string.library_AndroidIconics_libraryName
		 * Type: string
		 */
		public static final int library_AndroidIconics_libraryName = 2131624255;
		
		/**
		 * R.string.library_AndroidIconics_libraryVersion
		 * Type: string
		 */
		public static final int library_AndroidIconics_libraryVersion = 2131624256;
		
		/**
		 * R.string.library_AndroidIconics_libraryWebsite
		 * Type: string
		 */
		public static final int library_AndroidIconics_libraryWebsite = 2131624257;
		
		/**
		 * R.string.library_AndroidIconics_licenseId
		 * Type: string
		 */
		public static final int library_AndroidIconics_licenseId = 2131624258;
		
		/**
		 * R.string.library_AndroidIconics_owner
		 * Type: string
		 */
		public static final int library_AndroidIconics_owner = 2131624259;
		
		/**
		 * R.string.library_AndroidIconics_repositoryLink
		 * Type: string
		 */
		public static final int library_AndroidIconics_repositoryLink = 2131624260;
		
		/**
		 * R.string.library_AndroidIconics_year
		 * Type: string
		 */
		public static final int library_AndroidIconics_year = 2131624261;
		
		/**
		 * R.string.library_MaterialDesignIconicIcons_author
		 * Type: string
		 */
		public static final int library_MaterialDesignIconicIcons_author = 2131624262;
		
		/**
		 * R.string.library_MaterialDesignIconicIcons_authorWebsite
		 * Type: string
		 */
		public static final int library_MaterialDesignIconicIcons_authorWebsite = 2131624263;
		
		/**
		 * R.string.library_MaterialDesignIconicIcons_isOpenSource
		 * Type: string
		 */
		public static final int library_MaterialDesignIconicIcons_isOpenSource = 2131624264;
		
		/**
		 * R.string.library_MaterialDesignIconicIcons_libraryDescription
		 * Type: string
		 */
		public static final int library_MaterialDesignIconicIcons_libraryDescription = 2131624265;
		
		/**
		 * R.string.library_MaterialDesignIconicIcons_libraryName
		 * Type: string
		 */
		public static final int library_MaterialDesignIconicIcons_libraryName = 2131624266;
		
		/**
		 * R.string.library_MaterialDesignIconicIcons_libraryVersion
		 * Type: string
		 */
		public static final int library_MaterialDesignIconicIcons_libraryVersion = 2131624267;
		
		/**
		 * R.string.library_MaterialDesignIconicIcons_libraryWebsite
		 * Type: string
		 */
		public static final int library_MaterialDesignIconicIcons_libraryWebsite = 2131624268;
		
		/**
		 * R.string.library_MaterialDesignIconicIcons_licenseId
		 * Type: string
		 */
		public static final int library_MaterialDesignIconicIcons_licenseId = 2131624269;
		
		/**
		 * R.string.library_MaterialDesignIconicIcons_repositoryLink
		 * Type: string
		 */
		public static final int library_MaterialDesignIconicIcons_repositoryLink = 2131624270;
		
		/**
		 * R.string.library_MaterialDesignIconicIcons_year
		 * Type: string
		 */
		public static final int library_MaterialDesignIconicIcons_year = 2131624271;
		
		/**
		 * R.string.library_materialstyleddialogs_author
		 * Type: string
		 */
		public static final int library_materialstyleddialogs_author = 2131624313;
		
		/**
		 * R.string.library_materialstyleddialogs_authorWebsite
		 * Type: string
		 */
		public static final int library_materialstyleddialogs_authorWebsite = 2131624314;
		
		/**
		 * R.string.library_materialstyleddialogs_isOpenSource
		 * Type: string
		 */
		public static final int library_materialstyleddialogs_isOpenSource = 2131624315;
		
		/**
		 * R.string.library_materialstyleddialogs_libraryDescription
		 * Type: string
		 */
		public static final int library_materialstyleddialogs_libraryDescription = 2131624316;
		
		/**
		 * R.string.library_materialstyleddialogs_libraryName
		 * Type: string
		 */
		public static final int library_materialstyleddialogs_libraryName = 2131624317;
		
		/**
		 * R.string.library_materialstyleddialogs_libraryWebsite
		 * Type: string
		 */
		public static final int library_materialstyleddialogs_libraryWebsite = 2131624318;
		
		/**
		 * R.string.library_materialstyleddialogs_licenseId
		 * Type: string
		 */
		public static final int library_materialstyleddialogs_licenseId = 2131624319;
		
		/**
		 * R.string.library_materialstyleddialogs_repositoryLink
		 * Type: string
		 */
		public static final int library_materialstyleddialogs_repositoryLink = 2131624320;
		
		/**
		 * R.string.please_rate
		 * Type: string
		 */
		public static final int please_rate;
		
		/**
		 * R.string.rate
		 * Type: string
		 */
		public static final int rate = 2131624457;
		
		/**
		 * R.string.search_menu_title
		 * Type: string
		 */
		public static final int search_menu_title = 2131624488;
		
		/**
		 * R.string.status_bar_notification_info_overflow
		 * Type: string
		 */
		public static final int status_bar_notification_info_overflow = 2131624564;
		
		/**
		 * R.string.tap_the_number_of_stars
		 * Type: string
		 */
		public static final int tap_the_number_of_stars;
		
		/**
		 * R.string.var_four_url
		 * Type: string
		 */
		public static final int var_four_url = 2131624717;
		
		/**
		 * R.string.var_one_url
		 * Type: string
		 */
		public static final int var_one_url = 2131624718;
		
		/**
		 * R.string.var_three_url
		 * Type: string
		 */
		public static final int var_three_url = 2131624719;
		
		/**
		 * R.string.var_two_url
		 * Type: string
		 */
		public static final int var_two_url = 2131624720;
		
		/**
		 * R.string.verify_app_url
		 * Type: string
		 */
		public static final int verify_app_url;
		
		/**
		 * R.string.verify_integrity_url
		 * Type: string
		 */
		public static final int verify_integrity_url = 2131624723;

		// Assigned at class initialization, so these are not compile-time constants.
		static {
			// Because this field gets its value here and not in its declaration, it is not inlined
			// into other classes when they compile; callers read it from StringIds at run time.
			// Changing this literal and rebuilding this file is enough for every caller to see it.
			// The other StringIds fields are compile-time constants whose numbers are copied into
			// each caller, so a change to one of those only reaches code that is recompiled too.
			// The value 2131624201 lies between define_materialstyleddialogs (2131624135) and
			// later (2131624245), which keeps the rule that values ascend in the same order as the
			// names.
			how_is_your_experience = 2131624201;
			// Fields set in this block are not constant expressions, so they cannot serve as
			// switch case labels or annotation element values; compare them with if/else instead.
			// 2131624204 lies between how_is_your_experience (2131624201) and later (2131624245),
			// in line with the alphabetical order of the names.
			in_the_play_store = 2131624204;
			// 2131624435 lies between library_materialstyleddialogs_repositoryLink (2131624320)
			// and rate (2131624457). The gap of 115 below it shows that values in this class are
			// not contiguous, so no id can be worked out from a neighbour by adding an offset.
			please_rate = 2131624435;
			// 2131624602 lies between status_bar_notification_info_overflow (2131624564) and
			// var_four_url (2131624717). Every value in StringIds must differ from all the others:
			// a duplicate still compiles, and two names would then fetch the same string.
			tap_the_number_of_stars = 2131624602;
			// 2131624721 comes straight after var_two_url (2131624720). 2131624722 is not declared
			// in this class, and verify_integrity_url follows at 2131624723.
			verify_app_url = 2131624721;
		}
	}
	
	/**
	 * Ids of layout resources, for LayoutInflater.inflate or Activity.setContentView. Values range
	 * from 2131427328 up to 2131427512 and ascend in name order. The abc_ entries are contiguous,
	 * 2131427328 to 2131427353 (26 ids). So are md_dialog_basic to md_stub_titleframe_lesspadding,
	 * 2131427421 to 2131427439 (19 ids). Elsewhere the run has gaps, such as 2131427441 to
	 * 2131427445 after notification_action_tombstone.
	 */
	public static final class LayoutIds {
		
		/**
		 * R.layout.abc_action_bar_title_item
		 * Type: layout
		 */
		public static final int abc_action_bar_title_item = 2131427328;
		
		/**
		 * R.layout.abc_action_bar_up_container
		 * Type: layout
		 */
		public static final int abc_action_bar_up_container = 2131427329;
		
		/**
		 * R.layout.abc_action_menu_item_layout
		 * Type: layout
		 */
		public static final int abc_action_menu_item_layout = 2131427330;
		
		/**
		 * R.layout.abc_action_menu_layout
		 * Type: layout
		 */
		public static final int abc_action_menu_layout = 2131427331;
		
		/**
		 * R.layout.abc_action_mode_bar
		 * Type: layout
		 */
		public static final int abc_action_mode_bar = 2131427332;
		
		/**
		 * R.layout.abc_action_mode_close_item_material
		 * Type: layout
		 */
		public static final int abc_action_mode_close_item_material = 2131427333;
		
		/**
		 * R.layout.abc_activity_chooser_view
		 * Type: layout
		 */
		public static final int abc_activity_chooser_view = 2131427334;
		
		/**
		 * R.layout.abc_activity_chooser_view_list_item
		 * Type: layout
		 */
		public static final int abc_activity_chooser_view_list_item = 2131427335;
		
		/**
		 * R.layout.abc_alert_dialog_button_bar_material
		 * Type: layout
		 */
		public static final int abc_alert_dialog_button_bar_material = 2131427336;
		
		/**
		 * R.layout.abc_alert_dialog_material
		 * Type: layout
		 */
		public static final int abc_alert_dialog_material = 2131427337;
		
		/**
		 * R.layout.abc_alert_dialog_title_material
		 * Type: layout
		 */
		public static final int abc_alert_dialog_title_material = 2131427338;
		
		/**
		 * R.layout.abc_dialog_title_material
		 * Type: layout
		 */
		public static final int abc_dialog_title_material = 2131427339;
		
		/**
		 * R.layout.abc_expanded_menu_layout
		 * Type: layout
		 */
		public static final int abc_expanded_menu_layout = 2131427340;
		
		/**
		 * R.layout.abc_list_menu_item_checkbox
		 * Type: layout
		 */
		public static final int abc_list_menu_item_checkbox = 2131427341;
		
		/**
		 * R.layout.abc_list_menu_item_icon
		 * Type: layout
		 */
		public static final int abc_list_menu_item_icon = 2131427342;
		
		/**
		 * R.layout.abc_list_menu_item_layout
		 * Type: layout
		 */
		public static final int abc_list_menu_item_layout = 2131427343;
		
		/**
		 * R.layout.abc_list_menu_item_radio
		 * Type: layout
		 */
		public static final int abc_list_menu_item_radio = 2131427344;
		
		/**
		 * R.layout.abc_popup_menu_header_item_layout
		 * Type: layout
		 */
		public static final int abc_popup_menu_header_item_layout = 2131427345;
		
		/**
		 * R.layout.abc_popup_menu_item_layout
		 * Type: layout
		 */
		public static final int abc_popup_menu_item_layout = 2131427346;
		
		/**
		 * R.layout.abc_screen_content_include
		 * Type: layout
		 */
		public static final int abc_screen_content_include = 2131427347;
		
		/**
		 * R.layout.abc_screen_simple
		 * Type: layout
		 */
		public static final int abc_screen_simple = 2131427348;
		
		/**
		 * R.layout.abc_screen_simple_overlay_action_mode
		 * Type: layout
		 */
		public static final int abc_screen_simple_overlay_action_mode = 2131427349;
		
		/**
		 * R.layout.abc_screen_toolbar
		 * Type: layout
		 */
		public static final int abc_screen_toolbar = 2131427350;
		
		/**
		 * R.layout.abc_search_dropdown_item_icons_2line
		 * Type: layout
		 */
		public static final int abc_search_dropdown_item_icons_2line = 2131427351;
		
		/**
		 * R.layout.abc_search_view
		 * Type: layout
		 */
		public static final int abc_search_view = 2131427352;
		
		/**
		 * R.layout.abc_select_dialog_material
		 * Type: layout
		 */
		public static final int abc_select_dialog_material = 2131427353;
		
		/**
		 * R.layout.custom_rating_dialog
		 * Type: layout
		 */
		public static final int custom_rating_dialog;
		
		/**
		 * R.layout.md_dialog_basic
		 * Type: layout
		 */
		public static final int md_dialog_basic = 2131427421;
		
		/**
		 * R.layout.md_dialog_basic_check
		 * Type: layout
		 */
		public static final int md_dialog_basic_check = 2131427422;
		
		/**
		 * R.layout.md_dialog_custom
		 * Type: layout
		 */
		public static final int md_dialog_custom = 2131427423;
		
		/**
		 * R.layout.md_dialog_input
		 * Type: layout
		 */
		public static final int md_dialog_input = 2131427424;
		
		/**
		 * R.layout.md_dialog_input_check
		 * Type: layout
		 */
		public static final int md_dialog_input_check = 2131427425;
		
		/**
		 * R.layout.md_dialog_list
		 * Type: layout
		 */
		public static final int md_dialog_list = 2131427426;
		
		/**
		 * R.layout.md_dialog_list_check
		 * Type: layout
		 */
		public static final int md_dialog_list_check = 2131427427;
		
		/**
		 * R.layout.md_dialog_progress
		 * Type: layout
		 */
		public static final int md_dialog_progress = 2131427428;
		
		/**
		 * R.layout.md_dialog_progress_indeterminate
		 * Type: layout
		 */
		public static final int md_dialog_progress_indeterminate = 2131427429;
		
		/**
		 * R.layout.md_dialog_progress_indeterminate_horizontal
		 * Type: layout
		 */
		public static final int md_dialog_progress_indeterminate_horizontal = 2131427430;
		
		/**
		 * R.layout.md_listitem
		 * Type: layout
		 */
		public static final int md_listitem = 2131427431;
		
		/**
		 * R.layout.md_listitem_multichoice
		 * Type: layout
		 */
		public static final int md_listitem_multichoice = 2131427432;
		
		/**
		 * R.layout.md_listitem_singlechoice
		 * Type: layout
		 */
		public static final int md_listitem_singlechoice = 2131427433;
		
		/**
		 * R.layout.md_stub_actionbuttons
		 * Type: layout
		 */
		public static final int md_stub_actionbuttons = 2131427434;
		
		/**
		 * R.layout.md_stub_progress
		 * Type: layout
		 */
		public static final int md_stub_progress = 2131427435;
		
		/**
		 * R.layout.md_stub_progress_indeterminate
		 * Type: layout
		 */
		public static final int md_stub_progress_indeterminate = 2131427436;
		
		/**
		 * R.layout.md_stub_progress_indeterminate_horizontal
		 * Type: layout
		 */
		public static final int md_stub_progress_indeterminate_horizontal = 2131427437;
		
		/**
		 * R.layout.md_stub_titleframe
		 * Type: layout
		 */
		public static final int md_stub_titleframe = 2131427438;
		
		/**
		 * R.layout.md_stub_titleframe_lesspadding
		 * Type: layout
		 */
		public static final int md_stub_titleframe_lesspadding = 2131427439;
		
		/**
		 * R.layout.notification_action
		 * Type: layout
		 */
		public static final int notification_action = 2131427440;
		
		/**
		 * R.layout.notification_action_tombstone
		 * Type: layout
		 */
		public static final int notification_action_tombstone = 2131427441;
		
		/**
		 * R.layout.notification_media_action
		 * Type: layout
		 */
		public static final int notification_media_action = 2131427445;
		
		/**
		 * R.layout.notification_media_cancel_action
		 * Type: layout
		 */
		public static final int notification_media_cancel_action = 2131427446;
		
		/**
		 * R.layout.notification_template_big_media
		 * Type: layout
		 */
		public static final int notification_template_big_media = 2131427447;
		
		/**
		 * R.layout.notification_template_big_media_custom
		 * Type: layout
		 */
		public static final int notification_template_big_media_custom = 2131427448;
		
		/**
		 * R.layout.notification_template_big_media_narrow
		 * Type: layout
		 */
		public static final int notification_template_big_media_narrow = 2131427449;
		
		/**
		 * R.layout.notification_template_big_media_narrow_custom
		 * Type: layout
		 */
		public static final int notification_template_big_media_narrow_custom = 2131427450;
		
		/**
		 * R.layout.notification_template_custom_big
		 * Type: layout
		 */
		public static final int notification_template_custom_big = 2131427451;
		
		/**
		 * R.layout.notification_template_icon_group
		 * Type: layout
		 */
		public static final int notification_template_icon_group = 2131427452;
		
		/**
		 * R.layout.notification_template_lines_media
		 * Type: layout
		 */
		public static final int notification_template_lines_media = 2131427453;
		
		/**
		 * R.layout.notification_template_media
		 * Type: layout
		 */
		public static final int notification_template_media = 2131427454;
		
		/**
		 * R.layout.notification_template_media_custom
		 * Type: layout
		 */
		public static final int notification_template_media_custom = 2131427455;
		
		/**
		 * R.layout.notification_template_part_chronometer
		 * Type: layout
		 */
		public static final int notification_template_part_chronometer = 2131427456;
		
		/**
		 * R.layout.notification_template_part_time
		 * Type: layout
		 */
		public static final int notification_template_part_time = 2131427457;
		
		/**
		 * R.layout.select_dialog_item_material
		 * Type: layout
		 */
		public static final int select_dialog_item_material = 2131427500;
		
		/**
		 * R.layout.select_dialog_multichoice_material
		 * Type: layout
		 */
		public static final int select_dialog_multichoice_material = 2131427501;
		
		/**
		 * R.layout.select_dialog_singlechoice_material
		 * Type: layout
		 */
		public static final int select_dialog_singlechoice_material = 2131427502;
		
		/**
		 * R.layout.style_dialog_header_icon
		 * Type: layout
		 */
		public static final int style_dialog_header_icon = 2131427505;
		
		/**
		 * R.layout.style_dialog_header_title
		 * Type: layout
		 */
		public static final int style_dialog_header_title = 2131427506;
		
		/**
		 * R.layout.support_simple_spinner_dropdown_item
		 * Type: layout
		 */
		public static final int support_simple_spinner_dropdown_item = 2131427507;
		
		/**
		 * R.layout.tooltip
		 * Type: layout
		 */
		public static final int tooltip = 2131427512;

		// Assigned at class initialization, so this is not a compile-time constant.
		static {
			// The only layout field set at class initialization. Its first read triggers
			// LayoutIds' static initializer and no other nested class's, because each static
			// nested class is initialized on its own. 2131427366 lies between
			// abc_select_dialog_material (2131427353) and md_dialog_basic (2131427421).
			custom_rating_dialog = 2131427366;
		}
	}
	
	/**
	 * Ids of views, for findViewById and for comparing against View.getId. Names sort by character
	 * code, so the upper-case ones (ALT to SYM) come first, and ALT holds the lowest value,
	 * 2131296256. Values ascend in name order up to wrap_content at 2131296752, with frequent
	 * gaps. Two views in one hierarchy can share an id, and findViewById then returns just one of
	 * them.
	 */
	public static final class ViewIds {
		
		/**
		 * R.id.ALT
		 * Type: id
		 */
		public static final int ALT = 2131296256;
		
		/**
		 * R.id.CTRL
		 * Type: id
		 */
		public static final int CTRL = 2131296257;
		
		/**
		 * R.id.FUNCTION
		 * Type: id
		 */
		public static final int FUNCTION = 2131296258;
		
		/**
		 * R.id.META
		 * Type: id
		 */
		public static final int META = 2131296259;
		
		/**
		 * R.id.SHIFT
		 * Type: id
		 */
		public static final int SHIFT = 2131296260;
		
		/**
		 * R.id.SYM
		 * Type: id
		 */
		public static final int SYM = 2131296261;
		
		/**
		 * R.id.action0
		 * Type: id
		 */
		public static final int action0 = 2131296262;
		
		/**
		 * R.id.action_bar
		 * Type: id
		 */
		public static final int action_bar = 2131296263;
		
		/**
		 * R.id.action_bar_activity_content
		 * Type: id
		 */
		public static final int action_bar_activity_content = 2131296264;
		
		/**
		 * R.id.action_bar_container
		 * Type: id
		 */
		public static final int action_bar_container = 2131296265;
		
		/**
		 * R.id.action_bar_root
		 * Type: id
		 */
		public static final int action_bar_root = 2131296266;
		
		/**
		 * R.id.action_bar_spinner
		 * Type: id
		 */
		public static final int action_bar_spinner = 2131296267;
		
		/**
		 * R.id.action_bar_subtitle
		 * Type: id
		 */
		public static final int action_bar_subtitle = 2131296268;
		
		/**
		 * R.id.action_bar_title
		 * Type: id
		 */
		public static final int action_bar_title = 2131296269;
		
		/**
		 * R.id.action_container
		 * Type: id
		 */
		public static final int action_container = 2131296270;
		
		/**
		 * R.id.action_context_bar
		 * Type: id
		 */
		public static final int action_context_bar = 2131296271;
		
		/**
		 * R.id.action_divider
		 * Type: id
		 */
		public static final int action_divider = 2131296272;
		
		/**
		 * R.id.action_image
		 * Type: id
		 */
		public static final int action_image = 2131296273;
		
		/**
		 * R.id.action_menu_divider
		 * Type: id
		 */
		public static final int action_menu_divider = 2131296275;
		
		/**
		 * R.id.action_menu_presenter
		 * Type: id
		 */
		public static final int action_menu_presenter = 2131296276;
		
		/**
		 * R.id.action_mode_bar
		 * Type: id
		 */
		public static final int action_mode_bar = 2131296277;
		
		/**
		 * R.id.action_mode_bar_stub
		 * Type: id
		 */
		public static final int action_mode_bar_stub = 2131296278;
		
		/**
		 * R.id.action_mode_close_button
		 * Type: id
		 */
		public static final int action_mode_close_button = 2131296279;
		
		/**
		 * R.id.action_text
		 * Type: id
		 */
		public static final int action_text = 2131296285;
		
		/**
		 * R.id.actions
		 * Type: id
		 */
		public static final int actions = 2131296290;
		
		/**
		 * R.id.activity_chooser_view_content
		 * Type: id
		 */
		public static final int activity_chooser_view_content = 2131296291;
		
		/**
		 * R.id.add
		 * Type: id
		 */
		public static final int add = 2131296293;
		
		/**
		 * R.id.alertTitle
		 * Type: id
		 */
		public static final int alertTitle = 2131296297;
		
		/**
		 * R.id.always
		 * Type: id
		 */
		public static final int always = 2131296299;
		
		/**
		 * R.id.async
		 * Type: id
		 */
		public static final int async = 2131296308;
		
		/**
		 * R.id.beginning
		 * Type: id
		 */
		public static final int beginning = 2131296312;
		
		/**
		 * R.id.blocking
		 * Type: id
		 */
		public static final int blocking = 2131296313;
		
		/**
		 * R.id.bottom
		 * Type: id
		 */
		public static final int bottom = 2131296314;
		
		/**
		 * R.id.buttonPanel
		 * Type: id
		 */
		public static final int buttonPanel = 2131296328;
		
		/**
		 * R.id.cancel_action
		 * Type: id
		 */
		public static final int cancel_action = 2131296330;
		
		/**
		 * R.id.center
		 * Type: id
		 */
		public static final int center = 2131296338;
		
		/**
		 * R.id.checkbox
		 * Type: id
		 */
		public static final int checkbox = 2131296342;
		
		/**
		 * R.id.chronometer
		 * Type: id
		 */
		public static final int chronometer = 2131296343;
		
		/**
		 * R.id.circular
		 * Type: id
		 */
		public static final int circular = 2131296344;
		
		/**
		 * R.id.collapseActionView
		 * Type: id
		 */
		public static final int collapseActionView = 2131296347;
		
		/**
		 * R.id.contentPanel
		 * Type: id
		 */
		public static final int contentPanel = 2131296351;
		
		/**
		 * R.id.custom
		 * Type: id
		 */
		public static final int custom = 2131296358;
		
		/**
		 * R.id.customPanel
		 * Type: id
		 */
		public static final int customPanel = 2131296359;
		
		/**
		 * R.id.decor_content_parent
		 * Type: id
		 */
		public static final int decor_content_parent = 2131296363;
		
		/**
		 * R.id.default_activity_button
		 * Type: id
		 */
		public static final int default_activity_button = 2131296364;
		
		/**
		 * R.id.disableHome
		 * Type: id
		 */
		public static final int disableHome = 2131296375;
		
		/**
		 * R.id.divider
		 * Type: id
		 */
		public static final int divider = 2131296377;
		
		/**
		 * R.id.edit_query
		 * Type: id
		 */
		public static final int edit_query = 2131296390;
		
		/**
		 * R.id.end
		 * Type: id
		 */
		public static final int end = 2131296391;
		
		/**
		 * R.id.end_padder
		 * Type: id
		 */
		public static final int end_padder = 2131296392;
		
		/**
		 * R.id.expand_activities_button
		 * Type: id
		 */
		public static final int expand_activities_button = 2131296396;
		
		/**
		 * R.id.expanded_menu
		 * Type: id
		 */
		public static final int expanded_menu = 2131296397;
		
		/**
		 * R.id.forever
		 * Type: id
		 */
		public static final int forever = 2131296409;
		
		/**
		 * R.id.home
		 * Type: id
		 */
		public static final int home = 2131296416;
		
		/**
		 * R.id.homeAsUp
		 * Type: id
		 */
		public static final int homeAsUp = 2131296417;
		
		/**
		 * R.id.horizontal
		 * Type: id
		 */
		public static final int horizontal = 2131296418;
		
		/**
		 * R.id.icon
		 * Type: id
		 */
		public static final int icon = 2131296419;
		
		/**
		 * R.id.icon_group
		 * Type: id
		 */
		public static final int icon_group = 2131296421;
		
		/**
		 * R.id.iconics_tag_id
		 * Type: id
		 */
		public static final int iconics_tag_id = 2131296423;
		
		/**
		 * R.id.ifRoom
		 * Type: id
		 */
		public static final int ifRoom = 2131296424;
		
		/**
		 * R.id.image
		 * Type: id
		 */
		public static final int image = 2131296425;
		
		/**
		 * R.id.info
		 * Type: id
		 */
		public static final int info = 2131296429;
		
		/**
		 * R.id.italic
		 * Type: id
		 */
		public static final int italic = 2131296433;
		
		/**
		 * R.id.item_touch_helper_previous_elevation
		 * Type: id
		 */
		public static final int item_touch_helper_previous_elevation = 2131296439;
		
		/**
		 * R.id.line1
		 * Type: id
		 */
		public static final int line1 = 2131296458;
		
		/**
		 * R.id.line3
		 * Type: id
		 */
		public static final int line3 = 2131296459;
		
		/**
		 * R.id.listMode
		 * Type: id
		 */
		public static final int listMode = 2131296461;
		
		/**
		 * R.id.list_item
		 * Type: id
		 */
		public static final int list_item = 2131296462;
		
		/**
		 * R.id.main_content
		 * Type: id
		 */
		public static final int main_content = 2131296466;
		
		/**
		 * R.id.md_buttonDefaultNegative
		 * Type: id
		 */
		public static final int md_buttonDefaultNegative = 2131296515;
		
		/**
		 * R.id.md_buttonDefaultNeutral
		 * Type: id
		 */
		public static final int md_buttonDefaultNeutral = 2131296516;
		
		/**
		 * R.id.md_buttonDefaultPositive
		 * Type: id
		 */
		public static final int md_buttonDefaultPositive = 2131296517;
		
		/**
		 * R.id.md_content
		 * Type: id
		 */
		public static final int md_content = 2131296518;
		
		/**
		 * R.id.md_contentListViewFrame
		 * Type: id
		 */
		public static final int md_contentListViewFrame = 2131296519;
		
		/**
		 * R.id.md_contentRecyclerView
		 * Type: id
		 */
		public static final int md_contentRecyclerView = 2131296520;
		
		/**
		 * R.id.md_contentScrollView
		 * Type: id
		 */
		public static final int md_contentScrollView = 2131296521;
		
		/**
		 * R.id.md_control
		 * Type: id
		 */
		public static final int md_control = 2131296522;
		
		/**
		 * R.id.md_customViewFrame
		 * Type: id
		 */
		public static final int md_customViewFrame = 2131296523;
		
		/**
		 * R.id.md_icon
		 * Type: id
		 */
		public static final int md_icon = 2131296524;
		
		/**
		 * R.id.md_label
		 * Type: id
		 */
		public static final int md_label = 2131296525;
		
		/**
		 * R.id.md_minMax
		 * Type: id
		 */
		public static final int md_minMax = 2131296526;
		
		/**
		 * R.id.md_promptCheckbox
		 * Type: id
		 */
		public static final int md_promptCheckbox = 2131296527;
		
		/**
		 * R.id.md_root
		 * Type: id
		 */
		public static final int md_root = 2131296528;
		
		/**
		 * R.id.md_styled_dialog_custom_view
		 * Type: id
		 */
		public static final int md_styled_dialog_custom_view = 2131296529;
		
		/**
		 * R.id.md_styled_dialog_description
		 * Type: id
		 */
		public static final int md_styled_dialog_description = 2131296530;
		
		/**
		 * R.id.md_styled_dialog_divider
		 * Type: id
		 */
		public static final int md_styled_dialog_divider = 2131296531;
		
		/**
		 * R.id.md_styled_dialog_title
		 * Type: id
		 */
		public static final int md_styled_dialog_title = 2131296532;
		
		/**
		 * R.id.md_styled_header
		 * Type: id
		 */
		public static final int md_styled_header = 2131296533;
		
		/**
		 * R.id.md_styled_header_color
		 * Type: id
		 */
		public static final int md_styled_header_color = 2131296534;
		
		/**
		 * R.id.md_styled_header_pic
		 * Type: id
		 */
		public static final int md_styled_header_pic = 2131296535;
		
		/**
		 * R.id.md_title
		 * Type: id
		 */
		public static final int md_title = 2131296536;
		
		/**
		 * R.id.md_titleFrame
		 * Type: id
		 */
		public static final int md_titleFrame = 2131296537;
		
		/**
		 * R.id.media_actions
		 * Type: id
		 */
		public static final int media_actions = 2131296538;
		
		/**
		 * R.id.message
		 * Type: id
		 */
		public static final int message = 2131296539;
		
		/**
		 * R.id.middle
		 * Type: id
		 */
		public static final int middle = 2131296540;
		
		/**
		 * R.id.multiply
		 * Type: id
		 */
		public static final int multiply = 2131296545;
		
		/**
		 * R.id.negativeButton
		 * Type: id
		 */
		public static final int negativeButton;
		
		/**
		 * R.id.never
		 * Type: id
		 */
		public static final int never = 2131296552;
		
		/**
		 * R.id.none
		 * Type: id
		 */
		public static final int none = 2131296553;
		
		/**
		 * R.id.normal
		 * Type: id
		 */
		public static final int normal = 2131296554;
		
		/**
		 * R.id.notification_background
		 * Type: id
		 */
		public static final int notification_background = 2131296557;
		
		/**
		 * R.id.notification_main_column
		 * Type: id
		 */
		public static final int notification_main_column = 2131296558;
		
		/**
		 * R.id.notification_main_column_container
		 * Type: id
		 */
		public static final int notification_main_column_container = 2131296559;
		
		/**
		 * R.id.parentPanel
		 * Type: id
		 */
		public static final int parentPanel = 2131296567;
		
		/**
		 * R.id.positiveButton
		 * Type: id
		 */
		public static final int positiveButton;
		
		/**
		 * R.id.progress_circular
		 * Type: id
		 */
		public static final int progress_circular = 2131296576;
		
		/**
		 * R.id.progress_horizontal
		 * Type: id
		 */
		public static final int progress_horizontal = 2131296577;
		
		/**
		 * R.id.radio
		 * Type: id
		 */
		public static final int radio = 2131296579;
		
		/**
		 * R.id.ratingBar
		 * Type: id
		 */
		public static final int ratingBar;
		
		/**
		 * R.id.right_icon
		 * Type: id
		 */
		public static final int right_icon = 2131296587;
		
		/**
		 * R.id.right_side
		 * Type: id
		 */
		public static final int right_side = 2131296591;
		
		/**
		 * R.id.screen
		 * Type: id
		 */
		public static final int screen = 2131296596;
		
		/**
		 * R.id.scrollIndicatorDown
		 * Type: id
		 */
		public static final int scrollIndicatorDown = 2131296598;
		
		/**
		 * R.id.scrollIndicatorUp
		 * Type: id
		 */
		public static final int scrollIndicatorUp = 2131296599;
		
		/**
		 * R.id.scrollView
		 * Type: id
		 */
		public static final int scrollView = 2131296600;
		
		/**
		 * R.id.search_badge
		 * Type: id
		 */
		public static final int search_badge = 2131296602;
		
		/**
		 * R.id.search_bar
		 * Type: id
		 */
		public static final int search_bar = 2131296603;
		
		/**
		 * R.id.search_button
		 * Type: id
		 */
		public static final int search_button = 2131296604;
		
		/**
		 * R.id.search_close_btn
		 * Type: id
		 */
		public static final int search_close_btn = 2131296605;
		
		/**
		 * R.id.search_edit_frame
		 * Type: id
		 */
		public static final int search_edit_frame = 2131296606;
		
		/**
		 * R.id.search_go_btn
		 * Type: id
		 */
		public static final int search_go_btn = 2131296607;
		
		/**
		 * R.id.search_mag_icon
		 * Type: id
		 */
		public static final int search_mag_icon = 2131296608;
		
		/**
		 * R.id.search_plate
		 * Type: id
		 */
		public static final int search_plate = 2131296609;
		
		/**
		 * R.id.search_src_text
		 * Type: id
		 */
		public static final int search_src_text = 2131296610;
		
		/**
		 * R.id.search_voice_btn
		 * Type: id
		 */
		public static final int search_voice_btn = 2131296611;
		
		/**
		 * R.id.select_dialog_listview
		 * Type: id
		 */
		public static final int select_dialog_listview = 2131296615;
		
		/**
		 * R.id.shortcut
		 * Type: id
		 */
		public static final int shortcut = 2131296620;
		
		/**
		 * R.id.showCustom
		 * Type: id
		 */
		public static final int showCustom = 2131296621;
		
		/**
		 * R.id.showHome
		 * Type: id
		 */
		public static final int showHome = 2131296622;
		
		/**
		 * R.id.showTitle
		 * Type: id
		 */
		public static final int showTitle = 2131296623;
		
		/**
		 * R.id.spacer
		 * Type: id
		 */
		public static final int spacer = 2131296637;
		
		/**
		 * R.id.split_action_bar
		 * Type: id
		 */
		public static final int split_action_bar = 2131296639;
		
		/**
		 * R.id.src_atop
		 * Type: id
		 */
		public static final int src_atop = 2131296642;
		
		/**
		 * R.id.src_in
		 * Type: id
		 */
		public static final int src_in = 2131296643;
		
		/**
		 * R.id.src_over
		 * Type: id
		 */
		public static final int src_over = 2131296644;
		
		/**
		 * R.id.start
		 * Type: id
		 */
		public static final int start = 2131296646;
		
		/**
		 * R.id.status_bar_latest_event_content
		 * Type: id
		 */
		public static final int status_bar_latest_event_content = 2131296647;
		
		/**
		 * R.id.submenuarrow
		 * Type: id
		 */
		public static final int submenuarrow = 2131296651;
		
		/**
		 * R.id.submit_area
		 * Type: id
		 */
		public static final int submit_area = 2131296652;
		
		/**
		 * R.id.tabMode
		 * Type: id
		 */
		public static final int tabMode = 2131296656;
		
		/**
		 * R.id.tag_transition_group
		 * Type: id
		 */
		public static final int tag_transition_group = 2131296659;
		
		/**
		 * R.id.text
		 * Type: id
		 */
		public static final int text = 2131296662;
		
		/**
		 * R.id.text2
		 * Type: id
		 */
		public static final int text2 = 2131296663;
		
		/**
		 * R.id.textSpacerNoButtons
		 * Type: id
		 */
		public static final int textSpacerNoButtons = 2131296664;
		
		/**
		 * R.id.textSpacerNoTitle
		 * Type: id
		 */
		public static final int textSpacerNoTitle = 2131296665;
		
		/**
		 * R.id.time
		 * Type: id
		 */
		public static final int time = 2131296673;
		
		/**
		 * R.id.title
		 * Type: id
		 */
		public static final int title = 2131296674;
		
		/**
		 * R.id.titleDividerNoCustom
		 * Type: id
		 */
		public static final int titleDividerNoCustom = 2131296675;
		
		/**
		 * R.id.title_template
		 * Type: id
		 */
		public static final int title_template = 2131296679;
		
		/**
		 * R.id.top
		 * Type: id
		 */
		public static final int top = 2131296681;
		
		/**
		 * R.id.topPanel
		 * Type: id
		 */
		public static final int topPanel = 2131296683;
		
		/**
		 * R.id.uniform
		 * Type: id
		 */
		public static final int uniform = 2131296738;
		
		/**
		 * R.id.up
		 * Type: id
		 */
		public static final int up = 2131296739;
		
		/**
		 * R.id.useLogo
		 * Type: id
		 */
		public static final int useLogo = 2131296742;
		
		/**
		 * R.id.withText
		 * Type: id
		 */
		public static final int withText = 2131296750;
		
		/**
		 * R.id.wrap_content
		 * Type: id
		 */
		public static final int wrap_content = 2131296752;

		// Assigned at class initialization, so these are not compile-time constants.
		static {
			// findViewById returns null when no view in the searched hierarchy carries this id. A
			// stale or wrong value therefore turns up later as a null, not as an exception at
			// lookup. 2131296549 lies between multiply (2131296545) and never (2131296552).
			negativeButton = 2131296549;
			// 2131296571 lies between parentPanel (2131296567) and progress_circular (2131296576).
			// Not a constant expression, so it cannot be a case label in a switch over a clicked
			// view's id; compare it with == instead.
			positiveButton = 2131296571;
			// 2131296581 lies between radio (2131296579) and right_icon (2131296587). As with the
			// two fields above, a lookup with this id yields null if the view was inflated from a
			// layout that does not declare it.
			ratingBar = 2131296581;
		}
	}
	
	/**
	 * Ids of color resources, not ARGB values; resolve them through a color lookup before drawing
	 * with them. Some runs are contiguous in this set of values. Color_AliceBlue to
	 * Color_YellowGreen cover 2131099648 to 2131099787 (140 ids). grey_hex_00 to grey_hex_ff cover
	 * 2131099907 to 2131100162, so grey_hex_xx equals 2131099907 plus xx read as hex: grey_hex_80
	 * = 2131099907 + 128 = 2131100035. grey_percent_05 to grey_percent_95 follow at 2131100163 to
	 * 2131100181. transparent_black_hex_11 to transparent_black_hex_ee take 2131101085 to
	 * 2131101098. These offsets hold only while the values stay as declared here.
	 */
	public static final class ColorIds {
		
		/**
		 * R.color.Color_AliceBlue
		 * Type: color
		 */
		public static final int Color_AliceBlue = 2131099648;
		
		/**
		 * R.color.Color_AntiqueWhite
		 * Type: color
		 */
		public static final int Color_AntiqueWhite = 2131099649;
		
		/**
		 * R.color.Color_Aqua
		 * Type: color
		 */
		public static final int Color_Aqua = 2131099650;
		
		/**
		 * R.color.Color_Aquamarine
		 * Type: color
		 */
		public static final int Color_Aquamarine = 2131099651;
		
		/**
		 * R.color.Color_Azure
		 * Type: color
		 */
		public static final int Color_Azure = 2131099652;
		
		/**
		 * R.color.Color_Beige
		 * Type: color
		 */
		public static final int Color_Beige = 2131099653;
		
		/**
		 * R.color.Color_Bisque
		 * Type: color
		 */
		public static final int Color_Bisque = 2131099654;
		
		/**
		 * R.color.Color_Black
		 * Type: color
		 */
		public static final int Color_Black = 2131099655;
		
		/**
		 * R.color.Color_BlanchedAlmond
		 * Type: color
		 */
		public static final int Color_BlanchedAlmond = 2131099656;
		
		/**
		 * R.color.Color_Blue
		 * Type: color
		 */
		public static final int Color_Blue = 2131099657;
		
		/**
		 * R.color.Color_BlueViolet
		 * Type: color
		 */
		public static final int Color_BlueViolet = 2131099658;
		
		/**
		 * R.color.Color_Brown
		 * Type: color
		 */
		public static final int Color_Brown = 2131099659;
		
		/**
		 * R.color.Color_BurlyWood
		 * Type: color
		 */
		public static final int Color_BurlyWood = 2131099660;
		
		/**
		 * R.color.Color_CadetBlue
		 * Type: color
		 */
		public static final int Color_CadetBlue = 2131099661;
		
		/**
		 * R.color.Color_Chartreuse
		 * Type: color
		 */
		public static final int Color_Chartreuse = 2131099662;
		
		/**
		 * R.color.Color_Chocolate
		 * Type: color
		 */
		public static final int Color_Chocolate = 2131099663;
		
		/**
		 * R.color.Color_Coral
		 * Type: color
		 */
		public static final int Color_Coral = 2131099664;
		
		/**
		 * R.color.Color_CornflowerBlue
		 * Type: color
		 */
		public static final int Color_CornflowerBlue = 2131099665;
		
		/**
		 * R.color.Color_Cornsilk
		 * Type: color
		 */
		public static final int Color_Cornsilk = 2131099666;
		
		/**
		 * R.color.Color_Crimson
		 * Type: color
		 */
		public static final int Color_Crimson = 2131099667;
		
		/**
		 * R.color.Color_Cyan
		 * Type: color
		 */
		public static final int Color_Cyan = 2131099668;
		
		/**
		 * R.color.Color_DarkBlue
		 * Type: color
		 */
		public static final int Color_DarkBlue = 2131099669;
		
		/**
		 * R.color.Color_DarkCyan
		 * Type: color
		 */
		public static final int Color_DarkCyan = 2131099670;
		
		/**
		 * R.color.Color_DarkGoldenrod
		 * Type: color
		 */
		public static final int Color_DarkGoldenrod = 2131099671;
		
		/**
		 * R.color.Color_DarkGray
		 * Type: color
		 */
		public static final int Color_DarkGray = 2131099672;
		
		/**
		 * R.color.Color_DarkGreen
		 * Type: color
		 */
		public static final int Color_DarkGreen = 2131099673;
		
		/**
		 * R.color.Color_DarkKhaki
		 * Type: color
		 */
		public static final int Color_DarkKhaki = 2131099674;
		
		/**
		 * R.color.Color_DarkMagenta
		 * Type: color
		 */
		public static final int Color_DarkMagenta = 2131099675;
		
		/**
		 * R.color.Color_DarkOliveGreen
		 * Type: color
		 */
		public static final int Color_DarkOliveGreen = 2131099676;
		
		/**
		 * R.color.Color_DarkOrange
		 * Type: color
		 */
		public static final int Color_DarkOrange = 2131099677;
		
		/**
		 * R.color.Color_DarkOrchid
		 * Type: color
		 */
		public static final int Color_DarkOrchid = 2131099678;
		
		/**
		 * R.color.Color_DarkRed
		 * Type: color
		 */
		public static final int Color_DarkRed = 2131099679;
		
		/**
		 * R.color.Color_DarkSalmon
		 * Type: color
		 */
		public static final int Color_DarkSalmon = 2131099680;
		
		/**
		 * R.color.Color_DarkSeaGreen
		 * Type: color
		 */
		public static final int Color_DarkSeaGreen = 2131099681;
		
		/**
		 * R.color.Color_DarkSlateBlue
		 * Type: color
		 */
		public static final int Color_DarkSlateBlue = 2131099682;
		
		/**
		 * R.color.Color_DarkSlateGray
		 * Type: color
		 */
		public static final int Color_DarkSlateGray = 2131099683;
		
		/**
		 * R.color.Color_DarkTurquoise
		 * Type: color
		 */
		public static final int Color_DarkTurquoise = 2131099684;
		
		/**
		 * R.color.Color_DarkViolet
		 * Type: color
		 */
		public static final int Color_DarkViolet = 2131099685;
		
		/**
		 * R.color.Color_DeepPink
		 * Type: color
		 */
		public static final int Color_DeepPink = 2131099686;
		
		/**
		 * R.color.Color_DeepSkyBlue
		 * Type: color
		 */
		public static final int Color_DeepSkyBlue = 2131099687;
		
		/**
		 * R.color.Color_DimGray
		 * Type: color
		 */
		public static final int Color_DimGray = 2131099688;
		
		/**
		 * R.color.Color_DodgerBlue
		 * Type: color
		 */
		public static final int Color_DodgerBlue = 2131099689;
		
		/**
		 * R.color.Color_FireBrick
		 * Type: color
		 */
		public static final int Color_FireBrick = 2131099690;
		
		/**
		 * R.color.Color_FloralWhite
		 * Type: color
		 */
		public static final int Color_FloralWhite = 2131099691;
		
		/**
		 * R.color.Color_ForestGreen
		 * Type: color
		 */
		public static final int Color_ForestGreen = 2131099692;
		
		/**
		 * R.color.Color_Fuchsia
		 * Type: color
		 */
		public static final int Color_Fuchsia = 2131099693;
		
		/**
		 * R.color.Color_Gainsboro
		 * Type: color
		 */
		public static final int Color_Gainsboro = 2131099694;
		
		/**
		 * R.color.Color_GhostWhite
		 * Type: color
		 */
		public static final int Color_GhostWhite = 2131099695;
		
		/**
		 * R.color.Color_Gold
		 * Type: color
		 */
		public static final int Color_Gold = 2131099696;
		
		/**
		 * R.color.Color_Goldenrod
		 * Type: color
		 */
		public static final int Color_Goldenrod = 2131099697;
		
		/**
		 * R.color.Color_Gray
		 * Type: color
		 */
		public static final int Color_Gray = 2131099698;
		
		/**
		 * R.color.Color_Green
		 * Type: color
		 */
		public static final int Color_Green = 2131099699;
		
		/**
		 * R.color.Color_GreenYellow
		 * Type: color
		 */
		public static final int Color_GreenYellow = 2131099700;
		
		/**
		 * R.color.Color_Honeydew
		 * Type: color
		 */
		public static final int Color_Honeydew = 2131099701;
		
		/**
		 * R.color.Color_HotPink
		 * Type: color
		 */
		public static final int Color_HotPink = 2131099702;
		
		/**
		 * R.color.Color_IndianRed
		 * Type: color
		 */
		public static final int Color_IndianRed = 2131099703;
		
		/**
		 * R.color.Color_Indigo
		 * Type: color
		 */
		public static final int Color_Indigo = 2131099704;
		
		/**
		 * R.color.Color_Ivory
		 * Type: color
		 */
		public static final int Color_Ivory = 2131099705;
		
		/**
		 * R.color.Color_Khaki
		 * Type: color
		 */
		public static final int Color_Khaki = 2131099706;
		
		/**
		 * R.color.Color_Lavender
		 * Type: color
		 */
		public static final int Color_Lavender = 2131099707;
		
		/**
		 * R.color.Color_LavenderBlush
		 * Type: color
		 */
		public static final int Color_LavenderBlush = 2131099708;
		
		/**
		 * R.color.Color_LawnGreen
		 * Type: color
		 */
		public static final int Color_LawnGreen = 2131099709;
		
		/**
		 * R.color.Color_LemonChiffon
		 * Type: color
		 */
		public static final int Color_LemonChiffon = 2131099710;
		
		/**
		 * R.color.Color_LightBlue
		 * Type: color
		 */
		public static final int Color_LightBlue = 2131099711;
		
		/**
		 * R.color.Color_LightCoral
		 * Type: color
		 */
		public static final int Color_LightCoral = 2131099712;
		
		/**
		 * R.color.Color_LightCyan
		 * Type: color
		 */
		public static final int Color_LightCyan = 2131099713;
		
		/**
		 * R.color.Color_LightGoldenrodYellow
		 * Type: color
		 */
		public static final int Color_LightGoldenrodYellow = 2131099714;
		
		/**
		 * R.color.Color_LightGreen
		 * Type: color
		 */
		public static final int Color_LightGreen = 2131099715;
		
		/**
		 * R.color.Color_LightGrey
		 * Type: color
		 */
		public static final int Color_LightGrey = 2131099716;
		
		/**
		 * R.color.Color_LightPink
		 * Type: color
		 */
		public static final int Color_LightPink = 2131099717;
		
		/**
		 * R.color.Color_LightSalmon
		 * Type: color
		 */
		public static final int Color_LightSalmon = 2131099718;
		
		/**
		 * R.color.Color_LightSeaGreen
		 * Type: color
		 */
		public static final int Color_LightSeaGreen = 2131099719;
		
		/**
		 * R.color.Color_LightSkyBlue
		 * Type: color
		 */
		public static final int Color_LightSkyBlue = 2131099720;
		
		/**
		 * R.color.Color_LightSlateGray
		 * Type: color
		 */
		public static final int Color_LightSlateGray = 2131099721;
		
		/**
		 * R.color.Color_LightSteelBlue
		 * Type: color
		 */
		public static final int Color_LightSteelBlue = 2131099722;
		
		/**
		 * R.color.Color_LightYellow
		 * Type: color
		 */
		public static final int Color_LightYellow = 2131099723;
		
		/**
		 * R.color.Color_Lime
		 * Type: color
		 */
		public static final int Color_Lime = 2131099724;
		
		/**
		 * R.color.Color_LimeGreen
		 * Type: color
		 */
		public static final int Color_LimeGreen = 2131099725;
		
		/**
		 * R.color.Color_Linen
		 * Type: color
		 */
		public static final int Color_Linen = 2131099726;
		
		/**
		 * R.color.Color_Magenta
		 * Type: color
		 */
		public static final int Color_Magenta = 2131099727;
		
		/**
		 * R.color.Color_Maroon
		 * Type: color
		 */
		public static final int Color_Maroon = 2131099728;
		
		/**
		 * R.color.Color_MediumAquamarine
		 * Type: color
		 */
		public static final int Color_MediumAquamarine = 2131099729;
		
		/**
		 * R.color.Color_MediumBlue
		 * Type: color
		 */
		public static final int Color_MediumBlue = 2131099730;
		
		/**
		 * R.color.Color_MediumOrchid
		 * Type: color
		 */
		public static final int Color_MediumOrchid = 2131099731;
		
		/**
		 * R.color.Color_MediumPurple
		 * Type: color
		 */
		public static final int Color_MediumPurple = 2131099732;
		
		/**
		 * R.color.Color_MediumSeaGreen
		 * Type: color
		 */
		public static final int Color_MediumSeaGreen = 2131099733;
		
		/**
		 * R.color.Color_MediumSlateBlue
		 * Type: color
		 */
		public static final int Color_MediumSlateBlue = 2131099734;
		
		/**
		 * R.color.Color_MediumSpringGreen
		 * Type: color
		 */
		public static final int Color_MediumSpringGreen = 2131099735;
		
		/**
		 * R.color.Color_MediumTurquoise
		 * Type: color
		 */
		public static final int Color_MediumTurquoise = 2131099736;
		
		/**
		 * R.color.Color_MediumVioletRed
		 * Type: color
		 */
		public static final int Color_MediumVioletRed = 2131099737;
		
		/**
		 * R.color.Color_MidnightBlue
		 * Type: color
		 */
		public static final int Color_MidnightBlue = 2131099738;
		
		/**
		 * R.color.Color_MintCream
		 * Type: color
		 */
		public static final int Color_MintCream = 2131099739;
		
		/**
		 * R.color.Color_MistyRose
		 * Type: color
		 */
		public static final int Color_MistyRose = 2131099740;
		
		/**
		 * R.color.Color_Moccasin
		 * Type: color
		 */
		public static final int Color_Moccasin = 2131099741;
		
		/**
		 * R.color.Color_NavajoWhite
		 * Type: color
		 */
		public static final int Color_NavajoWhite = 2131099742;
		
		/**
		 * R.color.Color_Navy
		 * Type: color
		 */
		public static final int Color_Navy = 2131099743;
		
		/**
		 * R.color.Color_OldLace
		 * Type: color
		 */
		public static final int Color_OldLace = 2131099744;
		
		/**
		 * R.color.Color_Olive
		 * Type: color
		 */
		public static final int Color_Olive = 2131099745;
		
		/**
		 * R.color.Color_OliveDrab
		 * Type: color
		 */
		public static final int Color_OliveDrab = 2131099746;
		
		/**
		 * R.color.Color_Orange
		 * Type: color
		 */
		public static final int Color_Orange = 2131099747;
		
		/**
		 * R.color.Color_OrangeRed
		 * Type: color
		 */
		public static final int Color_OrangeRed = 2131099748;
		
		/**
		 * R.color.Color_Orchid
		 * Type: color
		 */
		public static final int Color_Orchid = 2131099749;
		
		/**
		 * R.color.Color_PaleGoldenrod
		 * Type: color
		 */
		public static final int Color_PaleGoldenrod = 2131099750;
		
		/**
		 * R.color.Color_PaleGreen
		 * Type: color
		 */
		public static final int Color_PaleGreen = 2131099751;
		
		/**
		 * R.color.Color_PaleTurquoise
		 * Type: color
		 */
		public static final int Color_PaleTurquoise = 2131099752;
		
		/**
		 * R.color.Color_PaleVioletRed
		 * Type: color
		 */
		public static final int Color_PaleVioletRed = 2131099753;
		
		/**
		 * R.color.Color_PapayaWhip
		 * Type: color
		 */
		public static final int Color_PapayaWhip = 2131099754;
		
		/**
		 * R.color.Color_PeachPuff
		 * Type: color
		 */
		public static final int Color_PeachPuff = 2131099755;
		
		/**
		 * R.color.Color_Peru
		 * Type: color
		 */
		public static final int Color_Peru = 2131099756;
		
		/**
		 * R.color.Color_Pink
		 * Type: color
		 */
		public static final int Color_Pink = 2131099757;
		
		/**
		 * R.color.Color_Plum
		 * Type: color
		 */
		public static final int Color_Plum = 2131099758;
		
		/**
		 * R.color.Color_PowderBlue
		 * Type: color
		 */
		public static final int Color_PowderBlue = 2131099759;
		
		/**
		 * R.color.Color_Purple
		 * Type: color
		 */
		public static final int Color_Purple = 2131099760;
		
		/**
		 * R.color.Color_Red
		 * Type: color
		 */
		public static final int Color_Red = 2131099761;
		
		/**
		 * R.color.Color_RosyBrown
		 * Type: color
		 */
		public static final int Color_RosyBrown = 2131099762;
		
		/**
		 * R.color.Color_RoyalBlue
		 * Type: color
		 */
		public static final int Color_RoyalBlue = 2131099763;
		
		/**
		 * R.color.Color_SaddleBrown
		 * Type: color
		 */
		public static final int Color_SaddleBrown = 2131099764;
		
		/**
		 * R.color.Color_Salmon
		 * Type: color
		 */
		public static final int Color_Salmon = 2131099765;
		
		/**
		 * R.color.Color_SandyBrown
		 * Type: color
		 */
		public static final int Color_SandyBrown = 2131099766;
		
		/**
		 * R.color.Color_SeaGreen
		 * Type: color
		 */
		public static final int Color_SeaGreen = 2131099767;
		
		/**
		 * R.color.Color_Seashell
		 * Type: color
		 */
		public static final int Color_Seashell = 2131099768;
		
		/**
		 * R.color.Color_Sienna
		 * Type: color
		 */
		public static final int Color_Sienna = 2131099769;
		
		/**
		 * R.color.Color_Silver
		 * Type: color
		 */
		public static final int Color_Silver = 2131099770;
		
		/**
		 * R.color.Color_SkyBlue
		 * Type: color
		 */
		public static final int Color_SkyBlue = 2131099771;
		
		/**
		 * R.color.Color_SlateBlue
		 * Type: color
		 */
		public static final int Color_SlateBlue = 2131099772;
		
		/**
		 * R.color.Color_SlateGray
		 * Type: color
		 */
		public static final int Color_SlateGray = 2131099773;
		
		/**
		 * R.color.Color_Snow
		 * Type: color
		 */
		public static final int Color_Snow = 2131099774;
		
		/**
		 * R.color.Color_SpringGreen
		 * Type: color
		 */
		public static final int Color_SpringGreen = 2131099775;
		
		/**
		 * R.color.Color_SteelBlue
		 * Type: color
		 */
		public static final int Color_SteelBlue = 2131099776;
		
		/**
		 * R.color.Color_Tan
		 * Type: color
		 */
		public static final int Color_Tan = 2131099777;
		
		/**
		 * R.color.Color_Teal
		 * Type: color
		 */
		public static final int Color_Teal = 2131099778;
		
		/**
		 * R.color.Color_Thistle
		 * Type: color
		 */
		public static final int Color_Thistle = 2131099779;
		
		/**
		 * R.color.Color_Tomato
		 * Type: color
		 */
		public static final int Color_Tomato = 2131099780;
		
		/**
		 * R.color.Color_Turquoise
		 * Type: color
		 */
		public static final int Color_Turquoise = 2131099781;
		
		/**
		 * R.color.Color_Violet
		 * Type: color
		 */
		public static final int Color_Violet = 2131099782;
		
		/**
		 * R.color.Color_Wheat
		 * Type: color
		 */
		public static final int Color_Wheat = 2131099783;
		
		/**
		 * R.color.Color_White
		 * Type: color
		 */
		public static final int Color_White = 2131099784;
		
		/**
		 * R.color.Color_WhiteSmoke
		 * Type: color
		 */
		public static final int Color_WhiteSmoke = 2131099785;
		
		/**
		 * R.color.Color_Yellow
		 * Type: color
		 */
		public static final int Color_Yellow = 2131099786;
		
		/**
		 * R.color.Color_YellowGreen
		 * Type: color
		 */
		public static final int Color_YellowGreen = 2131099787;
		
		/**
		 * R.color.abc_background_cache_hint_selector_material_dark
		 * Type: color
		 */
		public static final int abc_background_cache_hint_selector_material_dark = 2131099788;
		
		/**
		 * R.color.abc_background_cache_hint_selector_material_light
		 * Type: color
		 */
		public static final int abc_background_cache_hint_selector_material_light = 2131099789;
		
		/**
		 * R.color.abc_btn_colored_borderless_text_material
		 * Type: color
		 */
		public static final int abc_btn_colored_borderless_text_material = 2131099790;
		
		/**
		 * R.color.abc_btn_colored_text_material
		 * Type: color
		 */
		public static final int abc_btn_colored_text_material = 2131099791;
		
		/**
		 * R.color.abc_color_highlight_material
		 * Type: color
		 */
		public static final int abc_color_highlight_material = 2131099792;
		
		/**
		 * R.color.abc_hint_foreground_material_dark
		 * Type: color
		 */
		public static final int abc_hint_foreground_material_dark = 2131099793;
		
		/**
		 * R.color.abc_hint_foreground_material_light
		 * Type: color
		 */
		public static final int abc_hint_foreground_material_light = 2131099794;
		
		/**
		 * R.color.abc_input_method_navigation_guard
		 * Type: color
		 */
		public static final int abc_input_method_navigation_guard = 2131099795;
		
		/**
		 * R.color.abc_primary_text_disable_only_material_dark
		 * Type: color
		 */
		public static final int abc_primary_text_disable_only_material_dark = 2131099796;
		
		/**
		 * R.color.abc_primary_text_disable_only_material_light
		 * Type: color
		 */
		public static final int abc_primary_text_disable_only_material_light = 2131099797;
		
		/**
		 * R.color.abc_primary_text_material_dark
		 * Type: color
		 */
		public static final int abc_primary_text_material_dark = 2131099798;
		
		/**
		 * R.color.abc_primary_text_material_light
		 * Type: color
		 */
		public static final int abc_primary_text_material_light = 2131099799;
		
		/**
		 * R.color.abc_search_url_text
		 * Type: color
		 */
		public static final int abc_search_url_text = 2131099800;
		
		/**
		 * R.color.abc_search_url_text_normal
		 * Type: color
		 */
		public static final int abc_search_url_text_normal = 2131099801;
		
		/**
		 * R.color.abc_search_url_text_pressed
		 * Type: color
		 */
		public static final int abc_search_url_text_pressed = 2131099802;
		
		/**
		 * R.color.abc_search_url_text_selected
		 * Type: color
		 */
		public static final int abc_search_url_text_selected = 2131099803;
		
		/**
		 * R.color.abc_secondary_text_material_dark
		 * Type: color
		 */
		public static final int abc_secondary_text_material_dark = 2131099804;
		
		/**
		 * R.color.abc_secondary_text_material_light
		 * Type: color
		 */
		public static final int abc_secondary_text_material_light = 2131099805;
		
		/**
		 * R.color.abc_tint_btn_checkable
		 * Type: color
		 */
		public static final int abc_tint_btn_checkable = 2131099806;
		
		/**
		 * R.color.abc_tint_default
		 * Type: color
		 */
		public static final int abc_tint_default = 2131099807;
		
		/**
		 * R.color.abc_tint_edittext
		 * Type: color
		 */
		public static final int abc_tint_edittext = 2131099808;
		
		/**
		 * R.color.abc_tint_seek_thumb
		 * Type: color
		 */
		public static final int abc_tint_seek_thumb = 2131099809;
		
		/**
		 * R.color.abc_tint_spinner
		 * Type: color
		 */
		public static final int abc_tint_spinner = 2131099810;
		
		/**
		 * R.color.abc_tint_switch_track
		 * Type: color
		 */
		public static final int abc_tint_switch_track = 2131099811;
		
		/**
		 * R.color.accent_material_dark
		 * Type: color
		 */
		public static final int accent_material_dark = 2131099813;
		
		/**
		 * R.color.accent_material_light
		 * Type: color
		 */
		public static final int accent_material_light = 2131099814;
		
		/**
		 * R.color.background_floating_material_dark
		 * Type: color
		 */
		public static final int background_floating_material_dark = 2131099817;
		
		/**
		 * R.color.background_floating_material_light
		 * Type: color
		 */
		public static final int background_floating_material_light = 2131099818;
		
		/**
		 * R.color.background_material_dark
		 * Type: color
		 */
		public static final int background_material_dark = 2131099819;
		
		/**
		 * R.color.background_material_light
		 * Type: color
		 */
		public static final int background_material_light = 2131099820;
		
		/**
		 * R.color.bright_foreground_disabled_material_dark
		 * Type: color
		 */
		public static final int bright_foreground_disabled_material_dark = 2131099826;
		
		/**
		 * R.color.bright_foreground_disabled_material_light
		 * Type: color
		 */
		public static final int bright_foreground_disabled_material_light = 2131099827;
		
		/**
		 * R.color.bright_foreground_inverse_material_dark
		 * Type: color
		 */
		public static final int bright_foreground_inverse_material_dark = 2131099828;
		
		/**
		 * R.color.bright_foreground_inverse_material_light
		 * Type: color
		 */
		public static final int bright_foreground_inverse_material_light = 2131099829;
		
		/**
		 * R.color.bright_foreground_material_dark
		 * Type: color
		 */
		public static final int bright_foreground_material_dark = 2131099830;
		
		/**
		 * R.color.bright_foreground_material_light
		 * Type: color
		 */
		public static final int bright_foreground_material_light = 2131099831;
		
		/**
		 * R.color.button_material_dark
		 * Type: color
		 */
		public static final int button_material_dark = 2131099832;
		
		/**
		 * R.color.button_material_light
		 * Type: color
		 */
		public static final int button_material_light = 2131099833;
		
		/**
		 * R.color.dim_foreground_disabled_material_dark
		 * Type: color
		 */
		public static final int dim_foreground_disabled_material_dark = 2131099888;
		
		/**
		 * R.color.dim_foreground_disabled_material_light
		 * Type: color
		 */
		public static final int dim_foreground_disabled_material_light = 2131099889;
		
		/**
		 * R.color.dim_foreground_material_dark
		 * Type: color
		 */
		public static final int dim_foreground_material_dark = 2131099890;
		
		/**
		 * R.color.dim_foreground_material_light
		 * Type: color
		 */
		public static final int dim_foreground_material_light = 2131099891;
		
		/**
		 * R.color.error_color_material
		 * Type: color
		 */
		public static final int error_color_material = 2131099902;
		
		/**
		 * R.color.foreground_material_dark
		 * Type: color
		 */
		public static final int foreground_material_dark = 2131099904;
		
		/**
		 * R.color.foreground_material_light
		 * Type: color
		 */
		public static final int foreground_material_light = 2131099905;
		
		/**
		 * R.color.googlePlayDialogColor
		 * Type: color
		 */
		public static final int googlePlayDialogColor;
		
		/**
		 * R.color.grey_hex_00
		 * Type: color
		 */
		public static final int grey_hex_00 = 2131099907;
		
		/**
		 * R.color.grey_hex_01
		 * Type: color
		 */
		public static final int grey_hex_01 = 2131099908;
		
		/**
		 * R.color.grey_hex_02
		 * Type: color
		 */
		public static final int grey_hex_02 = 2131099909;
		
		/**
		 * R.color.grey_hex_03
		 * Type: color
		 */
		public static final int grey_hex_03 = 2131099910;
		
		/**
		 * R.color.grey_hex_04
		 * Type: color
		 */
		public static final int grey_hex_04 = 2131099911;
		
		/**
		 * R.color.grey_hex_05
		 * Type: color
		 */
		public static final int grey_hex_05 = 2131099912;
		
		/**
		 * R.color.grey_hex_06
		 * Type: color
		 */
		public static final int grey_hex_06 = 2131099913;
		
		/**
		 * R.color.grey_hex_07
		 * Type: color
		 */
		public static final int grey_hex_07 = 2131099914;
		
		/**
		 * R.color.grey_hex_08
		 * Type: color
		 */
		public static final int grey_hex_08 = 2131099915;
		
		/**
		 * R.color.grey_hex_09
		 * Type: color
		 */
		public static final int grey_hex_09 = 2131099916;
		
		/**
		 * R.color.grey_hex_0a
		 * Type: color
		 */
		public static final int grey_hex_0a = 2131099917;
		
		/**
		 * R.color.grey_hex_0b
		 * Type: color
		 */
		public static final int grey_hex_0b = 2131099918;
		
		/**
		 * R.color.grey_hex_0c
		 * Type: color
		 */
		public static final int grey_hex_0c = 2131099919;
		
		/**
		 * R.color.grey_hex_0d
		 * Type: color
		 */
		public static final int grey_hex_0d = 2131099920;
		
		/**
		 * R.color.grey_hex_0e
		 * Type: color
		 */
		public static final int grey_hex_0e = 2131099921;
		
		/**
		 * R.color.grey_hex_0f
		 * Type: color
		 */
		public static final int grey_hex_0f = 2131099922;
		
		/**
		 * R.color.grey_hex_10
		 * Type: color
		 */
		public static final int grey_hex_10 = 2131099923;
		
		/**
		 * R.color.grey_hex_11
		 * Type: color
		 */
		public static final int grey_hex_11 = 2131099924;
		
		/**
		 * R.color.grey_hex_12
		 * Type: color
		 */
		public static final int grey_hex_12 = 2131099925;
		
		/**
		 * R.color.grey_hex_13
		 * Type: color
		 */
		public static final int grey_hex_13 = 2131099926;
		
		/**
		 * R.color.grey_hex_14
		 * Type: color
		 */
		public static final int grey_hex_14 = 2131099927;
		
		/**
		 * R.color.grey_hex_15
		 * Type: color
		 */
		public static final int grey_hex_15 = 2131099928;
		
		/**
		 * R.color.grey_hex_16
		 * Type: color
		 */
		public static final int grey_hex_16 = 2131099929;
		
		/**
		 * R.color.grey_hex_17
		 * Type: color
		 */
		public static final int grey_hex_17 = 2131099930;
		
		/**
		 * R.color.grey_hex_18
		 * Type: color
		 */
		public static final int grey_hex_18 = 2131099931;
		
		/**
		 * R.color.grey_hex_19
		 * Type: color
		 */
		public static final int grey_hex_19 = 2131099932;
		
		/**
		 * R.color.grey_hex_1a
		 * Type: color
		 */
		public static final int grey_hex_1a = 2131099933;
		
		/**
		 * R.color.grey_hex_1b
		 * Type: color
		 */
		public static final int grey_hex_1b = 2131099934;
		
		/**
		 * R.color.grey_hex_1c
		 * Type: color
		 */
		public static final int grey_hex_1c = 2131099935;
		
		/**
		 * R.color.grey_hex_1d
		 * Type: color
		 */
		public static final int grey_hex_1d = 2131099936;
		
		/**
		 * R.color.grey_hex_1e
		 * Type: color
		 */
		public static final int grey_hex_1e = 2131099937;
		
		/**
		 * R.color.grey_hex_1f
		 * Type: color
		 */
		public static final int grey_hex_1f = 2131099938;
		
		/**
		 * R.color.grey_hex_20
		 * Type: color
		 */
		public static final int grey_hex_20 = 2131099939;
		
		/**
		 * R.color.grey_hex_21
		 * Type: color
		 */
		public static final int grey_hex_21 = 2131099940;
		
		/**
		 * R.color.grey_hex_22
		 * Type: color
		 */
		public static final int grey_hex_22 = 2131099941;
		
		/**
		 * R.color.grey_hex_23
		 * Type: color
		 */
		public static final int grey_hex_23 = 2131099942;
		
		/**
		 * R.color.grey_hex_24
		 * Type: color
		 */
		public static final int grey_hex_24 = 2131099943;
		
		/**
		 * R.color.grey_hex_25
		 * Type: color
		 */
		public static final int grey_hex_25 = 2131099944;
		
		/**
		 * R.color.grey_hex_26
		 * Type: color
		 */
		public static final int grey_hex_26 = 2131099945;
		
		/**
		 * R.color.grey_hex_27
		 * Type: color
		 */
		public static final int grey_hex_27 = 2131099946;
		
		/**
		 * R.color.grey_hex_28
		 * Type: color
		 */
		public static final int grey_hex_28 = 2131099947;
		
		/**
		 * R.color.grey_hex_29
		 * Type: color
		 */
		public static final int grey_hex_29 = 2131099948;
		
		/**
		 * R.color.grey_hex_2a
		 * Type: color
		 */
		public static final int grey_hex_2a = 2131099949;
		
		/**
		 * R.color.grey_hex_2b
		 * Type: color
		 */
		public static final int grey_hex_2b = 2131099950;
		
		/**
		 * R.color.grey_hex_2c
		 * Type: color
		 */
		public static final int grey_hex_2c = 2131099951;
		
		/**
		 * R.color.grey_hex_2d
		 * Type: color
		 */
		public static final int grey_hex_2d = 2131099952;
		
		/**
		 * R.color.grey_hex_2e
		 * Type: color
		 */
		public static final int grey_hex_2e = 2131099953;
		
		/**
		 * R.color.grey_hex_2f
		 * Type: color
		 */
		public static final int grey_hex_2f = 2131099954;
		
		/**
		 * R.color.grey_hex_30
		 * Type: color
		 */
		public static final int grey_hex_30 = 2131099955;
		
		/**
		 * R.color.grey_hex_31
		 * Type: color
		 */
		public static final int grey_hex_31 = 2131099956;
		
		/**
		 * R.color.grey_hex_32
		 * Type: color
		 */
		public static final int grey_hex_32 = 2131099957;
		
		/**
		 * R.color.grey_hex_33
		 * Type: color
		 */
		public static final int grey_hex_33 = 2131099958;
		
		/**
		 * R.color.grey_hex_34
		 * Type: color
		 */
		public static final int grey_hex_34 = 2131099959;
		
		/**
		 * R.color.grey_hex_35
		 * Type: color
		 */
		public static final int grey_hex_35 = 2131099960;
		
		/**
		 * R.color.grey_hex_36
		 * Type: color
		 */
		public static final int grey_hex_36 = 2131099961;
		
		/**
		 * R.color.grey_hex_37
		 * Type: color
		 */
		public static final int grey_hex_37 = 2131099962;
		
		/**
		 * R.color.grey_hex_38
		 * Type: color
		 */
		public static final int grey_hex_38 = 2131099963;
		
		/**
		 * R.color.grey_hex_39
		 * Type: color
		 */
		public static final int grey_hex_39 = 2131099964;
		
		/**
		 * R.color.grey_hex_3a
		 * Type: color
		 */
		public static final int grey_hex_3a = 2131099965;
		
		/**
		 * R.color.grey_hex_3b
		 * Type: color
		 */
		public static final int grey_hex_3b = 2131099966;
		
		/**
		 * R.color.grey_hex_3c
		 * Type: color
		 */
		public static final int grey_hex_3c = 2131099967;
		
		/**
		 * R.color.grey_hex_3d
		 * Type: color
		 */
		public static final int grey_hex_3d = 2131099968;
		
		/**
		 * R.color.grey_hex_3e
		 * Type: color
		 */
		public static final int grey_hex_3e = 2131099969;
		
		/**
		 * R.color.grey_hex_3f
		 * Type: color
		 */
		public static final int grey_hex_3f = 2131099970;
		
		/**
		 * R.color.grey_hex_40
		 * Type: color
		 */
		public static final int grey_hex_40 = 2131099971;
		
		/**
		 * R.color.grey_hex_41
		 * Type: color
		 */
		public static final int grey_hex_41 = 2131099972;
		
		/**
		 * R.color.grey_hex_42
		 * Type: color
		 */
		public static final int grey_hex_42 = 2131099973;
		
		/**
		 * R.color.grey_hex_43
		 * Type: color
		 */
		public static final int grey_hex_43 = 2131099974;
		
		/**
		 * R.color.grey_hex_44
		 * Type: color
		 */
		public static final int grey_hex_44 = 2131099975;
		
		/**
		 * R.color.grey_hex_45
		 * Type: color
		 */
		public static final int grey_hex_45 = 2131099976;
		
		/**
		 * R.color.grey_hex_46
		 * Type: color
		 */
		public static final int grey_hex_46 = 2131099977;
		
		/**
		 * R.color.grey_hex_47
		 * Type: color
		 */
		public static final int grey_hex_47 = 2131099978;
		
		/**
		 * R.color.grey_hex_48
		 * Type: color
		 */
		public static final int grey_hex_48 = 2131099979;
		
		/**
		 * R.color.grey_hex_49
		 * Type: color
		 */
		public static final int grey_hex_49 = 2131099980;
		
		/**
		 * R.color.grey_hex_4a
		 * Type: color
		 */
		public static final int grey_hex_4a = 2131099981;
		
		/**
		 * R.color.grey_hex_4b
		 * Type: color
		 */
		public static final int grey_hex_4b = 2131099982;
		
		/**
		 * R.color.grey_hex_4c
		 * Type: color
		 */
		public static final int grey_hex_4c = 2131099983;
		
		/**
		 * R.color.grey_hex_4d
		 * Type: color
		 */
		public static final int grey_hex_4d = 2131099984;
		
		/**
		 * R.color.grey_hex_4e
		 * Type: color
		 */
		public static final int grey_hex_4e = 2131099985;
		
		/**
		 * R.color.grey_hex_4f
		 * Type: color
		 */
		public static final int grey_hex_4f = 2131099986;
		
		/**
		 * R.color.grey_hex_50
		 * Type: color
		 */
		public static final int grey_hex_50 = 2131099987;
		
		/**
		 * R.color.grey_hex_51
		 * Type: color
		 */
		public static final int grey_hex_51 = 2131099988;
		
		/**
		 * R.color.grey_hex_52
		 * Type: color
		 */
		public static final int grey_hex_52 = 2131099989;
		
		/**
		 * R.color.grey_hex_53
		 * Type: color
		 */
		public static final int grey_hex_53 = 2131099990;
		
		/**
		 * R.color.grey_hex_54
		 * Type: color
		 */
		public static final int grey_hex_54 = 2131099991;
		
		/**
		 * R.color.grey_hex_55
		 * Type: color
		 */
		public static final int grey_hex_55 = 2131099992;
		
		/**
		 * R.color.grey_hex_56
		 * Type: color
		 */
		public static final int grey_hex_56 = 2131099993;
		
		/**
		 * R.color.grey_hex_57
		 * Type: color
		 */
		public static final int grey_hex_57 = 2131099994;
		
		/**
		 * R.color.grey_hex_58
		 * Type: color
		 */
		public static final int grey_hex_58 = 2131099995;
		
		/**
		 * R.color.grey_hex_59
		 * Type: color
		 */
		public static final int grey_hex_59 = 2131099996;
		
		/**
		 * R.color.grey_hex_5a
		 * Type: color
		 */
		public static final int grey_hex_5a = 2131099997;
		
		/**
		 * R.color.grey_hex_5b
		 * Type: color
		 */
		public static final int grey_hex_5b = 2131099998;
		
		/**
		 * R.color.grey_hex_5c
		 * Type: color
		 */
		public static final int grey_hex_5c = 2131099999;
		
		/**
		 * R.color.grey_hex_5d
		 * Type: color
		 */
		public static final int grey_hex_5d = 2131100000;
		
		/**
		 * R.color.grey_hex_5e
		 * Type: color
		 */
		public static final int grey_hex_5e = 2131100001;
		
		/**
		 * R.color.grey_hex_5f
		 * Type: color
		 */
		public static final int grey_hex_5f = 2131100002;
		
		/**
		 * R.color.grey_hex_60
		 * Type: color
		 */
		public static final int grey_hex_60 = 2131100003;
		
		/**
		 * R.color.grey_hex_61
		 * Type: color
		 */
		public static final int grey_hex_61 = 2131100004;
		
		/**
		 * R.color.grey_hex_62
		 * Type: color
		 */
		public static final int grey_hex_62 = 2131100005;
		
		/**
		 * R.color.grey_hex_63
		 * Type: color
		 */
		public static final int grey_hex_63 = 2131100006;
		
		/**
		 * R.color.grey_hex_64
		 * Type: color
		 */
		public static final int grey_hex_64 = 2131100007;
		
		/**
		 * R.color.grey_hex_65
		 * Type: color
		 */
		public static final int grey_hex_65 = 2131100008;
		
		/**
		 * R.color.grey_hex_66
		 * Type: color
		 */
		public static final int grey_hex_66 = 2131100009;
		
		/**
		 * R.color.grey_hex_67
		 * Type: color
		 */
		public static final int grey_hex_67 = 2131100010;
		
		/**
		 * R.color.grey_hex_68
		 * Type: color
		 */
		public static final int grey_hex_68 = 2131100011;
		
		/**
		 * R.color.grey_hex_69
		 * Type: color
		 */
		public static final int grey_hex_69 = 2131100012;
		
		/**
		 * R.color.grey_hex_6a
		 * Type: color
		 */
		public static final int grey_hex_6a = 2131100013;
		
		/**
		 * R.color.grey_hex_6b
		 * Type: color
		 */
		public static final int grey_hex_6b = 2131100014;
		
		/**
		 * R.color.grey_hex_6c
		 * Type: color
		 */
		public static final int grey_hex_6c = 2131100015;
		
		/**
		 * R.color.grey_hex_6d
		 * Type: color
		 */
		public static final int grey_hex_6d = 2131100016;
		
		/**
		 * R.color.grey_hex_6e
		 * Type: color
		 */
		public static final int grey_hex_6e = 2131100017;
		
		/**
		 * R.color.grey_hex_6f
		 * Type: color
		 */
		public static final int grey_hex_6f = 2131100018;
		
		/**
		 * R.color.grey_hex_70
		 * Type: color
		 */
		public static final int grey_hex_70 = 2131100019;
		
		/**
		 * R.color.grey_hex_71
		 * Type: color
		 */
		public static final int grey_hex_71 = 2131100020;
		
		/**
		 * R.color.grey_hex_72
		 * Type: color
		 */
		public static final int grey_hex_72 = 2131100021;
		
		/**
		 * R.color.grey_hex_73
		 * Type: color
		 */
		public static final int grey_hex_73 = 2131100022;
		
		/**
		 * R.color.grey_hex_74
		 * Type: color
		 */
		public static final int grey_hex_74 = 2131100023;
		
		/**
		 * R.color.grey_hex_75
		 * Type: color
		 */
		public static final int grey_hex_75 = 2131100024;
		
		/**
		 * R.color.grey_hex_76
		 * Type: color
		 */
		public static final int grey_hex_76 = 2131100025;
		
		/**
		 * R.color.grey_hex_77
		 * Type: color
		 */
		public static final int grey_hex_77 = 2131100026;
		
		/**
		 * R.color.grey_hex_78
		 * Type: color
		 */
		public static final int grey_hex_78 = 2131100027;
		
		/**
		 * R.color.grey_hex_79
		 * Type: color
		 */
		public static final int grey_hex_79 = 2131100028;
		
		/**
		 * R.color.grey_hex_7a
		 * Type: color
		 */
		public static final int grey_hex_7a = 2131100029;
		
		/**
		 * R.color.grey_hex_7b
		 * Type: color
		 */
		public static final int grey_hex_7b = 2131100030;
		
		/**
		 * R.color.grey_hex_7c
		 * Type: color
		 */
		public static final int grey_hex_7c = 2131100031;
		
		/**
		 * R.color.grey_hex_7d
		 * Type: color
		 */
		public static final int grey_hex_7d = 2131100032;
		
		/**
		 * R.color.grey_hex_7e
		 * Type: color
		 */
		public static final int grey_hex_7e = 2131100033;
		
		/**
		 * R.color.grey_hex_7f
		 * Type: color
		 */
		public static final int grey_hex_7f = 2131100034;
		
		/**
		 * R.color.grey_hex_80
		 * Type: color
		 */
		public static final int grey_hex_80 = 2131100035;
		
		/**
		 * R.color.grey_hex_81
		 * Type: color
		 */
		public static final int grey_hex_81 = 2131100036;
		
		/**
		 * R.color.grey_hex_82
		 * Type: color
		 */
		public static final int grey_hex_82 = 2131100037;
		
		/**
		 * R.color.grey_hex_83
		 * Type: color
		 */
		public static final int grey_hex_83 = 2131100038;
		
		/**
		 * R.color.grey_hex_84
		 * Type: color
		 */
		public static final int grey_hex_84 = 2131100039;
		
		/**
		 * R.color.grey_hex_85
		 * Type: color
		 */
		public static final int grey_hex_85 = 2131100040;
		
		/**
		 * R.color.grey_hex_86
		 * Type: color
		 */
		public static final int grey_hex_86 = 2131100041;
		
		/**
		 * R.color.grey_hex_87
		 * Type: color
		 */
		public static final int grey_hex_87 = 2131100042;
		
		/**
		 * R.color.grey_hex_88
		 * Type: color
		 */
		public static final int grey_hex_88 = 2131100043;
		
		/**
		 * R.color.grey_hex_89
		 * Type: color
		 */
		public static final int grey_hex_89 = 2131100044;
		
		/**
		 * R.color.grey_hex_8a
		 * Type: color
		 */
		public static final int grey_hex_8a = 2131100045;
		
		/**
		 * R.color.grey_hex_8b
		 * Type: color
		 */
		public static final int grey_hex_8b = 2131100046;
		
		/**
		 * R.color.grey_hex_8c
		 * Type: color
		 */
		public static final int grey_hex_8c = 2131100047;
		
		/**
		 * R.color.grey_hex_8d
		 * Type: color
		 */
		public static final int grey_hex_8d = 2131100048;
		
		/**
		 * R.color.grey_hex_8e
		 * Type: color
		 */
		public static final int grey_hex_8e = 2131100049;
		
		/**
		 * R.color.grey_hex_8f
		 * Type: color
		 */
		public static final int grey_hex_8f = 2131100050;
		
		/**
		 * R.color.grey_hex_90
		 * Type: color
		 */
		public static final int grey_hex_90 = 2131100051;
		
		/**
		 * R.color.grey_hex_91
		 * Type: color
		 */
		public static final int grey_hex_91 = 2131100052;
		
		/**
		 * R.color.grey_hex_92
		 * Type: color
		 */
		public static final int grey_hex_92 = 2131100053;
		
		/**
		 * R.color.grey_hex_93
		 * Type: color
		 */
		public static final int grey_hex_93 = 2131100054;
		
		/**
		 * R.color.grey_hex_94
		 * Type: color
		 */
		public static final int grey_hex_94 = 2131100055;
		
		/**
		 * R.color.grey_hex_95
		 * Type: color
		 */
		public static final int grey_hex_95 = 2131100056;
		
		/**
		 * R.color.grey_hex_96
		 * Type: color
		 */
		public static final int grey_hex_96 = 2131100057;
		
		/**
		 * R.color.grey_hex_97
		 * Type: color
		 */
		public static final int grey_hex_97 = 2131100058;
		
		/**
		 * R.color.grey_hex_98
		 * Type: color
		 */
		public static final int grey_hex_98 = 2131100059;
		
		/**
		 * R.color.grey_hex_99
		 * Type: color
		 */
		public static final int grey_hex_99 = 2131100060;
		
		/**
		 * R.color.grey_hex_9a
		 * Type: color
		 */
		public static final int grey_hex_9a = 2131100061;
		
		/**
		 * R.color.grey_hex_9b
		 * Type: color
		 */
		public static final int grey_hex_9b = 2131100062;
		
		/**
		 * R.color.grey_hex_9c
		 * Type: color
		 */
		public static final int grey_hex_9c = 2131100063;
		
		/**
		 * R.color.grey_hex_9d
		 * Type: color
		 */
		public static final int grey_hex_9d = 2131100064;
		
		/**
		 * R.color.grey_hex_9e
		 * Type: color
		 */
		public static final int grey_hex_9e = 2131100065;
		
		/**
		 * R.color.grey_hex_9f
		 * Type: color
		 */
		public static final int grey_hex_9f = 2131100066;
		
		/**
		 * R.color.grey_hex_a0
		 * Type: color
		 */
		public static final int grey_hex_a0 = 2131100067;
		
		/**
		 * R.color.grey_hex_a1
		 * Type: color
		 */
		public static final int grey_hex_a1 = 2131100068;
		
		/**
		 * R.color.grey_hex_a2
		 * Type: color
		 */
		public static final int grey_hex_a2 = 2131100069;
		
		/**
		 * R.color.grey_hex_a3
		 * Type: color
		 */
		public static final int grey_hex_a3 = 2131100070;
		
		/**
		 * R.color.grey_hex_a4
		 * Type: color
		 */
		public static final int grey_hex_a4 = 2131100071;
		
		/**
		 * R.color.grey_hex_a5
		 * Type: color
		 */
		public static final int grey_hex_a5 = 2131100072;
		
		/**
		 * R.color.grey_hex_a6
		 * Type: color
		 */
		public static final int grey_hex_a6 = 2131100073;
		
		/**
		 * R.color.grey_hex_a7
		 * Type: color
		 */
		public static final int grey_hex_a7 = 2131100074;
		
		/**
		 * R.color.grey_hex_a8
		 * Type: color
		 */
		public static final int grey_hex_a8 = 2131100075;
		
		/**
		 * R.color.grey_hex_a9
		 * Type: color
		 */
		public static final int grey_hex_a9 = 2131100076;
		
		/**
		 * R.color.grey_hex_aa
		 * Type: color
		 */
		public static final int grey_hex_aa = 2131100077;
		
		/**
		 * R.color.grey_hex_ab
		 * Type: color
		 */
		public static final int grey_hex_ab = 2131100078;
		
		/**
		 * R.color.grey_hex_ac
		 * Type: color
		 */
		public static final int grey_hex_ac = 2131100079;
		
		/**
		 * R.color.grey_hex_ad
		 * Type: color
		 */
		public static final int grey_hex_ad = 2131100080;
		
		/**
		 * R.color.grey_hex_ae
		 * Type: color
		 */
		public static final int grey_hex_ae = 2131100081;
		
		/**
		 * R.color.grey_hex_af
		 * Type: color
		 */
		public static final int grey_hex_af = 2131100082;
		
		/**
		 * R.color.grey_hex_b0
		 * Type: color
		 */
		public static final int grey_hex_b0 = 2131100083;
		
		/**
		 * R.color.grey_hex_b1
		 * Type: color
		 */
		public static final int grey_hex_b1 = 2131100084;
		
		/**
		 * R.color.grey_hex_b2
		 * Type: color
		 */
		public static final int grey_hex_b2 = 2131100085;
		
		/**
		 * R.color.grey_hex_b3
		 * Type: color
		 */
		public static final int grey_hex_b3 = 2131100086;
		
		/**
		 * R.color.grey_hex_b4
		 * Type: color
		 */
		public static final int grey_hex_b4 = 2131100087;
		
		/**
		 * R.color.grey_hex_b5
		 * Type: color
		 */
		public static final int grey_hex_b5 = 2131100088;
		
		/**
		 * R.color.grey_hex_b6
		 * Type: color
		 */
		public static final int grey_hex_b6 = 2131100089;
		
		/**
		 * R.color.grey_hex_b7
		 * Type: color
		 */
		public static final int grey_hex_b7 = 2131100090;
		
		/**
		 * R.color.grey_hex_b8
		 * Type: color
		 */
		public static final int grey_hex_b8 = 2131100091;
		
		/**
		 * R.color.grey_hex_b9
		 * Type: color
		 */
		public static final int grey_hex_b9 = 2131100092;
		
		/**
		 * R.color.grey_hex_ba
		 * Type: color
		 */
		public static final int grey_hex_ba = 2131100093;
		
		/**
		 * R.color.grey_hex_bb
		 * Type: color
		 */
		public static final int grey_hex_bb = 2131100094;
		
		/**
		 * R.color.grey_hex_bc
		 * Type: color
		 */
		public static final int grey_hex_bc = 2131100095;
		
		/**
		 * R.color.grey_hex_bd
		 * Type: color
		 */
		public static final int grey_hex_bd = 2131100096;
		
		/**
		 * R.color.grey_hex_be
		 * Type: color
		 */
		public static final int grey_hex_be = 2131100097;
		
		/**
		 * R.color.grey_hex_bf
		 * Type: color
		 */
		public static final int grey_hex_bf = 2131100098;
		
		/**
		 * R.color.grey_hex_c0
		 * Type: color
		 */
		public static final int grey_hex_c0 = 2131100099;
		
		/**
		 * R.color.grey_hex_c1
		 * Type: color
		 */
		public static final int grey_hex_c1 = 2131100100;
		
		/**
		 * R.color.grey_hex_c2
		 * Type: color
		 */
		public static final int grey_hex_c2 = 2131100101;
		
		/**
		 * R.color.grey_hex_c3
		 * Type: color
		 */
		public static final int grey_hex_c3 = 2131100102;
		
		/**
		 * R.color.grey_hex_c4
		 * Type: color
		 */
		public static final int grey_hex_c4 = 2131100103;
		
		/**
		 * R.color.grey_hex_c5
		 * Type: color
		 */
		public static final int grey_hex_c5 = 2131100104;
		
		/**
		 * R.color.grey_hex_c6
		 * Type: color
		 */
		public static final int grey_hex_c6 = 2131100105;
		
		/**
		 * R.color.grey_hex_c7
		 * Type: color
		 */
		public static final int grey_hex_c7 = 2131100106;
		
		/**
		 * R.color.grey_hex_c8
		 * Type: color
		 */
		public static final int grey_hex_c8 = 2131100107;
		
		/**
		 * R.color.grey_hex_c9
		 * Type: color
		 */
		public static final int grey_hex_c9 = 2131100108;
		
		/**
		 * R.color.grey_hex_ca
		 * Type: color
		 */
		public static final int grey_hex_ca = 2131100109;
		
		/**
		 * R.color.grey_hex_cb
		 * Type: color
		 */
		public static final int grey_hex_cb = 2131100110;
		
		/**
		 * R.color.grey_hex_cc
		 * Type: color
		 */
		public static final int grey_hex_cc = 2131100111;
		
		/**
		 * R.color.grey_hex_cd
		 * Type: color
		 */
		public static final int grey_hex_cd = 2131100112;
		
		/**
		 * R.color.grey_hex_ce
		 * Type: color
		 */
		public static final int grey_hex_ce = 2131100113;
		
		/**
		 * R.color.grey_hex_cf
		 * Type: color
		 */
		public static final int grey_hex_cf = 2131100114;
		
		/**
		 * R.color.grey_hex_d0
		 * Type: color
		 */
		public static final int grey_hex_d0 = 2131100115;
		
		/**
		 * R.color.grey_hex_d1
		 * Type: color
		 */
		public static final int grey_hex_d1 = 2131100116;
		
		/**
		 * R.color.grey_hex_d2
		 * Type: color
		 */
		public static final int grey_hex_d2 = 2131100117;
		
		/**
		 * R.color.grey_hex_d3
		 * Type: color
		 */
		public static final int grey_hex_d3 = 2131100118;
		
		/**
		 * R.color.grey_hex_d4
		 * Type: color
		 */
		public static final int grey_hex_d4 = 2131100119;
		
		/**
		 * R.color.grey_hex_d5
		 * Type: color
		 */
		public static final int grey_hex_d5 = 2131100120;
		
		/**
		 * R.color.grey_hex_d6
		 * Type: color
		 */
		public static final int grey_hex_d6 = 2131100121;
		
		/**
		 * R.color.grey_hex_d7
		 * Type: color
		 */
		public static final int grey_hex_d7 = 2131100122;
		
		/**
		 * R.color.grey_hex_d8
		 * Type: color
		 */
		public static final int grey_hex_d8 = 2131100123;
		
		/**
		 * R.color.grey_hex_d9
		 * Type: color
		 */
		public static final int grey_hex_d9 = 2131100124;
		
		/**
		 * R.color.grey_hex_da
		 * Type: color
		 */
		public static final int grey_hex_da = 2131100125;
		
		/**
		 * R.color.grey_hex_db
		 * Type: color
		 */
		public static final int grey_hex_db = 2131100126;
		
		/**
		 * R.color.grey_hex_dc
		 * Type: color
		 */
		public static final int grey_hex_dc = 2131100127;
		
		/**
		 * R.color.grey_hex_dd
		 * Type: color
		 */
		public static final int grey_hex_dd = 2131100128;
		
		/**
		 * R.color.grey_hex_de
		 * Type: color
		 */
		public static final int grey_hex_de = 2131100129;
		
		/**
		 * R.color.grey_hex_df
		 * Type: color
		 */
		public static final int grey_hex_df = 2131100130;
		
		/**
		 * R.color.grey_hex_e0
		 * Type: color
		 */
		public static final int grey_hex_e0 = 2131100131;
		
		/**
		 * R.color.grey_hex_e1
		 * Type: color
		 */
		public static final int grey_hex_e1 = 2131100132;
		
		/**
		 * R.color.grey_hex_e2
		 * Type: color
		 */
		public static final int grey_hex_e2 = 2131100133;
		
		/**
		 * R.color.grey_hex_e3
		 * Type: color
		 */
		public static final int grey_hex_e3 = 2131100134;
		
		/**
		 * R.color.grey_hex_e4
		 * Type: color
		 */
		public static final int grey_hex_e4 = 2131100135;
		
		/**
		 * R.color.grey_hex_e5
		 * Type: color
		 */
		public static final int grey_hex_e5 = 2131100136;
		
		/**
		 * R.color.grey_hex_e6
		 * Type: color
		 */
		public static final int grey_hex_e6 = 2131100137;
		
		/**
		 * R.color.grey_hex_e7
		 * Type: color
		 */
		public static final int grey_hex_e7 = 2131100138;
		
		/**
		 * R.color.grey_hex_e8
		 * Type: color
		 */
		public static final int grey_hex_e8 = 2131100139;
		
		/**
		 * R.color.grey_hex_e9
		 * Type: color
		 */
		public static final int grey_hex_e9 = 2131100140;
		
		/**
		 * R.color.grey_hex_ea
		 * Type: color
		 */
		public static final int grey_hex_ea = 2131100141;
		
		/**
		 * R.color.grey_hex_eb
		 * Type: color
		 */
		public static final int grey_hex_eb = 2131100142;
		
		/**
		 * R.color.grey_hex_ec
		 * Type: color
		 */
		public static final int grey_hex_ec = 2131100143;
		
		/**
		 * R.color.grey_hex_ed
		 * Type: color
		 */
		public static final int grey_hex_ed = 2131100144;
		
		/**
		 * R.color.grey_hex_ee
		 * Type: color
		 */
		public static final int grey_hex_ee = 2131100145;
		
		/**
		 * R.color.grey_hex_ef
		 * Type: color
		 */
		public static final int grey_hex_ef = 2131100146;
		
		/**
		 * R.color.grey_hex_f0
		 * Type: color
		 */
		public static final int grey_hex_f0 = 2131100147;
		
		/**
		 * R.color.grey_hex_f1
		 * Type: color
		 */
		public static final int grey_hex_f1 = 2131100148;
		
		/**
		 * R.color.grey_hex_f2
		 * Type: color
		 */
		public static final int grey_hex_f2 = 2131100149;
		
		/**
		 * R.color.grey_hex_f3
		 * Type: color
		 */
		public static final int grey_hex_f3 = 2131100150;
		
		/**
		 * R.color.grey_hex_f4
		 * Type: color
		 */
		public static final int grey_hex_f4 = 2131100151;
		
		/**
		 * R.color.grey_hex_f5
		 * Type: color
		 */
		public static final int grey_hex_f5 = 2131100152;
		
		/**
		 * R.color.grey_hex_f6
		 * Type: color
		 */
		public static final int grey_hex_f6 = 2131100153;
		
		/**
		 * R.color.grey_hex_f7
		 * Type: color
		 */
		public static final int grey_hex_f7 = 2131100154;
		
		/**
		 * R.color.grey_hex_f8
		 * Type: color
		 */
		public static final int grey_hex_f8 = 2131100155;
		
		/**
		 * R.color.grey_hex_f9
		 * Type: color
		 */
		public static final int grey_hex_f9 = 2131100156;
		
		/**
		 * R.color.grey_hex_fa
		 * Type: color
		 */
		public static final int grey_hex_fa = 2131100157;
		
		/**
		 * R.color.grey_hex_fb
		 * Type: color
		 */
		public static final int grey_hex_fb = 2131100158;
		
		/**
		 * R.color.grey_hex_fc
		 * Type: color
		 */
		public static final int grey_hex_fc = 2131100159;
		
		/**
		 * R.color.grey_hex_fd
		 * Type: color
		 */
		public static final int grey_hex_fd = 2131100160;
		
		/**
		 * R.color.grey_hex_fe
		 * Type: color
		 */
		public static final int grey_hex_fe = 2131100161;
		
		/**
		 * R.color.grey_hex_ff
		 * Type: color
		 */
		public static final int grey_hex_ff = 2131100162;
		
		/**
		 * R.color.grey_percent_05
		 * Type: color
		 */
		public static final int grey_percent_05 = 2131100163;
		
		/**
		 * R.color.grey_percent_10
		 * Type: color
		 */
		public static final int grey_percent_10 = 2131100164;
		
		/**
		 * R.color.grey_percent_15
		 * Type: color
		 */
		public static final int grey_percent_15 = 2131100165;
		
		/**
		 * R.color.grey_percent_20
		 * Type: color
		 */
		public static final int grey_percent_20 = 2131100166;
		
		/**
		 * R.color.grey_percent_25
		 * Type: color
		 */
		public static final int grey_percent_25 = 2131100167;
		
		/**
		 * R.color.grey_percent_30
		 * Type: color
		 */
		public static final int grey_percent_30 = 2131100168;
		
		/**
		 * R.color.grey_percent_35
		 * Type: color
		 */
		public static final int grey_percent_35 = 2131100169;
		
		/**
		 * R.color.grey_percent_40
		 * Type: color
		 */
		public static final int grey_percent_40 = 2131100170;
		
		/**
		 * R.color.grey_percent_45
		 * Type: color
		 */
		public static final int grey_percent_45 = 2131100171;
		
		/**
		 * R.color.grey_percent_50
		 * Type: color
		 */
		public static final int grey_percent_50 = 2131100172;
		
		/**
		 * R.color.grey_percent_55
		 * Type: color
		 */
		public static final int grey_percent_55 = 2131100173;
		
		/**
		 * R.color.grey_percent_60
		 * Type: color
		 */
		public static final int grey_percent_60 = 2131100174;
		
		/**
		 * R.color.grey_percent_65
		 * Type: color
		 */
		public static final int grey_percent_65 = 2131100175;
		
		/**
		 * R.color.grey_percent_70
		 * Type: color
		 */
		public static final int grey_percent_70 = 2131100176;
		
		/**
		 * R.color.grey_percent_75
		 * Type: color
		 */
		public static final int grey_percent_75 = 2131100177;
		
		/**
		 * R.color.grey_percent_80
		 * Type: color
		 */
		public static final int grey_percent_80 = 2131100178;
		
		/**
		 * R.color.grey_percent_85
		 * Type: color
		 */
		public static final int grey_percent_85 = 2131100179;
		
		/**
		 * R.color.grey_percent_90
		 * Type: color
		 */
		public static final int grey_percent_90 = 2131100180;
		
		/**
		 * R.color.grey_percent_95
		 * Type: color
		 */
		public static final int grey_percent_95 = 2131100181;
		
		/**
		 * R.color.highlighted_text_material_dark
		 * Type: color
		 */
		public static final int highlighted_text_material_dark = 2131100182;
		
		/**
		 * R.color.highlighted_text_material_light
		 * Type: color
		 */
		public static final int highlighted_text_material_light = 2131100183;
		
		/**
		 * R.color.material_blue_grey_800
		 * Type: color
		 */
		public static final int material_blue_grey_800 = 2131100197;
		
		/**
		 * R.color.material_blue_grey_900
		 * Type: color
		 */
		public static final int material_blue_grey_900 = 2131100198;
		
		/**
		 * R.color.material_blue_grey_950
		 * Type: color
		 */
		public static final int material_blue_grey_950 = 2131100199;
		
		/**
		 * R.color.material_deep_teal_200
		 * Type: color
		 */
		public static final int material_deep_teal_200 = 2131100465;
		
		/**
		 * R.color.material_deep_teal_500
		 * Type: color
		 */
		public static final int material_deep_teal_500 = 2131100466;
		
		/**
		 * R.color.material_grey_100
		 * Type: color
		 */
		public static final int material_grey_100 = 2131100491;
		
		/**
		 * R.color.material_grey_300
		 * Type: color
		 */
		public static final int material_grey_300 = 2131100492;
		
		/**
		 * R.color.material_grey_50
		 * Type: color
		 */
		public static final int material_grey_50 = 2131100493;
		
		/**
		 * R.color.material_grey_600
		 * Type: color
		 */
		public static final int material_grey_600 = 2131100494;
		
		/**
		 * R.color.material_grey_800
		 * Type: color
		 */
		public static final int material_grey_800 = 2131100495;
		
		/**
		 * R.color.material_grey_850
		 * Type: color
		 */
		public static final int material_grey_850 = 2131100496;
		
		/**
		 * R.color.material_grey_900
		 * Type: color
		 */
		public static final int material_grey_900 = 2131100497;
		
		/**
		 * R.color.md_btn_selected
		 * Type: color
		 */
		public static final int md_btn_selected = 2131100819;
		
		/**
		 * R.color.md_btn_selected_dark
		 * Type: color
		 */
		public static final int md_btn_selected_dark = 2131100820;
		
		/**
		 * R.color.md_divider_black
		 * Type: color
		 */
		public static final int md_divider_black = 2131100873;
		
		/**
		 * R.color.md_divider_white
		 * Type: color
		 */
		public static final int md_divider_white = 2131100874;
		
		/**
		 * R.color.md_edittext_error
		 * Type: color
		 */
		public static final int md_edittext_error = 2131100875;
		
		/**
		 * R.color.md_material_blue_600
		 * Type: color
		 */
		public static final int md_material_blue_600 = 2131100967;
		
		/**
		 * R.color.md_material_blue_800
		 * Type: color
		 */
		public static final int md_material_blue_800 = 2131100968;
		
		/**
		 * R.color.notification_action_color_filter
		 * Type: color
		 */
		public static final int notification_action_color_filter = 2131101054;
		
		/**
		 * R.color.notification_icon_bg_color
		 * Type: color
		 */
		public static final int notification_icon_bg_color = 2131101055;
		
		/**
		 * R.color.notification_material_background_media_default_color
		 * Type: color
		 */
		public static final int notification_material_background_media_default_color = 2131101056;
		
		/**
		 * R.color.primary_dark_material_dark
		 * Type: color
		 */
		public static final int primary_dark_material_dark = 2131101060;
		
		/**
		 * R.color.primary_dark_material_light
		 * Type: color
		 */
		public static final int primary_dark_material_light = 2131101061;
		
		/**
		 * R.color.primary_material_dark
		 * Type: color
		 */
		public static final int primary_material_dark = 2131101063;
		
		/**
		 * R.color.primary_material_light
		 * Type: color
		 */
		public static final int primary_material_light = 2131101064;
		
		/**
		 * R.color.primary_text_default_material_dark
		 * Type: color
		 */
		public static final int primary_text_default_material_dark = 2131101065;
		
		/**
		 * R.color.primary_text_default_material_light
		 * Type: color
		 */
		public static final int primary_text_default_material_light = 2131101066;
		
		/**
		 * R.color.primary_text_disabled_material_dark
		 * Type: color
		 */
		public static final int primary_text_disabled_material_dark = 2131101067;
		
		/**
		 * R.color.primary_text_disabled_material_light
		 * Type: color
		 */
		public static final int primary_text_disabled_material_light = 2131101068;
		
		/**
		 * R.color.ripple_material_dark
		 * Type: color
		 */
		public static final int ripple_material_dark = 2131101069;
		
		/**
		 * R.color.ripple_material_light
		 * Type: color
		 */
		public static final int ripple_material_light = 2131101070;
		
		/**
		 * R.color.secondary_text_default_material_dark
		 * Type: color
		 */
		public static final int secondary_text_default_material_dark = 2131101071;
		
		/**
		 * R.color.secondary_text_default_material_light
		 * Type: color
		 */
		public static final int secondary_text_default_material_light = 2131101072;
		
		/**
		 * R.color.secondary_text_disabled_material_dark
		 * Type: color
		 */
		public static final int secondary_text_disabled_material_dark = 2131101073;
		
		/**
		 * R.color.secondary_text_disabled_material_light
		 * Type: color
		 */
		public static final int secondary_text_disabled_material_light = 2131101074;
		
		/**
		 * R.color.switch_thumb_disabled_material_dark
		 * Type: color
		 */
		public static final int switch_thumb_disabled_material_dark = 2131101075;
		
		/**
		 * R.color.switch_thumb_disabled_material_light
		 * Type: color
		 */
		public static final int switch_thumb_disabled_material_light = 2131101076;
		
		/**
		 * R.color.switch_thumb_material_dark
		 * Type: color
		 */
		public static final int switch_thumb_material_dark = 2131101077;
		
		/**
		 * R.color.switch_thumb_material_light
		 * Type: color
		 */
		public static final int switch_thumb_material_light = 2131101078;
		
		/**
		 * R.color.switch_thumb_normal_material_dark
		 * Type: color
		 */
		public static final int switch_thumb_normal_material_dark = 2131101079;
		
		/**
		 * R.color.switch_thumb_normal_material_light
		 * Type: color
		 */
		public static final int switch_thumb_normal_material_light = 2131101080;
		
		/**
		 * R.color.tooltip_background_dark
		 * Type: color
		 */
		public static final int tooltip_background_dark = 2131101082;
		
		/**
		 * R.color.tooltip_background_light
		 * Type: color
		 */
		public static final int tooltip_background_light = 2131101083;
		
		/**
		 * R.color.transparent_black_hex_11
		 * Type: color
		 */
		public static final int transparent_black_hex_11 = 2131101085;
		
		/**
		 * R.color.transparent_black_hex_22
		 * Type: color
		 */
		public static final int transparent_black_hex_22 = 2131101086;
		
		/**
		 * R.color.transparent_black_hex_33
		 * Type: color
		 */
		public static final int transparent_black_hex_33 = 2131101087;
		
		/**
		 * R.color.transparent_black_hex_44
		 * Type: color
		 */
		public static final int transparent_black_hex_44 = 2131101088;
		
		/**
		 * R.color.transparent_black_hex_55
		 * Type: color
		 */
		public static final int transparent_black_hex_55 = 2131101089;
		
		/**
		 * R.color.transparent_black_hex_66
		 * Type: color
		 */
		public static final int transparent_black_hex_66 = 2131101090;
		
		/**
		 * R.color.transparent_black_hex_77
		 * Type: color
		 */
		public static final int transparent_black_hex_77 = 2131101091;
		
		/**
		 * R.color.transparent_black_hex_88
		 * Type: color
		 */
		public static final int transparent_black_hex_88 = 2131101092;
		
		/**
		 * R.color.transparent_black_hex_99
		 * Type: color
		 */
		public static final int transparent_black_hex_99 = 2131101093;
		
		/**
		 * R.color.transparent_black_hex_aa
		 * Type: color
		 */
		public static final int transparent_black_hex_aa = 2131101094;
		
		/**
		 * R.color.transparent_black_hex_bb
		 * Type: color
		 */
		public static final int transparent_black_hex_bb = 2131101095;
		
		/**
		 * R.color.transparent_black_hex_cc
		 * Type: color
		 */
		public static final int transparent_black_hex_cc = 2131101096;
		
		/**
		 * R.color.transparent_black_hex_dd
		 * Type: color
		 */
		public static final int transparent_black_hex_dd = 2131101097;
		
		/**
		 * R.color.transparent_black_hex_ee
		 * Type: color
		 */
		public static final int transparent_black_hex_ee = 2131101098;
		
		/**
		 * R.color.transparent_black_percent_05
		 * Type: color
		 */
		public static final int transparent_black_percent_05 = 2131101099;
		
		/**
		 * R.color.transparent_black_percent_10
		 * Type: color
		 */
		public static final int transparent_black_percent_10 = 2131101100;
		
		/**
		 * R.color.transparent_black_percent_15
		 * Type: color
		 */
		public static final int transparent_black_percent_15 = 2131101101;
		
		/**
		 * R.color.transparent_black_percent_20
		 * Type: color
		 */
		public static final int transparent_black_percent_20 = 2131101102;
		
		/**
		 * R.color.transparent_black_percent_25
		 * Type: color
		 */
		public static final int transparent_black_percent_25 = 2131101103;
		
		/**
		 * R.color.transparent_black_percent_30
		 * Type: color
		 */
		public static final int transparent_black_percent_30 = 2131101104;
		
		/**
		 * R.color.transparent_black_percent_35
		 * Type: color
		 */
		public static final int transparent_black_percent_35 = 2131101105;
		
		/**
		 * R.color.transparent_black_percent_40
		 * Type: color
		 */
		public static final int transparent_black_percent_40 = 2131101106;
		
		/**
		 * R.color.transparent_black_percent_45
		 * Type: color
		 */
		public static final int transparent_black_percent_45 = 2131101107;
		
		/**
		 * R.color.transparent_black_percent_50
		 * Type: color
		 */
		public static final int transparent_black_percent_50 = 2131101108;
		
		/**
		 * R.color.transparent_black_percent_55
		 * Type: color
		 */
		public static final int transparent_black_percent_55 = 2131101109;
		
		/**
		 * R.color.transparent_black_percent_60
		 * Type: color
		 */
		public static final int transparent_black_percent_60 = 2131101110;
		
		/**
		 * R.color.transparent_black_percent_65
		 * Type: color
		 */
		public static final int transparent_black_percent_65 = 2131101111;
		
		/**
		 * R.color.transparent_black_percent_70
		 * Type: color
		 */
		public static final int transparent_black_percent_70 = 2131101112;
		
		/**
		 * R.color.transparent_black_percent_75
		 * Type: color
		 */
		public static final int transparent_black_percent_75 = 2131101113;
		
		/**
		 * R.color.transparent_black_percent_80
		 * Type: color
		 */
		public static final int transparent_black_percent_80 = 2131101114;
		
		/**
		 * R.color.transparent_black_percent_85
		 * Type: color
		 */
		public static final int transparent_black_percent_85 = 2131101115;
		
		/**
		 * R.color.transparent_black_percent_90
		 * Type: color
		 */
		public static final int transparent_black_percent_90 = 2131101116;
		
		/**
		 * R.color.transparent_black_percent_95
		 * Type: color
		 */
		public static final int transparent_black_percent_95 = 2131101117;
		
		/**
		 * R.color.transparent_white_hex_11
		 * Type: color
		 */
		public static final int transparent_white_hex_11 = 2131101118;
		
		/**
		 * R.color.transparent_white_hex_22
		 * Type: color
		 */
		public static final int transparent_white_hex_22 = 2131101119;
		
		/**
		 * R.color.transparent_white_hex_33
		 * Type: color
		 */
		public static final int transparent_white_hex_33 = 2131101120;
		
		/**
		 * R.color.transparent_white_hex_44
		 * Type: color
		 */
		public static final int transparent_white_hex_44 = 2131101121;
		
		/**
		 * R.color.transparent_white_hex_55
		 * Type: color
		 */
		public static final int transparent_white_hex_55 = 2131101122;
		
		/**
		 * R.color.transparent_white_hex_66
		 * Type: color
		 */
		public static final int transparent_white_hex_66 = 2131101123;
		
		/**
		 * R.color.transparent_white_hex_77
		 * Type: color
		 */
		public static final int transparent_white_hex_77 = 2131101124;
		
		/**
		 * R.color.transparent_white_hex_88
		 * Type: color
		 */
		public static final int transparent_white_hex_88 = 2131101125;
		
		/**
		 * R.color.transparent_white_hex_99
		 * Type: color
		 */
		public static final int transparent_white_hex_99 = 2131101126;
		
		/**
		 * R.color.transparent_white_hex_aa
		 * Type: color
		 */
		public static final int transparent_white_hex_aa = 2131101127;
		
		/**
		 * R.color.transparent_white_hex_bb
		 * Type: color
		 */
		public static final int transparent_white_hex_bb = 2131101128;
		
		/**
		 * R.color.transparent_white_hex_cc
		 * Type: color
		 */
		public static final int transparent_white_hex_cc = 2131101129;
		
		/**
		 * R.color.transparent_white_hex_dd
		 * Type: color
		 */
		public static final int transparent_white_hex_dd = 2131101130;
		
		/**
		 * R.color.transparent_white_hex_ee
		 * Type: color
		 */
		public static final int transparent_white_hex_ee = 2131101131;
		
		/**
		 * R.color.transparent_white_percent_05
		 * Type: color
		 */
		public static final int transparent_white_percent_05 = 2131101132;
		
		/**
		 * R.color.transparent_white_percent_10
		 * Type: color
		 */
		public static final int transparent_white_percent_10 = 2131101133;
		
		/**
		 * R.color.transparent_white_percent_15
		 * Type: color
		 */
		public static final int transparent_white_percent_15 = 2131101134;
		
		/**
		 * R.color.transparent_white_percent_20
		 * Type: color
		 */
		public static final int transparent_white_percent_20 = 2131101135;
		
		/**
		 * R.color.transparent_white_percent_25
		 * Type: color
		 */
		public static final int transparent_white_percent_25 = 2131101136;
		
		/**
		 * R.color.transparent_white_percent_30
		 * Type: color
		 */
		public static final int transparent_white_percent_30 = 2131101137;
		
		/**
		 * R.color.transparent_white_percent_35
		 * Type: color
		 */
		public static final int transparent_white_percent_35 = 2131101138;
		
		/**
		 * R.color.transparent_white_percent_40
		 * Type: color
		 */
		public static final int transparent_white_percent_40 = 2131101139;
		
		/**
		 * R.color.transparent_white_percent_45
		 * Type: color
		 */
		public static final int transparent_white_percent_45 = 2131101140;
		
		/**
		 * R.color.transparent_white_percent_50
		 * Type: color
		 */
		public static final int transparent_white_percent_50 = 2131101141;
		
		/**
		 * R.color.transparent_white_percent_55
		 * Type: color
		 */
		public static final int transparent_white_percent_55 = 2131101142;
		
		/**
		 * R.color.transparent_white_percent_60
		 * Type: color
		 */
		public static final int transparent_white_percent_60 = 2131101143;
		
		/**
		 * R.color.transparent_white_percent_65
		 * Type: color
		 */
		public static final int transparent_white_percent_65 = 2131101144;
		
		/**
		 * R.color.transparent_white_percent_70
		 * Type: color
		 */
		public static final int transparent_white_percent_70 = 2131101145;
		
		/**
		 * R.color.transparent_white_percent_75
		 * Type: color
		 */
		public static final int transparent_white_percent_75 = 2131101146;
		
		/**
		 * R.color.transparent_white_percent_80
		 * Type: color
		 */
		public static final int transparent_white_percent_80 = 2131101147;
		
		/**
		 * R.color.transparent_white_percent_85
		 * Type: color
		 */
		public static final int transparent_white_percent_85 = 2131101148;
		
		/**
		 * R.color.transparent_white_percent_90
		 * Type: color
		 */
		public static final int transparent_white_percent_90 = 2131101149;
		
		/**
		 * R.color.transparent_white_percent_95
		 * Type: color
		 */
		public static final int transparent_white_percent_95 = 2131101150;

		// Assigned at class initialization, so this is not a compile-time constant.
		static {
			// This is the id of a color resource, not a color. Pass it to a color lookup such as
			// Resources.getColor to get the ARGB value. Used directly as a color int, it paints
			// whatever colour its bits happen to encode. 2131099906 fills the slot between
			// foreground_material_light (2131099905) and grey_hex_00 (2131099907), with no gap on
			// either side.
			googlePlayDialogColor = 2131099906;
		}
	}
}
