/*
 * Gives names to 567 fixed int values so that other code can refer to each one by name instead of
 * by raw number. There is no state and no behaviour: every member is a public static final int
 * read through the class name, and nothing changes at run time. The values rise strictly from the
 * first field to the last, so every name maps to a different number. Fields are ordered by the
 * character codes of their names, with uppercase before lowercase and a shorter prefix before its
 * longer extensions, and the numbers follow that same order.
 */
package app.resources;

/**
 * The class is abstract and declares only static fields, so `new ViewIds()` does not compile.
 * Callers simply write ViewIds.NAME. A subclass could still be declared, and it would see these
 * names through inheritance. Because each field is a constant expression, javac copies its value
 * into every class that reads it. If a number here changes, every referencing class must be
 * recompiled, or it keeps the old value.
 */
public abstract class ViewIds
{
    /**
     * These uppercase names come first because uppercase letters sort before lowercase ones by
     * character code. 2131361794 is the smallest value in the class. The run is not contiguous:
     * BOTTOM_START is 2131361795 and NO_DEBUG is 2131361801, a step of six. Code must not step
     * through these fields by adding 1 to a value.
     */
    public static final int BOTTOM_END = 2131361794;
    public static final int BOTTOM_START = 2131361795;
    public static final int NO_DEBUG = 2131361801;
    public static final int SHOW_ALL = 2131361804;
    public static final int SHOW_PATH = 2131361805;
    public static final int SHOW_PROGRESS = 2131361806;
    public static final int TOP_END = 2131361811;
    public static final int TOP_START = 2131361812;
    /**
     * Lowercase names begin here, at 2131361815, three above TOP_START's 2131361812. From this
     * point the numbers keep following the name order. A value's position relative to its
     * neighbours therefore shows where its name sorts, but the size of the step between neighbours
     * carries no meaning that callers can use.
     */
    public static final int accelerate = 2131361815;
    public static final int accessibility_action_clickable_span = 2131361816;
    /**
     * These 32 names take the contiguous values 2131361817 through 2131361848, but in text order
     * rather than numeric-suffix order. That is why _10 is 2131361819 and _2 is 2131361829.
     * Computing action n as action_0 + n is wrong for every n except 0 and 1. For example,
     * 2131361817 + 2 gives 2131361819, which is _10, not _2. Callers needing the n-th one should
     * index an explicit array of these fields.
     */
    public static final int accessibility_custom_action_0 = 2131361817;
    public static final int accessibility_custom_action_1 = 2131361818;
    public static final int accessibility_custom_action_10 = 2131361819;
    public static final int accessibility_custom_action_11 = 2131361820;
    public static final int accessibility_custom_action_12 = 2131361821;
    public static final int accessibility_custom_action_13 = 2131361822;
    public static final int accessibility_custom_action_14 = 2131361823;
    public static final int accessibility_custom_action_15 = 2131361824;
    public static final int accessibility_custom_action_16 = 2131361825;
    public static final int accessibility_custom_action_17 = 2131361826;
    public static final int accessibility_custom_action_18 = 2131361827;
    public static final int accessibility_custom_action_19 = 2131361828;
    public static final int accessibility_custom_action_2 = 2131361829;
    public static final int accessibility_custom_action_20 = 2131361830;
    public static final int accessibility_custom_action_21 = 2131361831;
    public static final int accessibility_custom_action_22 = 2131361832;
    public static final int accessibility_custom_action_23 = 2131361833;
    public static final int accessibility_custom_action_24 = 2131361834;
    public static final int accessibility_custom_action_25 = 2131361835;
    public static final int accessibility_custom_action_26 = 2131361836;
    public static final int accessibility_custom_action_27 = 2131361837;
    public static final int accessibility_custom_action_28 = 2131361838;
    public static final int accessibility_custom_action_29 = 2131361839;
    public static final int accessibility_custom_action_3 = 2131361840;
    public static final int accessibility_custom_action_30 = 2131361841;
    public static final int accessibility_custom_action_31 = 2131361842;
    public static final int accessibility_custom_action_4 = 2131361843;
    public static final int accessibility_custom_action_5 = 2131361844;
    public static final int accessibility_custom_action_6 = 2131361845;
    public static final int accessibility_custom_action_7 = 2131361846;
    public static final int accessibility_custom_action_8 = 2131361847;
    public static final int accessibility_custom_action_9 = 2131361848;
    /**
     * actionDown, actionDownUp and actionUp sort ahead of action_bar because 'D' and 'U' have
     * lower character codes than '_'. That is why 2131361849 to 2131361851 sit just below
     * 2131361852. All three are distinct values, so a switch may hold a case for each.
     */
    public static final int actionDown = 2131361849;
    public static final int actionDownUp = 2131361850;
    public static final int actionUp = 2131361851;
    /**
     * The action_ group from action_bar to action_text runs without a break from 2131361852 to
     * 2131361868. Being contiguous does not make arithmetic between them meaningful. Always refer
     * to each by its name.
     */
    public static final int action_bar = 2131361852;
    public static final int action_bar_activity_content = 2131361853;
    public static final int action_bar_container = 2131361854;
    public static final int action_bar_root = 2131361855;
    public static final int action_bar_spinner = 2131361856;
    public static final int action_bar_subtitle = 2131361857;
    public static final int action_bar_title = 2131361858;
    public static final int action_container = 2131361859;
    public static final int action_context_bar = 2131361860;
    public static final int action_divider = 2131361861;
    public static final int action_image = 2131361862;
    public static final int action_menu_divider = 2131361863;
    public static final int action_menu_presenter = 2131361864;
    public static final int action_mode_bar = 2131361865;
    public static final int action_mode_bar_stub = 2131361866;
    public static final int action_mode_close_button = 2131361867;
    public static final int action_text = 2131361868;
    public static final int actions = 2131361869;
    public static final int activity_chooser_view_content = 2131361870;
    /**
     * add is 2131361871 and adjust_height is 2131361873, so 2131361872 belongs to no name in this
     * class. A lookup keyed by these numbers must be prepared for values between neighbours that
     * match nothing.
     */
    public static final int add = 2131361871;
    public static final int adjust_height = 2131361873;
    public static final int adjust_width = 2131361874;
    public static final int agent_avatar = 2131361875;
    public static final int alertTitle = 2131361876;
    public static final int aligned = 2131361878;
    public static final int allStates = 2131361880;
    public static final int animateToEnd = 2131361882;
    public static final int animateToStart = 2131361883;
    public static final int antiClockwise = 2131361884;
    public static final int anticipate = 2131361885;
    public static final int arc = 2131361886;
    public static final int asConfigured = 2131361887;
    public static final int async = 2131361888;
    public static final int auto = 2131361889;
    public static final int autoComplete = 2131361890;
    public static final int autoCompleteToEnd = 2131361891;
    public static final int autoCompleteToStart = 2131361892;
    /**
     * barrier, at 2131361900, sits eight above autoCompleteToStart, at 2131361892. The next jump,
     * from bounce at 2131361909 to buttonPanel at 2131361933, is twenty-four. Step sizes vary
     * throughout the class and follow no pattern that callers can use.
     */
    public static final int barrier = 2131361900;
    public static final int baseline = 2131361901;
    public static final int bestChoice = 2131361904;
    public static final int blocking = 2131361906;
    public static final int bottom = 2131361908;
    public static final int bounce = 2131361909;
    public static final int buttonPanel = 2131361933;
    public static final int callMeasure = 2131361957;
    public static final int cancel_button = 2131361958;
    public static final int carryVelocity = 2131361963;
    public static final int center = 2131361965;
    public static final int centerCrop = 2131361966;
    public static final int centerInside = 2131361967;
    public static final int chain = 2131361970;
    public static final int chain2 = 2131361971;
    /**
     * checkbox (2131361981) and checked (2131361982) are adjacent values with similar names.
     * Mixing them up still compiles, because both are plain ints. Only the name chosen at the use
     * site tells them apart.
     */
    public static final int checkbox = 2131361981;
    public static final int checked = 2131361982;
    public static final int chronometer = 2131361992;
    public static final int circle_center = 2131361993;
    public static final int clear_text = 2131361997;
    /**
     * antiClockwise (2131361884), clockwise (2131362000) and counterclockwise (2131362016) are
     * three separate constants, even though two of them read alike. A comparison against one will
     * not match the others. Code accepting both spellings has to test each value on its own.
     */
    public static final int clockwise = 2131362000;
    public static final int closest = 2131362001;
    public static final int compress = 2131362006;
    public static final int confirm_button = 2131362007;
    public static final int constraint = 2131362008;
    public static final int container = 2131362009;
    public static final int content = 2131362010;
    public static final int contentPanel = 2131362011;
    public static final int contiguous = 2131362012;
    public static final int continuousVelocity = 2131362013;
    public static final int coordinator = 2131362014;
    public static final int cos = 2131362015;
    public static final int counterclockwise = 2131362016;
    public static final int currentState = 2131362018;
    public static final int custom = 2131362019;
    public static final int customPanel = 2131362020;
    public static final int cut = 2131362021;
    public static final int dark = 2131362022;
    public static final int date_picker_actions = 2131362023;
    public static final int decelerate = 2131362024;
    public static final int decelerateAndComplete = 2131362025;
    public static final int decor_content_parent = 2131362026;
    public static final int default_activity_button = 2131362027;
    /**
     * deltaRelative is 2131362032, while parentRelative and pathRelative come much later, at
     * 2131362623 and 2131362628. Names that share a suffix are spread across the whole range,
     * because ordering is by the leading characters only.
     */
    public static final int deltaRelative = 2131362032;
    public static final int design_bottom_sheet = 2131362034;
    public static final int design_menu_item_action_area = 2131362035;
    public static final int design_menu_item_action_area_stub = 2131362036;
    public static final int design_menu_item_text = 2131362037;
    public static final int design_navigation_view = 2131362038;
    public static final int dialog_button = 2131362039;
    public static final int dialog_message_content = 2131362040;
    public static final int dialog_message_title = 2131362041;
    public static final int disjoint = 2131362048;
    /**
     * The eight drag names occupy 2131362051 to 2131362058 in text order. dragAnticlockwise is
     * lowest and dragUp is highest. Their numeric order says nothing about direction or rotation,
     * so no range test like `v >= dragDown && v <= dragUp` can select a meaningful subset.
     */
    public static final int dragAnticlockwise = 2131362051;
    public static final int dragClockwise = 2131362052;
    public static final int dragDown = 2131362053;
    public static final int dragEnd = 2131362054;
    public static final int dragLeft = 2131362055;
    public static final int dragRight = 2131362056;
    public static final int dragStart = 2131362057;
    public static final int dragUp = 2131362058;
    public static final int dropdown_menu = 2131362067;
    public static final int easeIn = 2131362073;
    public static final int easeInOut = 2131362074;
    public static final int easeOut = 2131362075;
    /**
     * east (2131362076), north (2131362470), south (2131362726) and west (2131363032) are far
     * apart because each sorts on its own first letter. There is no fixed offset between compass
     * names. A switch over all four needs a separate case for each.
     */
    public static final int east = 2131362076;
    public static final int edit_query = 2131362079;
    public static final int edit_text = 2131362080;
    public static final int editform_spinner_background_layerlist_item_background = 2131362081;
    public static final int elastic = 2131362084;
    public static final int end = 2131362090;
    public static final int endToStart = 2131362091;
    public static final int expand_activities_button = 2131362101;
    public static final int expanded_menu = 2131362102;
    public static final int fade = 2131362104;
    public static final int fill = 2131362106;
    public static final int filled = 2131362109;
    /**
     * fitCenter, fitEnd and fitStart are 2131362114 to 2131362116, and fitXY is 2131362118. fitXY
     * sorts after fitStart because 'X' (88) has a higher code than 'S' (83).
     */
    public static final int fitCenter = 2131362114;
    public static final int fitEnd = 2131362115;
    public static final int fitStart = 2131362116;
    public static final int fitXY = 2131362118;
    public static final int fixed = 2131362122;
    public static final int flip = 2131362123;
    public static final int floating = 2131362124;
    public static final int forever = 2131362125;
    public static final int fragment_container_view_tag = 2131362129;
    public static final int frost = 2131362132;
    public static final int fullscreen_header = 2131362133;
    public static final int ghost_view = 2131362135;
    public static final int ghost_view_holder = 2131362136;
    /**
     * These four give_us_a_review_landmine names hold the contiguous values 2131362137 to
     * 2131362140, one for the button, one for the main layout and two for the texts. Their names
     * are used here exactly as they stand.
     */
    public static final int give_us_a_review_landmine_button = 2131362137;
    public static final int give_us_a_review_landmine_main_layout = 2131362138;
    public static final int give_us_a_review_landmine_text_1 = 2131362139;
    public static final int give_us_a_review_landmine_text_2 = 2131362140;
    public static final int gone = 2131362142;
    public static final int group_divider = 2131362146;
    public static final int header_title = 2131362158;
    public static final int home = 2131362171;
    public static final int honorRequest = 2131362173;
    public static final int horizontal_only = 2131362175;
    public static final int icon = 2131362178;
    public static final int icon_group = 2131362179;
    public static final int icon_only = 2131362180;
    public static final int ignore = 2131362182;
    public static final int ignoreRequest = 2131362183;
    public static final int image = 2131362184;
    /**
     * image_button_calender (2131362185) and image_button_clock (2131362186) are adjacent and
     * distinct. The spelling of image_button_calender is part of its Java identifier, so every
     * reference must use that exact spelling.
     */
    public static final int image_button_calender = 2131362185;
    public static final int image_button_clock = 2131362186;
    public static final int immediateStop = 2131362214;
    public static final int included = 2131362215;
    public static final int info = 2131362216;
    public static final int invisible = 2131362242;
    public static final int inward = 2131362243;
    public static final int italic = 2131362245;
    public static final int item_touch_helper_previous_elevation = 2131362247;
    public static final int jumpToEnd = 2131362248;
    public static final int jumpToStart = 2131362249;
    public static final int labeled = 2131362250;
    public static final int layout = 2131362251;
    public static final int left = 2131362261;
    public static final int leftToRight = 2131362262;
    public static final int light = 2131362264;
    /**
     * line1 is 2131362265 and line3 is 2131362266. The numbers are consecutive even though the
     * suffixes skip a digit, which shows again that suffix digits do not set the value.
     */
    public static final int line1 = 2131362265;
    public static final int line3 = 2131362266;
    public static final int linear = 2131362267;
    public static final int linear_layout_date_picker = 2131362268;
    public static final int linear_layout_time_picker = 2131362269;
    public static final int listMode = 2131362270;
    public static final int list_item = 2131362271;
    /**
     * list_view is 2131362276 and masked is 2131362377, a step of 101. That is the widest step
     * between neighbouring fields in this class, so no value in between matches any name here.
     */
    public static final int list_view = 2131362276;
    public static final int masked = 2131362377;
    public static final int match_constraint = 2131362378;
    public static final int match_parent = 2131362379;
    /**
     * The material_ names run from 2131362380 (material_clock_display) to 2131362399
     * (material_value_index). 2131362391 and 2131362395 match no field in this run. Picker code
     * comparing view numbers should check each named field rather than a numeric range.
     */
    public static final int material_clock_display = 2131362380;
    public static final int material_clock_face = 2131362381;
    public static final int material_clock_hand = 2131362382;
    public static final int material_clock_period_am_button = 2131362383;
    public static final int material_clock_period_pm_button = 2131362384;
    public static final int material_clock_period_toggle = 2131362385;
    public static final int material_hour_text_input = 2131362386;
    public static final int material_hour_tv = 2131362387;
    public static final int material_label = 2131362388;
    public static final int material_minute_text_input = 2131362389;
    public static final int material_minute_tv = 2131362390;
    public static final int material_textinput_timepicker = 2131362392;
    public static final int material_timepicker_cancel_button = 2131362393;
    public static final int material_timepicker_container = 2131362394;
    public static final int material_timepicker_mode_button = 2131362396;
    public static final int material_timepicker_ok_button = 2131362397;
    public static final int material_timepicker_view = 2131362398;
    public static final int material_value_index = 2131362399;
    public static final int matrix = 2131362400;
    public static final int message = 2131362401;
    public static final int middle = 2131362402;
    public static final int mini = 2131362403;
    /**
     * The month_ names take 2131362405 to 2131362410 in text order. month_grid is lowest and
     * month_title highest, whatever their places on screen.
     */
    public static final int month_grid = 2131362405;
    public static final int month_navigation_bar = 2131362406;
    public static final int month_navigation_fragment_toggle = 2131362407;
    public static final int month_navigation_next = 2131362408;
    public static final int month_navigation_previous = 2131362409;
    public static final int month_title = 2131362410;
    public static final int motion_base = 2131362412;
    /**
     * The mtrl_ prefix is kept as written. These twenty-four names are contiguous from 2131362413
     * to 2131362436, with multiply following directly at 2131362436, the last value of that run.
     * Sharing a prefix does not make a range test on the numbers safe, because the next unrelated
     * name continues straight on.
     */
    public static final int mtrl_anchor_parent = 2131362413;
    public static final int mtrl_calendar_day_selector_frame = 2131362414;
    public static final int mtrl_calendar_days_of_week = 2131362415;
    public static final int mtrl_calendar_frame = 2131362416;
    public static final int mtrl_calendar_main_pane = 2131362417;
    public static final int mtrl_calendar_months = 2131362418;
    public static final int mtrl_calendar_selection_frame = 2131362419;
    public static final int mtrl_calendar_text_input_frame = 2131362420;
    public static final int mtrl_calendar_year_selector_frame = 2131362421;
    public static final int mtrl_card_checked_layer_id = 2131362422;
    public static final int mtrl_child_content_container = 2131362423;
    public static final int mtrl_internal_children_alpha_tag = 2131362424;
    public static final int mtrl_motion_snapshot_view = 2131362425;
    public static final int mtrl_picker_fullscreen = 2131362426;
    public static final int mtrl_picker_header = 2131362427;
    public static final int mtrl_picker_header_selection_text = 2131362428;
    public static final int mtrl_picker_header_title_and_selection = 2131362429;
    public static final int mtrl_picker_header_toggle = 2131362430;
    public static final int mtrl_picker_text_input_date = 2131362431;
    public static final int mtrl_picker_text_input_range_end = 2131362432;
    public static final int mtrl_picker_text_input_range_start = 2131362433;
    public static final int mtrl_picker_title_text = 2131362434;
    public static final int mtrl_view_tag_bottom_padding = 2131362435;
    public static final int multiply = 2131362436;
    /**
     * navigation_bar_item_ and navigation_header_container run from 2131362453 to 2131362459 with
     * no break. negativeButton follows at 2131362460, so an upper bound of 2131362459 would be
     * needed to keep it out of any range check.
     */
    public static final int navigation_bar_item_active_indicator_view = 2131362453;
    public static final int navigation_bar_item_icon_container = 2131362454;
    public static final int navigation_bar_item_icon_view = 2131362455;
    public static final int navigation_bar_item_labels_group = 2131362456;
    public static final int navigation_bar_item_large_label_view = 2131362457;
    public static final int navigation_bar_item_small_label_view = 2131362458;
    public static final int navigation_header_container = 2131362459;
    public static final int negativeButton = 2131362460;
    public static final int neverCompleteToEnd = 2131362462;
    public static final int neverCompleteToStart = 2131362463;
    public static final int noState = 2131362466;
    public static final int none = 2131362468;
    public static final int normal = 2131362469;
    public static final int north = 2131362470;
    public static final int notification_background = 2131362472;
    public static final int notification_main_column = 2131362473;
    public static final int notification_main_column_container = 2131362474;
    /**
     * The odaas_ prefix, used as written, marks the longest unbroken run in the class: 132 names
     * with values 2131362475 through 2131362606. That is 2131362606 - 2131362475 + 1 = 132, one
     * value per field. The run is still in text order, so agent, bot, button and card names
     * interleave by spelling, not by feature.
     */
    public static final int odaas_agent_avatar_background = 2131362475;
    public static final int odaas_agent_name = 2131362476;
    public static final int odaas_agent_name_initials = 2131362477;
    public static final int odaas_avatar_agent_initials_layout = 2131362478;
    /**
     * The bot audio names (2131362479 to 2131362482) and bot video names (2131362497 to
     * 2131362502) are not next to each other, because avatar, dynamic, editable, footer and other
     * bot names sort between them.
     */
    public static final int odaas_bot_audio_control = 2131362479;
    public static final int odaas_bot_audio_seek_bar = 2131362480;
    public static final int odaas_bot_audio_time_current = 2131362481;
    public static final int odaas_bot_audio_view = 2131362482;
    public static final int odaas_bot_avatar = 2131362483;
    public static final int odaas_bot_dynamic_message_layout = 2131362484;
    public static final int odaas_bot_editable_form_message_layout = 2131362485;
    public static final int odaas_bot_footer_message = 2131362486;
    public static final int odaas_bot_footer_message_global_actions = 2131362487;
    public static final int odaas_bot_form_message_layout = 2131362488;
    public static final int odaas_bot_header_main_content = 2131362489;
    public static final int odaas_bot_header_message = 2131362490;
    public static final int odaas_bot_message_details = 2131362491;
    public static final int odaas_bot_message_layout = 2131362492;
    public static final int odaas_bot_message_timestamp = 2131362493;
    public static final int odaas_bot_parent_layout = 2131362494;
    public static final int odaas_bot_table_form_message_layout = 2131362495;
    public static final int odaas_bot_timestamp_header = 2131362496;
    public static final int odaas_bot_video_control = 2131362497;
    public static final int odaas_bot_video_error_message = 2131362498;
    public static final int odaas_bot_video_player = 2131362499;
    public static final int odaas_bot_video_seek_bar = 2131362500;
    public static final int odaas_bot_video_time_current = 2131362501;
    public static final int odaas_bot_video_view = 2131362502;
    public static final int odaas_button_attach = 2131362503;
    public static final int odaas_button_cancel = 2131362504;
    public static final int odaas_button_send = 2131362505;
    public static final int odaas_button_speech_send = 2131362506;
    public static final int odaas_button_youtube_play = 2131362507;
    public static final int odaas_card_actions_layout = 2131362508;
    public static final int odaas_card_description = 2131362509;
    public static final int odaas_card_image = 2131362510;
    public static final int odaas_card_image_error = 2131362511;
    public static final int odaas_card_image_layout = 2131362512;
    public static final int odaas_card_image_spinner = 2131362513;
    public static final int odaas_card_inner_layout = 2131362514;
    public static final int odaas_card_layout = 2131362515;
    public static final int odaas_card_left_gradient = 2131362516;
    public static final int odaas_card_margin = 2131362517;
    public static final int odaas_card_right_gradient = 2131362518;
    /**
     * odaas_card_slide_left (2131362519) and odaas_card_slide_right (2131362520) are adjacent
     * values. Code handling both directions compares against each by name.
     */
    public static final int odaas_card_slide_left = 2131362519;
    public static final int odaas_card_slide_right = 2131362520;
    public static final int odaas_card_title = 2131362521;
    public static final int odaas_connection_retry_button = 2131362522;
    /**
     * This identifier mixes an uppercase suffix into a lowercase name. Java names are
     * case-sensitive, so references must repeat C2SQL exactly. The same holds for
     * odaas_parent_layout_C2SQL at 2131362565.
     */
    public static final int odaas_constraint_layout_C2SQL = 2131362523;
    public static final int odaas_delivered_receipt = 2131362524;
    public static final int odaas_dummy_agent_initials_avatar = 2131362525;
    public static final int odaas_dummy_agent_name_initials = 2131362526;
    public static final int odaas_dummy_bot_avatar = 2131362527;
    public static final int odaas_dummy_user_avatar = 2131362528;
    public static final int odaas_editable_form_dynamic_content_linear_layout = 2131362529;
    public static final int odaas_editable_form_multi_select_item_linear_layout = 2131362530;
    public static final int odaas_editable_form_multi_select_item_remove_button = 2131362531;
    public static final int odaas_editable_form_multi_select_item_text = 2131362532;
    public static final int odaas_fast_backward = 2131362533;
    public static final int odaas_fast_forward = 2131362534;
    public static final int odaas_file_uploading_spinner = 2131362535;
    public static final int odaas_file_uploading_text = 2131362536;
    public static final int odaas_footer_inner_layout = 2131362537;
    public static final int odaas_footer_input = 2131362538;
    public static final int odaas_footer_text_area = 2131362539;
    public static final int odaas_form_dynamic_content_linear_layout = 2131362540;
    public static final int odaas_fragment_conversation = 2131362541;
    public static final int odaas_fragment_footer = 2131362542;
    public static final int odaas_fragment_header = 2131362543;
    public static final int odaas_frame_user_image_message_location_message = 2131362544;
    public static final int odaas_horizontal_cards_view = 2131362545;
    public static final int odaas_image_file_name = 2131362546;
    public static final int odaas_image_full_screen = 2131362547;
    public static final int odaas_language_scroll_view = 2131362548;
    public static final int odaas_location_file_name = 2131362549;
    /**
     * The odaas_menu_ names (2131362550 to 2131362554) come before the odaas_menuitem_ names
     * (2131362555 to 2131362559) because '_' (95) sorts before 'i' (105). The two groups touch,
     * with no gap.
     */
    public static final int odaas_menu_bot_audio_response = 2131362550;
    public static final int odaas_menu_clear = 2131362551;
    public static final int odaas_menu_close_session = 2131362552;
    public static final int odaas_menu_multi_lang_chat = 2131362553;
    public static final int odaas_menu_notification = 2131362554;
    public static final int odaas_menuitem_capture_photo = 2131362555;
    public static final int odaas_menuitem_share_audio = 2131362556;
    public static final int odaas_menuitem_share_file = 2131362557;
    public static final int odaas_menuitem_share_location = 2131362558;
    public static final int odaas_menuitem_share_visual = 2131362559;
    public static final int odaas_message_card_actions_layout = 2131362560;
    public static final int odaas_message_global_actions_layout = 2131362561;
    public static final int odaas_multi_lang_spinner = 2131362562;
    public static final int odaas_multi_lang_table_layout = 2131362563;
    public static final int odaas_pagination_info_layout = 2131362564;
    public static final int odaas_parent_layout_C2SQL = 2131362565;
    public static final int odaas_read_receipt = 2131362566;
    public static final int odaas_recycler_view_messages_list = 2131362567;
    /**
     * odaas_role_bot_message (2131362568) and odaas_role_user_message (2131362569) are
     * consecutive, so a wrong choice between them still compiles and differs by just 1.
     */
    public static final int odaas_role_bot_message = 2131362568;
    public static final int odaas_role_user_message = 2131362569;
    public static final int odaas_scroll_table_layout = 2131362570;
    public static final int odaas_send_cancel_button = 2131362571;
    public static final int odaas_speech_visualizer = 2131362572;
    public static final int odaas_speech_visualizer_layout = 2131362573;
    public static final int odaas_table_dynamic_content_table_layout = 2131362574;
    public static final int odaas_table_form_dynamic_content_table_layout = 2131362575;
    public static final int odaas_table_parent_layout = 2131362576;
    public static final int odaas_timestamp_start_day = 2131362577;
    public static final int odaas_toolbar = 2131362578;
    /**
     * first_bubble is 2131362579 and last_bubble is 2131362580, but middle_bubble is 2131362583,
     * after both. The numbers follow text order, not on-screen order, so code animating the three
     * must name each bubble and cannot rely on first < middle < last.
     */
    public static final int odaas_typing_indicator_first_bubble = 2131362579;
    public static final int odaas_typing_indicator_last_bubble = 2131362580;
    public static final int odaas_typing_indicator_message_animation_section = 2131362581;
    public static final int odaas_typing_indicator_message_layout = 2131362582;
    public static final int odaas_typing_indicator_middle_bubble = 2131362583;
    public static final int odaas_typing_indicator_parent_layout = 2131362584;
    public static final int odaas_typing_indicator_text = 2131362585;
    public static final int odaas_user_attachment_footer_button = 2131362586;
    public static final int odaas_user_avatar = 2131362587;
    public static final int odaas_user_file_icon_layout = 2131362588;
    public static final int odaas_user_file_message = 2131362589;
    public static final int odaas_user_image_message = 2131362590;
    public static final int odaas_user_location_file_desc_layout = 2131362591;
    public static final int odaas_user_location_message = 2131362592;
    public static final int odaas_user_message_details = 2131362593;
    public static final int odaas_user_message_layout = 2131362594;
    public static final int odaas_user_message_timestamp = 2131362595;
    public static final int odaas_user_text_message = 2131362596;
    public static final int odaas_user_timestamp_header = 2131362597;
    public static final int odaas_vertical_cards_view = 2131362598;
    public static final int odaas_video_full_screen = 2131362599;
    public static final int odaas_video_view_container = 2131362600;
    public static final int odaas_web_view_activity_layout = 2131362601;
    public static final int odaas_web_view_clear_button = 2131362602;
    public static final int odaas_web_view_file = 2131362603;
    public static final int odaas_web_view_header = 2131362604;
    public static final int odaas_youtube_layout = 2131362605;
    public static final int odaas_youtube_video_thumbnail = 2131362606;
    public static final int off = 2131362607;
    public static final int on = 2131362608;
    public static final int outline = 2131362613;
    public static final int outward = 2131362614;
    public static final int overshoot = 2131362615;
    public static final int packed = 2131362617;
    public static final int parallax = 2131362620;
    public static final int parent = 2131362621;
    public static final int parentPanel = 2131362622;
    public static final int parentRelative = 2131362623;
    public static final int parent_language_bottom_sheet = 2131362624;
    public static final int parent_matrix = 2131362625;
    public static final int password_toggle = 2131362626;
    public static final int path = 2131362627;
    public static final int pathRelative = 2131362628;
    public static final int percent = 2131362631;
    public static final int person_avatar = 2131362632;
    public static final int pin = 2131362639;
    public static final int position = 2131362641;
    public static final int positiveButton = 2131362642;
    public static final int postLayout = 2131362643;
    public static final int progress_circular = 2131362647;
    public static final int progress_horizontal = 2131362648;
    /**
     * radio is 2131362650 and rectangles is 2131362655, with no field in this class taking the
     * four values between them.
     */
    public static final int radio = 2131362650;
    public static final int rectangles = 2131362655;
    public static final int reverseSawtooth = 2131362660;
    public static final int right = 2131362661;
    public static final int rightToLeft = 2131362662;
    public static final int right_icon = 2131362663;
    public static final int right_side = 2131362664;
    public static final int rounded = 2131362670;
    public static final int row_index_key = 2131362671;
    public static final int save_non_transition_alpha = 2131362674;
    public static final int save_overlay_view = 2131362675;
    public static final int sawtooth = 2131362679;
    public static final int scale = 2131362680;
    public static final int screen = 2131362682;
    /**
     * scrollIndicatorDown (2131362684) sorts before scrollIndicatorUp (2131362685), then
     * scrollView and scrollable follow. 'V' (86) sorts before 'a' (97), so scrollView comes first.
     */
    public static final int scrollIndicatorDown = 2131362684;
    public static final int scrollIndicatorUp = 2131362685;
    public static final int scrollView = 2131362686;
    public static final int scrollable = 2131362687;
    /**
     * The ten search_ names are contiguous from 2131362688 to 2131362697. select_dialog_listview
     * jumps to 2131362704, so these ten are the only fields between those two numbers.
     */
    public static final int search_badge = 2131362688;
    public static final int search_bar = 2131362689;
    public static final int search_button = 2131362690;
    public static final int search_close_btn = 2131362691;
    public static final int search_edit_frame = 2131362692;
    public static final int search_go_btn = 2131362693;
    public static final int search_mag_icon = 2131362694;
    public static final int search_plate = 2131362695;
    public static final int search_src_text = 2131362696;
    public static final int search_voice_btn = 2131362697;
    public static final int select_dialog_listview = 2131362704;
    public static final int selected = 2131362705;
    public static final int selection_type = 2131362706;
    public static final int sharedValueSet = 2131362708;
    public static final int sharedValueUnset = 2131362709;
    public static final int shortcut = 2131362710;
    /**
     * sin (2131362717) and cos (2131362015) are about 700 apart, because each sorts under its own
     * first letter. The two are unrelated as numbers.
     */
    public static final int sin = 2131362717;
    public static final int single_select_textview = 2131362718;
    public static final int skipped = 2131362720;
    public static final int slide = 2131362721;
    public static final int snackbar_action = 2131362722;
    public static final int snackbar_text = 2131362723;
    public static final int south = 2131362726;
    public static final int spacer = 2131362727;
    public static final int special_effects_controller_view_tag = 2131362728;
    public static final int spline = 2131362729;
    public static final int split_action_bar = 2131362730;
    public static final int spread = 2131362731;
    public static final int spread_inside = 2131362732;
    public static final int spring = 2131362733;
    public static final int square = 2131362734;
    public static final int src_atop = 2131362735;
    public static final int src_in = 2131362736;
    public static final int src_over = 2131362737;
    public static final int standard = 2131362738;
    public static final int start = 2131362739;
    public static final int startHorizontal = 2131362740;
    public static final int startToEnd = 2131362741;
    public static final int startVertical = 2131362742;
    public static final int staticLayout = 2131362743;
    public static final int staticPostLayout = 2131362744;
    public static final int stop = 2131362745;
    public static final int stretch = 2131362746;
    public static final int submenuarrow = 2131362748;
    public static final int submit_area = 2131362749;
    public static final int tabMode = 2131362754;
    /**
     * The thirteen tag_ names occupy 2131362759 through 2131362771 without a break. tabMode, at
     * 2131362754, sorts before them because 'b' comes before 'g'.
     */
    public static final int tag_accessibility_actions = 2131362759;
    public static final int tag_accessibility_clickable_spans = 2131362760;
    public static final int tag_accessibility_heading = 2131362761;
    public static final int tag_accessibility_pane_title = 2131362762;
    public static final int tag_on_apply_window_listener = 2131362763;
    public static final int tag_on_receive_content_listener = 2131362764;
    public static final int tag_on_receive_content_mime_types = 2131362765;
    public static final int tag_screen_reader_focusable = 2131362766;
    public static final int tag_state_description = 2131362767;
    public static final int tag_transition_group = 2131362768;
    public static final int tag_unhandled_key_event_manager = 2131362769;
    public static final int tag_unhandled_key_listeners = 2131362770;
    public static final int tag_window_insets_animation_callback = 2131362771;
    /**
     * text (2131362776), text2 (2131362777), textSpacerNoButtons (2131362779), text_input_end_icon
     * (2131362803) and textinput_counter (2131362841) appear in that order. After the shared
     * "text", the next character decides: '2' (50), then 'S' (83), then '_' (95), then 'i' (105).
     */
    public static final int text = 2131362776;
    public static final int text2 = 2131362777;
    public static final int textSpacerNoButtons = 2131362779;
    public static final int textSpacerNoTitle = 2131362780;
    /**
     * The three text_input_ icons sort end, error, start, taking 2131362803 to 2131362805. Their
     * numeric order does not match where the icons sit.
     */
    public static final int text_input_end_icon = 2131362803;
    public static final int text_input_error_icon = 2131362804;
    public static final int text_input_start_icon = 2131362805;
    /**
     * The six textinput_ names run from 2131362841 to 2131362846. textview_date_selected and
     * textview_time_selected follow directly at 2131362847 and 2131362848.
     */
    public static final int textinput_counter = 2131362841;
    public static final int textinput_error = 2131362842;
    public static final int textinput_helper_text = 2131362843;
    public static final int textinput_placeholder = 2131362844;
    public static final int textinput_prefix_text = 2131362845;
    public static final int textinput_suffix_text = 2131362846;
    public static final int textview_date_selected = 2131362847;
    public static final int textview_time_selected = 2131362848;
    public static final int time = 2131362852;
    public static final int title = 2131362853;
    public static final int titleDividerNoCustom = 2131362854;
    public static final int title_template = 2131362855;
    public static final int top = 2131362859;
    public static final int topPanel = 2131362860;
    public static final int touch_outside = 2131362867;
    /**
     * The five transition_ names hold 2131362870 to 2131362874, and triangle follows directly at
     * 2131362875.
     */
    public static final int transition_current_scene = 2131362870;
    public static final int transition_layout_save = 2131362871;
    public static final int transition_position = 2131362872;
    public static final int transition_scene_layoutid_cache = 2131362873;
    public static final int transition_transform = 2131362874;
    public static final int triangle = 2131362875;
    /**
     * unchecked (2131362934) is not checked (2131361982) plus a fixed offset. Each comes from its
     * own place in the name order, so neither can be derived from the other.
     */
    public static final int unchecked = 2131362934;
    public static final int uniform = 2131362935;
    public static final int unlabeled = 2131362936;
    public static final int up = 2131362937;
    public static final int user_audio_video_file_description = 2131362939;
    public static final int user_audio_video_layout = 2131362940;
    /**
     * vertical_only (2131362997) and horizontal_only (2131362175) are 822 apart. They must be
     * compared by name, never paired by arithmetic.
     */
    public static final int vertical_only = 2131362997;
    public static final int view_offset_helper = 2131363009;
    public static final int view_transition = 2131363018;
    /**
     * The three view_tree_ names take 2131363019 to 2131363021, right after view_transition at
     * 2131363018.
     */
    public static final int view_tree_lifecycle_owner = 2131363019;
    public static final int view_tree_saved_state_registry_owner = 2131363020;
    public static final int view_tree_view_model_store_owner = 2131363021;
    public static final int visible = 2131363023;
    public static final int visible_removing_fragment_view_tag = 2131363024;
    public static final int west = 2131363032;
    public static final int wide = 2131363033;
    public static final int withinBounds = 2131363035;
    public static final int wrap = 2131363036;
    public static final int wrap_content = 2131363037;
    public static final int wrap_content_constrained = 2131363038;
    /**
     * x_right, at 2131363040, is the largest value here. Every value lies between 2131361794 and
     * 2131363040, so all are positive, and none equals 0 or -1. There are 567 fields across a span
     * of 1247 integers. The headroom to Integer.MAX_VALUE (2147483647) is 16120607, so adding a
     * larger offset to any of these ints overflows to a negative number.
     */
    public static final int x_left = 2131363039;
    public static final int x_right = 2131363040;
}
