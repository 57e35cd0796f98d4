/*
 * Gives each of a long list of names a fixed, distinct int through public static final fields of
 * one holder type, and does nothing more: there is no method to call, no state that changes and no
 * call order to keep. The values rise by exactly one from each field to the next, and the fields
 * run in the plain character order of their names, where capitals, digits and underscores each
 * sort by their character codes. Because each field is a compile-time constant, code that names
 * one gets the number copied in when it is compiled, and can use it as a switch case label.
 */
package com.zenvezo.discovermobile;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor
 * instantiated, and the only way in is through the static fields. Since the values strictly rise,
 * no two fields share a number, so switch labels built from them never clash. Being plain int
 * rather than an enum, a field gets no type check: any int is accepted where one of these is
 * expected, so the compiler cannot catch a look-alike name used by mistake, such as scrollView in
 * place of scroll_view.
 */
public final class R$id {
  /**
   * The smallest value, 2131296256. zoom_layer at the end holds 2131297008, which is 752 higher,
   * and both sit well inside the positive int range: Integer.MAX_VALUE, 2147483647, is 16186639
   * above the largest. The upper-case names come first because capitals A to Z have lower
   * character codes than any lower-case letter.
   */
  public static final int ALT = 2131296256;
  
  public static final int CTRL = 2131296257;
  
  public static final int FUNCTION = 2131296258;
  
  public static final int META = 2131296259;
  
  /**
   * SHIFT sorts ahead of SYM because H comes before Y at the second character, so SHIFT is
   * 2131296260 and SYM is 2131296261.
   */
  public static final int SHIFT = 2131296260;
  
  public static final int SYM = 2131296261;
  
  /**
   * First lower-case name, 2131296262, exactly one past SYM. The change of case leaves no gap in
   * the numbers, so the value of the field after any other field is its value plus one, whatever
   * the names.
   */
  public static final int about_icon = 2131296262;
  
  public static final int accessibility_action_clickable_span = 2131296263;
  
  /**
   * Suffixes in this run are compared as text, not as numbers: _0, _1, then _10 through _19, then
   * _2, _20 through _29, _3, _30, _31, and _4 to _9. Tracing it, _0 is 2131296264, _1 is
   * 2131296265, _10 is 2131296266 and _19 is 2131296275. A suffix n therefore cannot be turned
   * into its value by adding n to the value of _0.
   */
  public static final int accessibility_custom_action_0 = 2131296264;
  
  public static final int accessibility_custom_action_1 = 2131296265;
  
  /**
   * Takes 2131296266, the slot right after _1. The trailing 0 is only compared once both names
   * share the prefix ending in 1, and a name sorts right after its own prefix.
   */
  public static final int accessibility_custom_action_10 = 2131296266;
  
  public static final int accessibility_custom_action_11 = 2131296267;
  
  public static final int accessibility_custom_action_12 = 2131296268;
  
  public static final int accessibility_custom_action_13 = 2131296269;
  
  public static final int accessibility_custom_action_14 = 2131296270;
  
  public static final int accessibility_custom_action_15 = 2131296271;
  
  public static final int accessibility_custom_action_16 = 2131296272;
  
  public static final int accessibility_custom_action_17 = 2131296273;
  
  public static final int accessibility_custom_action_18 = 2131296274;
  
  public static final int accessibility_custom_action_19 = 2131296275;
  
  /**
   * _2 lands at 2131296276, twelve above _0, because the ten names _10 to _19 all sort between _1
   * and _2. Code that walks these fields by suffix has to list them by name rather than count up
   * from a base.
   */
  public static final int accessibility_custom_action_2 = 2131296276;
  
  public static final int accessibility_custom_action_20 = 2131296277;
  
  public static final int accessibility_custom_action_21 = 2131296278;
  
  public static final int accessibility_custom_action_22 = 2131296279;
  
  public static final int accessibility_custom_action_23 = 2131296280;
  
  public static final int accessibility_custom_action_24 = 2131296281;
  
  public static final int accessibility_custom_action_25 = 2131296282;
  
  public static final int accessibility_custom_action_26 = 2131296283;
  
  public static final int accessibility_custom_action_27 = 2131296284;
  
  public static final int accessibility_custom_action_28 = 2131296285;
  
  public static final int accessibility_custom_action_29 = 2131296286;
  
  /**
   * _3 is 2131296287. After _2 at 2131296276 come _20 to _29 at 2131296277 to 2131296286, and then
   * _3. Past _31 at 2131296289, the single-digit suffixes _4 to _9 run one apart from 2131296290
   * to 2131296295, because no two-digit suffix that starts with 4 to 9 is present.
   */
  public static final int accessibility_custom_action_3 = 2131296287;
  
  public static final int accessibility_custom_action_30 = 2131296288;
  
  public static final int accessibility_custom_action_31 = 2131296289;
  
  public static final int accessibility_custom_action_4 = 2131296290;
  
  public static final int accessibility_custom_action_5 = 2131296291;
  
  public static final int accessibility_custom_action_6 = 2131296292;
  
  public static final int accessibility_custom_action_7 = 2131296293;
  
  public static final int accessibility_custom_action_8 = 2131296294;
  
  public static final int accessibility_custom_action_9 = 2131296295;
  
  /**
   * action0 comes before every action_ name because the digit 0 has a lower character code than
   * the underscore. It takes 2131296296, and the first underscore name takes 2131296297.
   */
  public static final int action0 = 2131296296;
  
  public static final int action_ItemDataEntryFragment_to_LayerItemsFragment = 2131296297;
  
  public static final int action_LayerItemsFragment_to_ItemDataEntryFragment = 2131296298;
  
  public static final int action_about = 2131296299;
  
  /**
   * action_bar, at 2131296300, is a prefix of the six names that follow it, and a name always
   * sorts before its own longer extensions. So action_bar_activity_content through
   * action_bar_title take 2131296301 to 2131296306.
   */
  public static final int action_bar = 2131296300;
  
  public static final int action_bar_activity_content = 2131296301;
  
  public static final int action_bar_container = 2131296302;
  
  public static final int action_bar_root = 2131296303;
  
  public static final int action_bar_spinner = 2131296304;
  
  public static final int action_bar_subtitle = 2131296305;
  
  public static final int action_bar_title = 2131296306;
  
  public static final int action_buttons = 2131296307;
  
  public static final int action_close_project = 2131296308;
  
  public static final int action_container = 2131296309;
  
  public static final int action_context_bar = 2131296310;
  
  public static final int action_divider = 2131296311;
  
  public static final int action_export_project = 2131296312;
  
  public static final int action_help = 2131296313;
  
  public static final int action_image = 2131296314;
  
  public static final int action_import_project = 2131296315;
  
  public static final int action_layout = 2131296316;
  
  public static final int action_menu_divider = 2131296317;
  
  public static final int action_menu_presenter = 2131296318;
  
  public static final int action_mode_bar = 2131296319;
  
  public static final int action_mode_bar_stub = 2131296320;
  
  public static final int action_mode_close_button = 2131296321;
  
  public static final int action_open_project = 2131296322;
  
  public static final int action_settings = 2131296323;
  
  public static final int action_share_project = 2131296324;
  
  public static final int action_text = 2131296325;
  
  public static final int actions = 2131296326;
  
  public static final int active_information_labels = 2131296327;
  
  public static final int active_text_labels = 2131296328;
  
  public static final int activity_chooser_view_content = 2131296329;
  
  public static final int activity_landing_layout = 2131296330;
  
  public static final int add = 2131296331;
  
  public static final int add_button = 2131296332;
  
  public static final int add_from_gallery = 2131296333;
  
  public static final int add_from_gallery_text = 2131296334;
  
  public static final int add_layer_item = 2131296335;
  
  public static final int add_photo_buttons = 2131296336;
  
  public static final int add_point_button = 2131296337;
  
  public static final int adjust_height = 2131296338;
  
  public static final int adjust_width = 2131296339;
  
  /**
   * alertTitle comes before all because e sorts before l at the third character. Its capital T
   * would only matter against another name that starts with alert, and no such name appears.
   */
  public static final int alertTitle = 2131296340;
  
  public static final int all = 2131296341;
  
  public static final int always = 2131296342;
  
  public static final int amu_text = 2131296343;
  
  public static final int async = 2131296344;
  
  public static final int audio_label = 2131296345;
  
  public static final int audio_not_exported_layout = 2131296346;
  
  public static final int audio_picker_input_layout = 2131296347;
  
  public static final int audio_seek_bar = 2131296348;
  
  public static final int auto = 2131296349;
  
  public static final int autocomplete_edit_text_input_layout = 2131296350;
  
  public static final int back_fab = 2131296351;
  
  public static final int background_buffer_default_fragment = 2131296352;
  
  public static final int background_buffer_tag = 2131296353;
  
  /**
   * Sharing a suffix does not group values: placement comes only from the leading characters.
   * background_buffer_underline is 2131296354, while buffer_underline, a separate field, is
   * 2131296379, and the plain underscore-ending names are spread across the list.
   */
  public static final int background_buffer_underline = 2131296354;
  
  public static final int background_default_fragment = 2131296355;
  
  public static final int background_tag = 2131296356;
  
  public static final int background_underline = 2131296357;
  
  public static final int barrier = 2131296358;
  
  public static final int battery_icon = 2131296359;
  
  public static final int battery_layout = 2131296360;
  
  public static final int battery_percentage = 2131296361;
  
  public static final int beginning = 2131296362;
  
  public static final int blocking = 2131296363;
  
  public static final int blue_color_picker = 2131296364;
  
  public static final int border_buffer_default_fragment = 2131296365;
  
  public static final int border_buffer_tag = 2131296366;
  
  public static final int border_default_fragment = 2131296367;
  
  public static final int border_tag = 2131296368;
  
  public static final int bottom = 2131296369;
  
  public static final int bottom_layout = 2131296370;
  
  public static final int bottom_line = 2131296371;
  
  public static final int bottom_menu_layout = 2131296372;
  
  public static final int bottom_sheet_coordinator_layout = 2131296373;
  
  public static final int bottom_toolbar = 2131296374;
  
  public static final int bottom_toolbar_divider = 2131296375;
  
  public static final int btn_cancel = 2131296376;
  
  public static final int btn_done = 2131296377;
  
  public static final int btn_ok = 2131296378;
  
  public static final int buffer_underline = 2131296379;
  
  /**
   * buttonPanel, at 2131296380, comes before button_container at 2131296381 because capital P
   * (code 80) sorts below the underscore (code 95).
   */
  public static final int buttonPanel = 2131296380;
  
  public static final int button_container = 2131296381;
  
  public static final int button_divider = 2131296382;
  
  public static final int buttons_expander = 2131296383;
  
  public static final int buttons_layout = 2131296384;
  
  public static final int calculate_text = 2131296385;
  
  public static final int calibration_gif = 2131296386;
  
  public static final int calibration_method = 2131296387;
  
  public static final int calibration_status_title = 2131296388;
  
  public static final int calibration_status_value = 2131296389;
  
  public static final int cancel_action = 2131296390;
  
  public static final int cancel_picture = 2131296391;
  
  public static final int cancel_picture_layout = 2131296392;
  
  public static final int cancel_picture_text = 2131296393;
  
  public static final int cancel_structure_tool = 2131296394;
  
  public static final int capture_structure_tool = 2131296395;
  
  public static final int captured_image = 2131296396;
  
  public static final int captured_image_layout = 2131296397;
  
  public static final int category_edit_text = 2131296398;
  
  public static final int category_header = 2131296399;
  
  public static final int category_header_search = 2131296400;
  
  public static final int category_layout = 2131296401;
  
  public static final int center = 2131296402;
  
  public static final int centerImage = 2131296403;
  
  public static final int center_button = 2131296404;
  
  public static final int center_horizontal = 2131296405;
  
  public static final int center_value = 2131296406;
  
  public static final int center_vertical = 2131296407;
  
  public static final int chains = 2131296408;
  
  /**
   * check_box at 2131296409 and checkbox at 2131296411 differ only by the underscore and are two
   * separate fields. check_box_input_layout falls between them at 2131296410, because the
   * underscore in check_box sorts below the b in checkbox, and check_box is a prefix of
   * check_box_input_layout.
   */
  public static final int check_box = 2131296409;
  
  public static final int check_box_input_layout = 2131296410;
  
  public static final int checkbox = 2131296411;
  
  public static final int checked = 2131296412;
  
  public static final int chronometer = 2131296413;
  
  public static final int circle_border = 2131296414;
  
  public static final int circle_indicator = 2131296415;
  
  public static final int clip_horizontal = 2131296416;
  
  public static final int clip_vertical = 2131296417;
  
  public static final int close = 2131296418;
  
  public static final int close_category_search = 2131296419;
  
  public static final int close_icon = 2131296420;
  
  public static final int close_icon_image_view = 2131296421;
  
  public static final int close_member_search = 2131296422;
  
  public static final int collapseActionView = 2131296423;
  
  public static final int color_circle = 2131296424;
  
  public static final int color_circle_holder = 2131296425;
  
  public static final int color_circle_image_view = 2131296426;
  
  public static final int color_picker = 2131296427;
  
  public static final int color_picker_label = 2131296428;
  
  public static final int color_picker_recycler_view = 2131296429;
  
  public static final int color_picker_scroll_view = 2131296430;
  
  public static final int column_value = 2131296431;
  
  /**
   * compass is a prefix of compass_center_value and the names after it, so it takes the first
   * value of that run, 2131296432. The run ends with compass_tool_layout at 2131296439, and no
   * other name falls inside it.
   */
  public static final int compass = 2131296432;
  
  public static final int compass_center_value = 2131296433;
  
  public static final int compass_datum_point = 2131296434;
  
  public static final int compass_layout = 2131296435;
  
  public static final int compass_tool = 2131296436;
  
  public static final int compass_tool_container = 2131296437;
  
  public static final int compass_tool_fragment = 2131296438;
  
  public static final int compass_tool_layout = 2131296439;
  
  public static final int container = 2131296440;
  
  /**
   * content, at 2131296441, comes before contentPanel at 2131296442 and content_main at 2131296443
   * for the two reasons shown elsewhere in the list: a prefix sorts first, and a capital sorts
   * below the underscore.
   */
  public static final int content = 2131296441;
  
  public static final int contentPanel = 2131296442;
  
  public static final int content_main = 2131296443;
  
  public static final int content_projection_list = 2131296444;
  
  public static final int content_recycler_view = 2131296445;
  
  public static final int content_view = 2131296446;
  
  public static final int coordinator = 2131296447;
  
  public static final int copy_button = 2131296448;
  
  public static final int copy_item = 2131296449;
  
  public static final int create_gpsitem = 2131296450;
  
  public static final int create_item = 2131296451;
  
  public static final int cross_hairs = 2131296452;
  
  public static final int current_bearing = 2131296453;
  
  public static final int current_bearing_label = 2131296454;
  
  public static final int current_segment = 2131296455;
  
  public static final int current_segment_label = 2131296456;
  
  public static final int current_speed = 2131296457;
  
  public static final int custom = 2131296458;
  
  public static final int customPanel = 2131296459;
  
  public static final int dark = 2131296460;
  
  public static final int data_container = 2131296461;
  
  public static final int data_entry_container = 2131296462;
  
  public static final int date_picker_input_layout = 2131296463;
  
  public static final int date_time_picker_input_layout = 2131296464;
  
  public static final int decor_content_parent = 2131296465;
  
  public static final int default_activity_button = 2131296466;
  
  /**
   * The default_ names group by the words that follow, not in fixed pairs or triples.
   * default_background_color_check_box is 2131296467 and default_background_color_circle is
   * 2131296468, with check_box first because h sorts before i. Each default_ group therefore has
   * its own size, and an offset taken from one group cannot be reused on another.
   */
  public static final int default_background_color_check_box = 2131296467;
  
  public static final int default_background_color_circle = 2131296468;
  
  public static final int default_background_opacity = 2131296469;
  
  public static final int default_background_opacity_check_box = 2131296470;
  
  public static final int default_background_opacity_text_view = 2131296471;
  
  public static final int default_color_check_box = 2131296472;
  
  public static final int default_color_circle = 2131296473;
  
  public static final int default_color_text_view = 2131296474;
  
  public static final int default_foreground_color_check_box = 2131296475;
  
  public static final int default_foreground_color_circle = 2131296476;
  
  public static final int default_foreground_color_text_view = 2131296477;
  
  public static final int default_foreground_opacity = 2131296478;
  
  public static final int default_foreground_opacity_check_box = 2131296479;
  
  public static final int default_foreground_opacity_text_view = 2131296480;
  
  public static final int default_foreground_pattern = 2131296481;
  
  public static final int default_foreground_pattern_check_box = 2131296482;
  
  public static final int default_foreground_pattern_text_view = 2131296483;
  
  public static final int default_opacity = 2131296484;
  
  public static final int default_opacity_check_box = 2131296485;
  
  public static final int default_opacity_text_view = 2131296486;
  
  public static final int default_pattern = 2131296487;
  
  public static final int default_pattern_check_box = 2131296488;
  
  public static final int default_pattern_text_view = 2131296489;
  
  public static final int default_size = 2131296490;
  
  public static final int default_size_check_box = 2131296491;
  
  public static final int default_size_text_view = 2131296492;
  
  public static final int default_structure_symbols_check_box = 2131296493;
  
  public static final int default_structure_symbols_text_view = 2131296494;
  
  public static final int default_symbol = 2131296495;
  
  public static final int default_symbol_check_box = 2131296496;
  
  public static final int default_symbol_text_view = 2131296497;
  
  public static final int default_theme_check_box = 2131296498;
  
  public static final int default_theme_text_view = 2131296499;
  
  public static final int delete_item = 2131296500;
  
  public static final int demo_project = 2131296501;
  
  public static final int design_bottom_sheet = 2131296502;
  
  public static final int design_menu_item_action_area = 2131296503;
  
  public static final int design_menu_item_action_area_stub = 2131296504;
  
  public static final int design_menu_item_text = 2131296505;
  
  public static final int design_navigation_view = 2131296506;
  
  public static final int dialog_button = 2131296507;
  
  public static final int dimensions = 2131296508;
  
  public static final int dip_orientation_plane = 2131296509;
  
  public static final int dip_plane_layout = 2131296510;
  
  public static final int dip_support_circle_plane = 2131296511;
  
  public static final int dip_tool_value = 2131296512;
  
  public static final int dip_value_layout = 2131296513;
  
  public static final int direct = 2131296514;
  
  public static final int direction_arrow = 2131296515;
  
  public static final int disableHome = 2131296516;
  
  public static final int dismiss_button = 2131296517;
  
  public static final int distance_label = 2131296518;
  
  public static final int dotted_line_bottom = 2131296519;
  
  public static final int dotted_line_top = 2131296520;
  
  public static final int double_edit_text_input_layout = 2131296521;
  
  public static final int double_interval_input_layout = 2131296522;
  
  public static final int draw_item = 2131296523;
  
  public static final int draw_mode_icon = 2131296524;
  
  public static final int draw_view = 2131296525;
  
  public static final int drawer_layout = 2131296526;
  
  public static final int edit_color_button = 2131296527;
  
  public static final int edit_item = 2131296528;
  
  public static final int edit_layer = 2131296529;
  
  public static final int edit_query = 2131296530;
  
  public static final int edit_style_item = 2131296531;
  
  public static final int edit_text_input_layout = 2131296532;
  
  public static final int end = 2131296533;
  
  public static final int end_padder = 2131296534;
  
  public static final int enterAlways = 2131296535;
  
  public static final int enterAlwaysCollapsed = 2131296536;
  
  public static final int error_tv = 2131296537;
  
  public static final int exitUntilCollapsed = 2131296538;
  
  public static final int expand_activities_button = 2131296539;
  
  public static final int expand_collapse_button = 2131296540;
  
  public static final int expand_icon = 2131296541;
  
  public static final int expanded_menu = 2131296542;
  
  public static final int export_icon = 2131296543;
  
  public static final int fab_layout_create = 2131296544;
  
  public static final int fab_layout_edit = 2131296545;
  
  public static final int fastscroll = 2131296546;
  
  public static final int field_dropdown_picker = 2131296547;
  
  public static final int field_value_info = 2131296548;
  
  public static final int fields_selector_dialog_fragment = 2131296549;
  
  public static final int fill = 2131296550;
  
  public static final int fill_horizontal = 2131296551;
  
  public static final int fill_vertical = 2131296552;
  
  public static final int filled = 2131296553;
  
  public static final int finish_button = 2131296554;
  
  public static final int finish_item = 2131296555;
  
  public static final int first_label = 2131296556;
  
  public static final int first_value = 2131296557;
  
  public static final int fixed = 2131296558;
  
  public static final int floating_button_create = 2131296559;
  
  public static final int floating_button_edit = 2131296560;
  
  public static final int foreground_tag = 2131296561;
  
  public static final int foreground_underline = 2131296562;
  
  public static final int forever = 2131296563;
  
  public static final int forward_fab = 2131296564;
  
  public static final int fragment_attribute = 2131296565;
  
  public static final int fragment_connecting_spinner = 2131296566;
  
  public static final int fragment_container_view_tag = 2131296567;
  
  public static final int fragment_create_item_id = 2131296568;
  
  public static final int fragment_edit_style = 2131296569;
  
  public static final int fragment_loading_spinner = 2131296570;
  
  public static final int fragment_location_search_tool = 2131296571;
  
  public static final int fragment_manager = 2131296572;
  
  public static final int fragment_map = 2131296573;
  
  public static final int fragment_map_toggle = 2131296574;
  
  public static final int fragment_map_view_ui = 2131296575;
  
  public static final int full_screen_image = 2131296576;
  
  public static final int geofence_layer_selector_dialog_fragment = 2131296577;
  
  public static final int geofence_tool = 2131296578;
  
  public static final int ghost_view = 2131296579;
  
  public static final int ghost_view_holder = 2131296580;
  
  public static final int gone = 2131296581;
  
  public static final int gps_fix = 2131296582;
  
  public static final int green_color_picker = 2131296583;
  
  public static final int group_divider = 2131296584;
  
  public static final int groups = 2131296585;
  
  public static final int header_projections_list = 2131296586;
  
  public static final int help_message = 2131296587;
  
  public static final int help_redirect = 2131296588;
  
  public static final int help_text = 2131296589;
  
  public static final int home = 2131296590;
  
  public static final int homeAsUp = 2131296591;
  
  public static final int horizontal = 2131296592;
  
  public static final int horizontal_list_view = 2131296593;
  
  public static final int horizontal_scroll_view = 2131296594;
  
  public static final int horizontal_separator = 2131296595;
  
  /**
   * horizontal_separator, at 2131296595, is followed by _1 and _2 at 2131296596 and 2131296597.
   * The unsuffixed name is its own field, not an alias for either of the numbered ones.
   */
  public static final int horizontal_separator_1 = 2131296596;
  
  public static final int horizontal_separator_2 = 2131296597;
  
  public static final int hybrid = 2131296598;
  
  public static final int ic_action = 2131296599;
  
  public static final int ic_close_calibration_activity = 2131296600;
  
  public static final int ic_close_menu = 2131296601;
  
  public static final int ic_help = 2131296602;
  
  public static final int ic_new = 2131296603;
  
  public static final int ic_open_project = 2131296604;
  
  public static final int ic_remove_recording = 2131296605;
  
  public static final int ic_save_recording = 2131296606;
  
  public static final int icon = 2131296607;
  
  public static final int icon_frame = 2131296608;
  
  public static final int icon_group = 2131296609;
  
  public static final int icon_only = 2131296610;
  
  public static final int icon_setting = 2131296611;
  
  public static final int ifRoom = 2131296612;
  
  public static final int image = 2131296613;
  
  public static final int image_not_exported_text = 2131296614;
  
  public static final int img_loading_bar = 2131296615;
  
  public static final int import_icon = 2131296616;
  
  public static final int import_project = 2131296617;
  
  public static final int info = 2131296618;
  
  public static final int info_panel_container = 2131296619;
  
  public static final int info_panel_pager = 2131296620;
  
  public static final int info_panel_title = 2131296621;
  
  public static final int info_panel_toggle = 2131296622;
  
  public static final int info_panel_toolbar = 2131296623;
  
  public static final int input_layout = 2131296624;
  
  public static final int input_name = 2131296625;
  
  public static final int integer_edit_text_input_layout = 2131296626;
  
  public static final int integer_interval_input_layout = 2131296627;
  
  public static final int invisible = 2131296628;
  
  public static final int italic = 2131296629;
  
  public static final int item_data_entry_fragment = 2131296630;
  
  public static final int item_data_entry_layout = 2131296631;
  
  public static final int item_data_entry_recycler_view = 2131296632;
  
  public static final int item_edit_text = 2131296633;
  
  public static final int item_layer_layout = 2131296634;
  
  public static final int item_layout = 2131296635;
  
  public static final int item_touch_helper_previous_elevation = 2131296636;
  
  public static final int iv_landing_page_opacity_background = 2131296637;
  
  public static final int iv_start_recording = 2131296638;
  
  public static final int labeled = 2131296639;
  
  public static final int landing_page_actions = 2131296640;
  
  public static final int landing_page_message = 2131296641;
  
  public static final int largeLabel = 2131296642;
  
  public static final int last_segment_length = 2131296643;
  
  public static final int last_segment_length_label = 2131296644;
  
  public static final int layer_control = 2131296645;
  
  public static final int layer_down = 2131296646;
  
  public static final int layer_edit_status = 2131296647;
  
  public static final int layer_items_fragment = 2131296648;
  
  public static final int layer_items_row = 2131296649;
  
  public static final int layer_list_recycler_view = 2131296650;
  
  public static final int layer_name = 2131296651;
  
  public static final int layer_name_view = 2131296652;
  
  public static final int layer_theme_dropdown_button = 2131296653;
  
  public static final int layer_type = 2131296654;
  
  public static final int layer_up = 2131296655;
  
  public static final int layer_visibility = 2131296656;
  
  public static final int layers_nav_view = 2131296657;
  
  public static final int layout_expand_clickable = 2131296658;
  
  public static final int layout_layers = 2131296659;
  
  public static final int layout_right_buttons = 2131296660;
  
  public static final int layout_separator = 2131296661;
  
  /**
   * left, at 2131296662, precedes every left_ name, and those sort by the word after the
   * underscore: button, circle, first_button, line, second_button, separator, third_button, at
   * 2131296663 to 2131296669. So left_first_button, left_second_button and left_third_button are
   * not adjacent: their values are 2131296665, 2131296667 and 2131296669.
   */
  public static final int left = 2131296662;
  
  public static final int left_button = 2131296663;
  
  public static final int left_circle = 2131296664;
  
  public static final int left_first_button = 2131296665;
  
  public static final int left_line = 2131296666;
  
  public static final int left_second_button = 2131296667;
  
  public static final int left_separator = 2131296668;
  
  public static final int left_third_button = 2131296669;
  
  public static final int length_perimeter = 2131296670;
  
  public static final int light = 2131296671;
  
  /**
   * line1 is 2131296672 and line3 is 2131296673. No line2 field exists, yet the values stay one
   * apart, so a gap in a name sequence never leaves a gap in the numbers. Both digits sort below
   * the underscore, which puts them ahead of line_length at 2131296674.
   */
  public static final int line1 = 2131296672;
  
  public static final int line3 = 2131296673;
  
  public static final int line_length = 2131296674;
  
  public static final int line_length_layout = 2131296675;
  
  public static final int lineation_radio_btn = 2131296676;
  
  public static final int listMode = 2131296677;
  
  public static final int list_item = 2131296678;
  
  public static final int loading_theme_values_bar = 2131296679;
  
  public static final int location_search_field_name = 2131296680;
  
  public static final int location_search_layer_name = 2131296681;
  
  public static final int location_search_layout = 2131296682;
  
  public static final int location_search_result = 2131296683;
  
  public static final int location_search_tool = 2131296684;
  
  public static final int location_toggle = 2131296685;
  
  public static final int logo = 2131296686;
  
  public static final int lookup_symbol = 2131296687;
  
  public static final int main_layout = 2131296688;
  
  public static final int map_buttons_content = 2131296689;
  
  /**
   * Each map_ name is followed, at the next value, by a name with the same stem plus _text,
   * because the bare name is a prefix of its extension. map_hybrid is 2131296690 and
   * map_hybrid_text is 2131296691, and the same one-step pairing holds for none, normal, satellite
   * and terrain, up to 2131296699.
   */
  public static final int map_hybrid = 2131296690;
  
  public static final int map_hybrid_text = 2131296691;
  
  public static final int map_none = 2131296692;
  
  public static final int map_none_text = 2131296693;
  
  public static final int map_normal = 2131296694;
  
  public static final int map_normal_text = 2131296695;
  
  public static final int map_satellite = 2131296696;
  
  public static final int map_satellite_text = 2131296697;
  
  public static final int map_terrain = 2131296698;
  
  public static final int map_terrain_text = 2131296699;
  
  public static final int map_toggle_layout = 2131296700;
  
  public static final int map_type_toggle = 2131296701;
  
  public static final int masked = 2131296702;
  
  public static final int measurement_type_radio_group = 2131296703;
  
  public static final int media_actions = 2131296704;
  
  public static final int member_added_icon = 2131296705;
  
  public static final int member_edit_text = 2131296706;
  
  public static final int member_header = 2131296707;
  
  public static final int member_header_search = 2131296708;
  
  public static final int member_layout = 2131296709;
  
  public static final int member_name = 2131296710;
  
  public static final int menu_button = 2131296711;
  
  /**
   * The menu_item_ names take 2131296712 to 2131296720 in plain alphabetical order of their last
   * word, from about to sync. The list position decides the number, not any menu order.
   */
  public static final int menu_item_about = 2131296712;
  
  public static final int menu_item_close = 2131296713;
  
  public static final int menu_item_export = 2131296714;
  
  public static final int menu_item_help = 2131296715;
  
  public static final int menu_item_import = 2131296716;
  
  public static final int menu_item_open = 2131296717;
  
  public static final int menu_item_settings = 2131296718;
  
  public static final int menu_item_share = 2131296719;
  
  public static final int menu_item_sync = 2131296720;
  
  public static final int message = 2131296721;
  
  public static final int metric_layout = 2131296722;
  
  public static final int middle = 2131296723;
  
  public static final int mini = 2131296724;
  
  public static final int mobile_navigation = 2131296725;
  
  public static final int more_button = 2131296726;
  
  public static final int mtrl_child_content_container = 2131296727;
  
  public static final int mtrl_internal_children_alpha_tag = 2131296728;
  
  public static final int multiply = 2131296729;
  
  public static final int name_text = 2131296730;
  
  public static final int name_text_view = 2131296731;
  
  public static final int nav_controller_view_tag = 2131296732;
  
  public static final int nav_host_fragment = 2131296733;
  
  public static final int nav_host_fragment_container = 2131296734;
  
  public static final int nav_view = 2131296735;
  
  public static final int navigation_container = 2131296736;
  
  public static final int navigation_fragment = 2131296737;
  
  public static final int navigation_header_container = 2131296738;
  
  public static final int navigation_toggle = 2131296739;
  
  public static final int never = 2131296740;
  
  public static final int no_categories_found = 2131296741;
  
  public static final int no_members_found = 2131296742;
  
  public static final int no_members_label = 2131296743;
  
  public static final int no_results_message_tv = 2131296744;
  
  public static final int non_spatial_logo = 2131296745;
  
  public static final int none = 2131296746;
  
  public static final int normal = 2131296747;
  
  public static final int notification_background = 2131296748;
  
  public static final int notification_main_column = 2131296749;
  
  public static final int notification_main_column_container = 2131296750;
  
  public static final int ns_toolbar = 2131296751;
  
  /**
   * off and on take 2131296752 and 2131296753 only because f sorts before n. The numbers carry no
   * meaning beyond their place in the sorted list.
   */
  public static final int off = 2131296752;
  
  public static final int on = 2131296753;
  
  public static final int opacity_picker = 2131296754;
  
  public static final int opacity_picker_layout = 2131296755;
  
  public static final int opacity_text_view_desc = 2131296756;
  
  public static final int open_close_arrow = 2131296757;
  
  public static final int open_project = 2131296758;
  
  public static final int outline = 2131296759;
  
  public static final int packed = 2131296760;
  
  public static final int padlock = 2131296761;
  
  public static final int parallax = 2131296762;
  
  public static final int parent = 2131296763;
  
  public static final int parentPanel = 2131296764;
  
  public static final int parent_matrix = 2131296765;
  
  public static final int pdf_page = 2131296766;
  
  public static final int percent = 2131296767;
  
  public static final int photo_placeholder = 2131296768;
  
  public static final int photo_view = 2131296769;
  
  public static final int photos_label = 2131296770;
  
  public static final int picture_picker_input_layout = 2131296771;
  
  public static final int pin = 2131296772;
  
  public static final int plane_radio_btn = 2131296773;
  
  public static final int play_pause_button = 2131296774;
  
  public static final int play_pause_recording = 2131296775;
  
  public static final int polygon_area = 2131296776;
  
  public static final int polygon_area_layout = 2131296777;
  
  public static final int popup_tv = 2131296778;
  
  public static final int popuplayout = 2131296779;
  
  public static final int progress_bar_layout = 2131296780;
  
  public static final int progress_circular = 2131296781;
  
  public static final int progress_horizontal = 2131296782;
  
  public static final int progress_value = 2131296783;
  
  public static final int project_name = 2131296784;
  
  public static final int project_name_layout = 2131296785;
  
  public static final int project_title_layout = 2131296786;
  
  public static final int projection_name = 2131296787;
  
  public static final int projection_radio_button = 2131296788;
  
  public static final int projection_remove_icon = 2131296789;
  
  public static final int radio = 2131296790;
  
  public static final int recording_iv = 2131296791;
  
  public static final int recording_layout = 2131296792;
  
  public static final int recording_title = 2131296793;
  
  public static final int recording_title_layout = 2131296794;
  
  public static final int recycler_view = 2131296795;
  
  public static final int red_color_picker = 2131296796;
  
  public static final int remaining_distance = 2131296797;
  
  public static final int remaining_time = 2131296798;
  
  public static final int remove_recording = 2131296799;
  
  public static final int results_message_tv = 2131296800;
  
  public static final int rgb_color_picker = 2131296801;
  
  /**
   * The right_ group is not a mirror of the left_ group: it has right_icon and right_side, but no
   * separator or third_button. left_button is 2131296663 and right_button is 2131296803, 140
   * apart, while left_line is 2131296666 and right_line is 2131296807, 141 apart. A fixed offset
   * therefore cannot map one side to the other.
   */
  public static final int right = 2131296802;
  
  public static final int right_button = 2131296803;
  
  public static final int right_circle = 2131296804;
  
  public static final int right_first_button = 2131296805;
  
  public static final int right_icon = 2131296806;
  
  public static final int right_line = 2131296807;
  
  public static final int right_second_button = 2131296808;
  
  public static final int right_side = 2131296809;
  
  public static final int ripple_background = 2131296810;
  
  public static final int root = 2131296811;
  
  public static final int rotate_device_icon = 2131296812;
  
  public static final int row_id_recycler_view = 2131296813;
  
  public static final int row_no = 2131296814;
  
  public static final int row_no_header = 2131296815;
  
  public static final int ruler_container = 2131296816;
  
  public static final int ruler_fragment = 2131296817;
  
  public static final int ruler_toggle = 2131296818;
  
  public static final int rv_category = 2131296819;
  
  public static final int rv_layers = 2131296820;
  
  public static final int rv_member = 2131296821;
  
  public static final int rv_projections = 2131296822;
  
  public static final int satellite = 2131296823;
  
  public static final int save_foreground_view = 2131296824;
  
  public static final int save_item = 2131296825;
  
  public static final int save_non_transition_alpha = 2131296826;
  
  public static final int save_overlay_view = 2131296827;
  
  public static final int save_recording = 2131296828;
  
  public static final int scale_bar = 2131296829;
  
  public static final int screen = 2131296830;
  
  public static final int scroll = 2131296831;
  
  public static final int scrollIndicatorDown = 2131296832;
  
  public static final int scrollIndicatorUp = 2131296833;
  
  public static final int scrollView = 2131296834;
  
  public static final int scroll_view = 2131296835;
  
  public static final int scroll_view_data_entry = 2131296836;
  
  public static final int scrollable = 2131296837;
  
  public static final int sd_fab = 2131296838;
  
  public static final int sd_label = 2131296839;
  
  public static final int sd_label_container = 2131296840;
  
  public static final int sd_main_fab = 2131296841;
  
  public static final int search_badge = 2131296842;
  
  public static final int search_bar = 2131296843;
  
  public static final int search_button = 2131296844;
  
  public static final int search_category = 2131296845;
  
  public static final int search_close_btn = 2131296846;
  
  public static final int search_edit_frame = 2131296847;
  
  public static final int search_go_btn = 2131296848;
  
  public static final int search_mag_icon = 2131296849;
  
  public static final int search_member = 2131296850;
  
  public static final int search_plate = 2131296851;
  
  public static final int search_results_recycler_view = 2131296852;
  
  public static final int search_src_text = 2131296853;
  
  public static final int search_voice_btn = 2131296854;
  
  public static final int second_label = 2131296855;
  
  public static final int second_value = 2131296856;
  
  /**
   * seek_bar is 2131296857, seekbar is 2131296858 and seekbar_value is 2131296859. The underscore
   * after seek sorts below b, and seekbar is a prefix of seekbar_value, so it comes before it.
   */
  public static final int seek_bar = 2131296857;
  
  public static final int seekbar = 2131296858;
  
  public static final int seekbar_value = 2131296859;
  
  public static final int select_dialog_listview = 2131296860;
  
  public static final int select_icon = 2131296861;
  
  /**
   * selected is a prefix of selected_thematic, so it takes 2131296862 and the longer name takes
   * 2131296863.
   */
  public static final int selected = 2131296862;
  
  public static final int selected_thematic = 2131296863;
  
  public static final int server_address = 2131296864;
  
  public static final int server_address_label = 2131296865;
  
  public static final int set_waypoint_button = 2131296866;
  
  public static final int settings_icon = 2131296867;
  
  public static final int shadow = 2131296868;
  
  public static final int share_icon = 2131296869;
  
  public static final int shortcut = 2131296870;
  
  public static final int showCustom = 2131296871;
  
  public static final int showHome = 2131296872;
  
  public static final int showTitle = 2131296873;
  
  public static final int single_fab = 2131296874;
  
  public static final int size_picker_layout = 2131296875;
  
  public static final int size_text = 2131296876;
  
  public static final int slider_layout = 2131296877;
  
  public static final int slider_selected_value = 2131296878;
  
  public static final int smallLabel = 2131296879;
  
  public static final int snackbar_action = 2131296880;
  
  public static final int snackbar_text = 2131296881;
  
  public static final int snap = 2131296882;
  
  public static final int snapMargins = 2131296883;
  
  public static final int spacer = 2131296884;
  
  public static final int spatial_logo = 2131296885;
  
  public static final int speed_label = 2131296886;
  
  public static final int spinner = 2131296887;
  
  public static final int split_action_bar = 2131296888;
  
  public static final int spread = 2131296889;
  
  public static final int spread_inside = 2131296890;
  
  public static final int src_atop = 2131296891;
  
  public static final int src_in = 2131296892;
  
  public static final int src_over = 2131296893;
  
  public static final int standard = 2131296894;
  
  public static final int start = 2131296895;
  
  public static final int start_button = 2131296896;
  
  public static final int start_navigation = 2131296897;
  
  public static final int status_bar_latest_event_content = 2131296898;
  
  public static final int stretch = 2131296899;
  
  public static final int structure_symbols = 2131296900;
  
  public static final int structure_tool = 2131296901;
  
  public static final int structure_tool_container = 2131296902;
  
  public static final int structure_tool_layout = 2131296903;
  
  public static final int style_layer = 2131296904;
  
  public static final int submenuarrow = 2131296905;
  
  public static final int submit_area = 2131296906;
  
  public static final int sw = 2131296907;
  
  public static final int switchWidget = 2131296908;
  
  public static final int switch_label = 2131296909;
  
  public static final int symbol_category_layout = 2131296910;
  
  public static final int symbol_category_picker = 2131296911;
  
  public static final int symbol_picker = 2131296912;
  
  public static final int symbol_spinner = 2131296913;
  
  public static final int sync_project = 2131296914;
  
  public static final int tabMode = 2131296915;
  
  public static final int tab_layout = 2131296916;
  
  public static final int tag_accessibility_actions = 2131296917;
  
  public static final int tag_accessibility_clickable_spans = 2131296918;
  
  public static final int tag_accessibility_heading = 2131296919;
  
  public static final int tag_accessibility_pane_title = 2131296920;
  
  public static final int tag_screen_reader_focusable = 2131296921;
  
  public static final int tag_transition_group = 2131296922;
  
  public static final int tag_unhandled_key_event_manager = 2131296923;
  
  public static final int tag_unhandled_key_listeners = 2131296924;
  
  public static final int take_photo_icon = 2131296925;
  
  public static final int take_photo_text = 2131296926;
  
  public static final int terrain = 2131296927;
  
  /**
   * text, text2, textSpacerNoButtons, textSpacerNoTitle, textStart and text_action take 2131296928
   * to 2131296933 in that order. The bare name comes first as a prefix, then the digit 2, then the
   * names with capital S, then the underscore. textSpacer comes before textStart because p sorts
   * before t.
   */
  public static final int text = 2131296928;
  
  public static final int text2 = 2131296929;
  
  public static final int textSpacerNoButtons = 2131296930;
  
  public static final int textSpacerNoTitle = 2131296931;
  
  public static final int textStart = 2131296932;
  
  public static final int text_action = 2131296933;
  
  public static final int text_desc = 2131296934;
  
  public static final int text_input_password_toggle = 2131296935;
  
  public static final int text_view = 2131296936;
  
  public static final int textinput_counter = 2131296937;
  
  public static final int textinput_error = 2131296938;
  
  public static final int textinput_helper_text = 2131296939;
  
  public static final int thematic_legend_layout = 2131296940;
  
  /**
   * _1, _2, _3, _left and _right take 2131296941 to 2131296945. The digits come first because they
   * sort below every lower-case letter.
   */
  public static final int thematic_values_legend_1 = 2131296941;
  
  public static final int thematic_values_legend_2 = 2131296942;
  
  public static final int thematic_values_legend_3 = 2131296943;
  
  public static final int thematic_values_legend_left = 2131296944;
  
  public static final int thematic_values_legend_right = 2131296945;
  
  public static final int theme_dropdown_picker = 2131296946;
  
  public static final int third_label = 2131296947;
  
  public static final int third_value = 2131296948;
  
  public static final int time = 2131296949;
  
  public static final int time_label = 2131296950;
  
  public static final int time_picker_input_layout = 2131296951;
  
  public static final int title = 2131296952;
  
  public static final int titleDividerNoCustom = 2131296953;
  
  public static final int title_list = 2131296954;
  
  public static final int title_template = 2131296955;
  
  public static final int title_tv = 2131296956;
  
  public static final int toolbar = 2131296957;
  
  public static final int toolbar_constraint_layout = 2131296958;
  
  public static final int toolbar_container = 2131296959;
  
  public static final int toolbar_layout = 2131296960;
  
  public static final int toolbar_tools_layout = 2131296961;
  
  public static final int toolbar_tools_scroll = 2131296962;
  
  public static final int top = 2131296963;
  
  public static final int topPanel = 2131296964;
  
  public static final int top_divider = 2131296965;
  
  public static final int total_length = 2131296966;
  
  public static final int total_length_label = 2131296967;
  
  public static final int touch_outside = 2131296968;
  
  public static final int tracking_tool = 2131296969;
  
  public static final int transition_current_scene = 2131296970;
  
  /**
   * transition_layout_save at 2131296971 comes before transition_position at 2131296972 because l
   * sorts before p. Names that share a long prefix still take their places one character at a
   * time.
   */
  public static final int transition_layout_save = 2131296971;
  
  public static final int transition_position = 2131296972;
  
  public static final int transition_scene_layoutid_cache = 2131296973;
  
  public static final int transition_transform = 2131296974;
  
  public static final int tv_elapsed_time = 2131296975;
  
  public static final int tv_export_to_cloud = 2131296976;
  
  public static final int tv_export_to_internal = 2131296977;
  
  public static final int tv_page_count = 2131296978;
  
  public static final int tv_recording_title = 2131296979;
  
  public static final int tv_title = 2131296980;
  
  public static final int type_of_declination = 2131296981;
  
  public static final int unchecked = 2131296982;
  
  public static final int undo_button = 2131296983;
  
  public static final int uniform = 2131296984;
  
  public static final int unlabeled = 2131296985;
  
  public static final int up = 2131296986;
  
  public static final int useLogo = 2131296987;
  
  public static final int value_layout = 2131296988;
  
  public static final int value_name = 2131296989;
  
  public static final int value_tv = 2131296990;
  
  public static final int values_labels_layout = 2131296991;
  
  public static final int vertical = 2131296992;
  
  public static final int vertical_guideline = 2131296993;
  
  public static final int vertical_separator = 2131296994;
  
  public static final int vertical_separator_1 = 2131296995;
  
  public static final int view_item = 2131296996;
  
  public static final int view_offset_helper = 2131296997;
  
  public static final int view_pager = 2131296998;
  
  public static final int visible = 2131296999;
  
  public static final int visible_removing_fragment_view_tag = 2131297000;
  
  /**
   * webView at 2131297001 and webview at 2131297002 differ only in the case of one letter and are
   * distinct values. Capital V sorts first, as it does for scrollView.
   */
  public static final int webView = 2131297001;
  
  public static final int webview = 2131297002;
  
  public static final int wide = 2131297003;
  
  public static final int window = 2131297004;
  
  public static final int withText = 2131297005;
  
  public static final int wrap = 2131297006;
  
  public static final int wrap_content = 2131297007;
  
  /**
   * The largest value. Adding a field inside the list while keeping the one-step rising order
   * moves every later field up by one. Because each number is copied into callers when they are
   * compiled, any code that names a moved field must be recompiled along with this class, or it
   * keeps the old numbers.
   */
  public static final int zoom_layer = 2131297008;
  
  /**
   * Private and empty, so no instance can be made. None is ever needed, since every member is
   * static.
   */
  private R$id() {}
}
