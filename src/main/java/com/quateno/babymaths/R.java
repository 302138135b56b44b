package com.quateno.babymaths;

public final class R {
  public static final class layout {
    public static final int a4_aoc6_item = 0x7f0c0000;

    public static final int a4_cal_item_layout = 0x7f0c0001;

    public static final int a4_clock_item_layout = 0x7f0c0002;

    public static final int a4_compare2_item_layout = 0x7f0c0003;

    public static final int a4_convert_time_item_layout = 0x7f0c0004;

    public static final int a4_div_w_remainder_3_item_layout = 0x7f0c0005;

    public static final int a4_exercise_item_layout = 0x7f0c0006;

    public static final int a4_fraction_item = 0x7f0c0007;

    public static final int a4_fraction_shape_item = 0x7f0c0008;

    public static final int a4_layout = 0x7f0c0009;

    public static final int a4_length2_item_layout = 0x7f0c000a;

    public static final int a4_mcladd_3_item_layout = 0x7f0c000b;

    public static final int a4_mq_word_problem_item = 0x7f0c000c;

    public static final int a4_odd_even_item = 0x7f0c000d;

    public static final int a4_odd_even_number_item = 0x7f0c000e;

    public static final int a4_periodic_problem_item = 0x7f0c000f;

    public static final int a4_rmb2_item_layout = 0x7f0c0010;

    public static final int a4_tae_item_layout = 0x7f0c0011;

    public static final int a4_wall_item_layout = 0x7f0c0012;

    public static final int a4_wordproblem_item_layout = 0x7f0c0013;

    public static final int abc_action_bar_title_item = 0x7f0c0014;

    public static final int abc_action_bar_up_container = 0x7f0c0015;

    public static final int abc_action_menu_item_layout = 0x7f0c0016;

    public static final int abc_action_menu_layout = 0x7f0c0017;

    public static final int abc_action_mode_bar = 0x7f0c0018;

    public static final int abc_action_mode_close_item_material = 0x7f0c0019;

    public static final int abc_activity_chooser_view = 0x7f0c001a;

    public static final int abc_activity_chooser_view_list_item = 0x7f0c001b;

    public static final int abc_alert_dialog_button_bar_material = 0x7f0c001c;

    public static final int abc_alert_dialog_material = 0x7f0c001d;

    public static final int abc_alert_dialog_title_material = 0x7f0c001e;

    public static final int abc_cascading_menu_item_layout = 0x7f0c001f;

    public static final int abc_dialog_title_material = 0x7f0c0020;

    public static final int abc_expanded_menu_layout = 0x7f0c0021;

    public static final int abc_list_menu_item_checkbox = 0x7f0c0022;

    public static final int abc_list_menu_item_icon = 0x7f0c0023;

    public static final int abc_list_menu_item_layout = 0x7f0c0024;

    public static final int abc_list_menu_item_radio = 0x7f0c0025;

    public static final int abc_popup_menu_header_item_layout = 0x7f0c0026;

    public static final int abc_popup_menu_item_layout = 0x7f0c0027;

    public static final int abc_screen_content_include = 0x7f0c0028;

    public static final int abc_screen_simple = 0x7f0c0029;

    public static final int abc_screen_simple_overlay_action_mode = 0x7f0c002a;

    public static final int abc_screen_toolbar = 0x7f0c002b;

    public static final int abc_search_dropdown_item_icons_2line = 0x7f0c002c;

    public static final int abc_search_view = 0x7f0c002d;

    public static final int abc_select_dialog_material = 0x7f0c002e;

    public static final int abc_tooltip = 0x7f0c002f;

    public static final int activity_consumption = 0x7f0c0030;

    public static final int activity_endisable_service = 0x7f0c0031;

    public static final int activity_intertistial_base = 0x7f0c0032;

    public static final int activity_list = 0x7f0c0033;

    public static final int activity_non_consumption = 0x7f0c0034;

    public static final int activity_purchase_history = 0x7f0c0035;

    public static final int activity_reward_base = 0x7f0c0036;

    public static final int activity_start = 0x7f0c0037;

    public static final int activity_subscription = 0x7f0c0038;

    public static final int activity_web_view = 0x7f0c0039;

    public static final int add_and_sub_in20_1 = 0x7f0c003a;

    public static final int add_and_sub_item_layout = 0x7f0c003b;

    public static final int add_bone_dialog_fragment = 0x7f0c003c;

    public static final int agdsdk_fragment_fl = 0x7f0c003d;

    public static final int answer_fillinblank_item_layout = 0x7f0c003e;

    public static final int app_question_1 = 0x7f0c003f;

    public static final int app_question_item_layout = 0x7f0c0040;

    public static final int c_s_classification = 0x7f0c0041;

    public static final int clock_item = 0x7f0c0042;

    public static final int code_view = 0x7f0c0043;

    public static final int compare_1 = 0x7f0c0044;

    public static final int compare_2_item = 0x7f0c0045;

    public static final int composite_area_6 = 0x7f0c0046;

    public static final int composite_area_item = 0x7f0c0047;

    public static final int confirm_dialog_fragment = 0x7f0c0048;

    public static final int consecutive_numbers_1 = 0x7f0c0049;

    public static final int consecutive_numbers_4 = 0x7f0c004a;

    public static final int count_number_1 = 0x7f0c004b;

    public static final int count_number_item = 0x7f0c004c;

    public static final int count_ray_1 = 0x7f0c004d;

    public static final int count_wall_1_layout = 0x7f0c004e;

    public static final int cphexe_options_fragment = 0x7f0c004f;

    public static final int csc_shape_item = 0x7f0c0050;

    public static final int custom_dialog = 0x7f0c0051;

    public static final int default_quote_view = 0x7f0c0052;

    public static final int design_bottom_navigation_item = 0x7f0c0053;

    public static final int design_bottom_sheet_dialog = 0x7f0c0054;

    public static final int design_layout_snackbar = 0x7f0c0055;

    public static final int design_layout_snackbar_include = 0x7f0c0056;

    public static final int design_layout_tab_icon = 0x7f0c0057;

    public static final int design_layout_tab_text = 0x7f0c0058;

    public static final int design_menu_item_action_area = 0x7f0c0059;

    public static final int design_navigation_item = 0x7f0c005a;

    public static final int design_navigation_item_header = 0x7f0c005b;

    public static final int design_navigation_item_separator = 0x7f0c005c;

    public static final int design_navigation_item_subheader = 0x7f0c005d;

    public static final int design_navigation_menu = 0x7f0c005e;

    public static final int design_navigation_menu_item = 0x7f0c005f;

    public static final int design_text_input_end_icon = 0x7f0c0060;

    public static final int design_text_input_start_icon = 0x7f0c0061;

    public static final int division_w_reminder_3_item = 0x7f0c0062;

    public static final int double_half_item_layout = 0x7f0c0063;

    public static final int exercise_fragment = 0x7f0c0064;

    public static final int fraction_6__shape_layout = 0x7f0c0065;

    public static final int fraction_item = 0x7f0c0066;

    public static final int fraction_item1 = 0x7f0c0067;

    public static final int fraction_shape_item = 0x7f0c0068;

    public static final int fragment_dashboard = 0x7f0c0069;

    public static final int fragment_home = 0x7f0c006a;

    public static final int fragment_list = 0x7f0c006b;

    public static final int fragment_notifications = 0x7f0c006c;

    public static final int fragment_print = 0x7f0c006d;

    public static final int general_equation_item_layout = 0x7f0c006e;

    public static final int general_multi_questions = 0x7f0c006f;

    public static final int geometry_4 = 0x7f0c0070;

    public static final int geometry_4__shape_layout = 0x7f0c0071;

    public static final int hint_dialog_fragment = 0x7f0c0072;

    public static final int hundred_table_2 = 0x7f0c0073;

    public static final int hundred_table_item = 0x7f0c0074;

    public static final int hundred_table_question_item = 0x7f0c0075;

    public static final int inferential_count = 0x7f0c0076;

    public static final int item_code_diff = 0x7f0c0077;

    public static final int item_code_line = 0x7f0c0078;

    public static final int item_layout = 0x7f0c0079;

    public static final int know_time_5_item_layout = 0x7f0c007a;

    public static final int knowledge_point_item = 0x7f0c007b;

    public static final int knowledge_points_fragment = 0x7f0c007c;

    public static final int known_10000_item_layout = 0x7f0c007d;

    public static final int layout_code_view = 0x7f0c007e;

    public static final int layout_quickcard_framelayout = 0x7f0c007f;

    public static final int layout_title_bar = 0x7f0c0080;

    public static final int length_2_item_layout = 0x7f0c0081;

    public static final int m3_alert_dialog = 0x7f0c0082;

    public static final int m3_alert_dialog_actions = 0x7f0c0083;

    public static final int m3_alert_dialog_title = 0x7f0c0084;

    public static final int main_activity = 0x7f0c0085;

    public static final int main_fragment = 0x7f0c0086;

    public static final int market_install_app_dl_progress_dialog = 0x7f0c0087;

    public static final int material_chip_input_combo = 0x7f0c0088;

    public static final int material_clock_display = 0x7f0c0089;

    public static final int material_clock_display_divider = 0x7f0c008a;

    public static final int material_clock_period_toggle = 0x7f0c008b;

    public static final int material_clock_period_toggle_land = 0x7f0c008c;

    public static final int material_clockface_textview = 0x7f0c008d;

    public static final int material_clockface_view = 0x7f0c008e;

    public static final int material_radial_view_group = 0x7f0c008f;

    public static final int material_textinput_timepicker = 0x7f0c0090;

    public static final int material_time_chip = 0x7f0c0091;

    public static final int material_time_input = 0x7f0c0092;

    public static final int material_timepicker = 0x7f0c0093;

    public static final int material_timepicker_dialog = 0x7f0c0094;

    public static final int material_timepicker_textinput_display = 0x7f0c0095;

    public static final int mcl_div_5_item_layout = 0x7f0c0096;

    public static final int mcl_div_con_item_layout = 0x7f0c0097;

    public static final int mental_math_fragment = 0x7f0c0098;

    public static final int mtrl_alert_dialog = 0x7f0c0099;

    public static final int mtrl_alert_dialog_actions = 0x7f0c009a;

    public static final int mtrl_alert_dialog_title = 0x7f0c009b;

    public static final int mtrl_alert_select_dialog_item = 0x7f0c009c;

    public static final int mtrl_alert_select_dialog_multichoice = 0x7f0c009d;

    public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0c009e;

    public static final int mtrl_calendar_day = 0x7f0c009f;

    public static final int mtrl_calendar_day_of_week = 0x7f0c00a0;

    public static final int mtrl_calendar_days_of_week = 0x7f0c00a1;

    public static final int mtrl_calendar_horizontal = 0x7f0c00a2;

    public static final int mtrl_calendar_month = 0x7f0c00a3;

    public static final int mtrl_calendar_month_labeled = 0x7f0c00a4;

    public static final int mtrl_calendar_month_navigation = 0x7f0c00a5;

    public static final int mtrl_calendar_months = 0x7f0c00a6;

    public static final int mtrl_calendar_vertical = 0x7f0c00a7;

    public static final int mtrl_calendar_year = 0x7f0c00a8;

    public static final int mtrl_layout_snackbar = 0x7f0c00a9;

    public static final int mtrl_layout_snackbar_include = 0x7f0c00aa;

    public static final int mtrl_navigation_rail_item = 0x7f0c00ab;

    public static final int mtrl_picker_actions = 0x7f0c00ac;

    public static final int mtrl_picker_dialog = 0x7f0c00ad;

    public static final int mtrl_picker_fullscreen = 0x7f0c00ae;

    public static final int mtrl_picker_header_dialog = 0x7f0c00af;

    public static final int mtrl_picker_header_fullscreen = 0x7f0c00b0;

    public static final int mtrl_picker_header_selection_text = 0x7f0c00b1;

    public static final int mtrl_picker_header_title_text = 0x7f0c00b2;

    public static final int mtrl_picker_header_toggle = 0x7f0c00b3;

    public static final int mtrl_picker_text_input_date = 0x7f0c00b4;

    public static final int mtrl_picker_text_input_date_range = 0x7f0c00b5;

    public static final int multiplication_add_3_item = 0x7f0c00b6;

    public static final int multiplication_table_3_item = 0x7f0c00b7;

    public static final int notification_action = 0x7f0c00b8;

    public static final int notification_action_tombstone = 0x7f0c00b9;

    public static final int notification_template_custom_big = 0x7f0c00ba;

    public static final int notification_template_icon_group = 0x7f0c00bb;

    public static final int notification_template_part_chronometer = 0x7f0c00bc;

    public static final int notification_template_part_time = 0x7f0c00bd;

    public static final int obj_recognition_item = 0x7f0c00be;

    public static final int obj_recognition_spinner_item = 0x7f0c00bf;

    public static final int object_recognition_1 = 0x7f0c00c0;

    public static final int odd_and_even_3 = 0x7f0c00c1;

    public static final int odd_even_item = 0x7f0c00c2;

    public static final int pdf_list_fragment = 0x7f0c00c3;

    public static final int pdf_list_item = 0x7f0c00c4;

    public static final int pdf_page_layout = 0x7f0c00c5;

    public static final int periodic_item = 0x7f0c00c6;

    public static final int periodic_problem_5 = 0x7f0c00c7;

    public static final int privacy_confirm_dialog_fragment = 0x7f0c00c8;

    public static final int product_item = 0x7f0c00c9;

    public static final int question_item_layout = 0x7f0c00ca;

    public static final int quick_card_media_dialog_brightness = 0x7f0c00cb;

    public static final int quick_card_media_dialog_progress = 0x7f0c00cc;

    public static final int quick_card_media_dialog_volume = 0x7f0c00cd;

    public static final int quick_card_video_media_controller = 0x7f0c00ce;

    public static final int report_fragment = 0x7f0c00cf;

    public static final int rmb_2_item_layout = 0x7f0c00d0;

    public static final int select_dialog_item_material = 0x7f0c00d1;

    public static final int select_dialog_multichoice_material = 0x7f0c00d2;

    public static final int select_dialog_singlechoice_material = 0x7f0c00d3;

    public static final int settings_fragment = 0x7f0c00d4;

    public static final int support_simple_spinner_dropdown_item = 0x7f0c00d5;

    public static final int test_action_chip = 0x7f0c00d6;

    public static final int test_chip_zero_corner_radius = 0x7f0c00d7;

    public static final int test_design_checkbox = 0x7f0c00d8;

    public static final int test_design_radiobutton = 0x7f0c00d9;

    public static final int test_navigation_bar_item_layout = 0x7f0c00da;

    public static final int test_reflow_chipgroup = 0x7f0c00db;

    public static final int test_toolbar = 0x7f0c00dc;

    public static final int test_toolbar_custom_background = 0x7f0c00dd;

    public static final int test_toolbar_elevation = 0x7f0c00de;

    public static final int test_toolbar_surface = 0x7f0c00df;

    public static final int text_spinner_item = 0x7f0c00e0;

    public static final int text_view_with_line_height_from_appearance = 0x7f0c00e1;

    public static final int text_view_with_line_height_from_layout = 0x7f0c00e2;

    public static final int text_view_with_line_height_from_style = 0x7f0c00e3;

    public static final int text_view_with_theme_line_height = 0x7f0c00e4;

    public static final int text_view_without_line_height = 0x7f0c00e5;

    public static final int than_and_equal_1 = 0x7f0c00e6;

    public static final int than_and_equal_item_layout = 0x7f0c00e7;

    public static final int time_4_item_layout = 0x7f0c00e8;

    public static final int toast_reward = 0x7f0c00e9;

    public static final int wait_dialog_fragment = 0x7f0c00ea;

    private layout() {}
  }

  public static final class menu {
    public static final int bottom_nav_menu = 0x7f0d0000;

    private menu() {}
  }

  public static final class mipmap {
    public static final int hw_logo1 = 0x7f0e0000;

    public static final int hw_logo2 = 0x7f0e0001;

    public static final int hw_logo3 = 0x7f0e0002;

    public static final int hw_logo4 = 0x7f0e0003;

    public static final int hw_logo_btn1 = 0x7f0e0004;

    public static final int hw_logo_btn1_in = 0x7f0e0005;

    public static final int hw_logo_btn2 = 0x7f0e0006;

    public static final int hw_logo_btn2_in = 0x7f0e0007;

    public static final int hw_logo_round_btn1 = 0x7f0e0008;

    public static final int hw_logo_round_btn2 = 0x7f0e0009;

    public static final int hw_logo_round_btn3 = 0x7f0e000a;

    public static final int ic_launcher = 0x7f0e000b;

    public static final int ic_launcher_foreground = 0x7f0e000c;

    public static final int ic_launcher_round = 0x7f0e000d;

    public static final int maths_1 = 0x7f0e000e;

    public static final int maths_1_foreground = 0x7f0e000f;

    public static final int maths_1_round = 0x7f0e0010;

    public static final int maths_2 = 0x7f0e0011;

    public static final int maths_2_foreground = 0x7f0e0012;

    public static final int maths_2_round = 0x7f0e0013;

    public static final int maths_3 = 0x7f0e0014;

    public static final int maths_3_foreground = 0x7f0e0015;

    public static final int maths_3_round = 0x7f0e0016;

    public static final int splash_banner = 0x7f0e0017;

    private mipmap() {}
  }

  public static final class navigation {
    public static final int mobile_navigation = 0x7f0f0000;

    private navigation() {}
  }

  public static final class plurals {
    public static final int mtrl_badge_content_description = 0x7f100000;

    public static final int page_progress = 0x7f100001;

    public static final int rewardad_leaving_prompt = 0x7f100002;

    public static final int total_page = 0x7f100003;

    private plurals() {}
  }

  public static final class raw {
    public static final int add = 0x7f110000;

    public static final int bracket = 0x7f110001;

    public static final int divide = 0x7f110002;

    public static final int dream = 0x7f110003;

    public static final int end = 0x7f110004;

    public static final int equal = 0x7f110005;

    public static final int fail = 0x7f110006;

    public static final int fail_ao = 0x7f110007;

    public static final int minus = 0x7f110008;

    public static final int multiply = 0x7f110009;

    public static final int num_0 = 0x7f11000a;

    public static final int num_1 = 0x7f11000b;

    public static final int num_10 = 0x7f11000c;

    public static final int num_100 = 0x7f11000d;

    public static final int num_1000 = 0x7f11000e;

    public static final int num_10000 = 0x7f11000f;

    public static final int num_11 = 0x7f110010;

    public static final int num_12 = 0x7f110011;

    public static final int num_13 = 0x7f110012;

    public static final int num_14 = 0x7f110013;

    public static final int num_15 = 0x7f110014;

    public static final int num_16 = 0x7f110015;

    public static final int num_17 = 0x7f110016;

    public static final int num_18 = 0x7f110017;

    public static final int num_19 = 0x7f110018;

    public static final int num_1_10 = 0x7f110019;

    public static final int num_1_11 = 0x7f11001a;

    public static final int num_1_12 = 0x7f11001b;

    public static final int num_1_13 = 0x7f11001c;

    public static final int num_1_14 = 0x7f11001d;

    public static final int num_1_15 = 0x7f11001e;

    public static final int num_1_16 = 0x7f11001f;

    public static final int num_1_17 = 0x7f110020;

    public static final int num_1_18 = 0x7f110021;

    public static final int num_1_19 = 0x7f110022;

    public static final int num_1_20 = 0x7f110023;

    public static final int num_2 = 0x7f110024;

    public static final int num_20 = 0x7f110025;

    public static final int num_200 = 0x7f110026;

    public static final int num_2000 = 0x7f110027;

    public static final int num_21 = 0x7f110028;

    public static final int num_22 = 0x7f110029;

    public static final int num_23 = 0x7f11002a;

    public static final int num_24 = 0x7f11002b;

    public static final int num_25 = 0x7f11002c;

    public static final int num_26 = 0x7f11002d;

    public static final int num_27 = 0x7f11002e;

    public static final int num_28 = 0x7f11002f;

    public static final int num_29 = 0x7f110030;

    public static final int num_3 = 0x7f110031;

    public static final int num_30 = 0x7f110032;

    public static final int num_300 = 0x7f110033;

    public static final int num_3000 = 0x7f110034;

    public static final int num_31 = 0x7f110035;

    public static final int num_32 = 0x7f110036;

    public static final int num_33 = 0x7f110037;

    public static final int num_34 = 0x7f110038;

    public static final int num_35 = 0x7f110039;

    public static final int num_36 = 0x7f11003a;

    public static final int num_37 = 0x7f11003b;

    public static final int num_38 = 0x7f11003c;

    public static final int num_39 = 0x7f11003d;

    public static final int num_4 = 0x7f11003e;

    public static final int num_40 = 0x7f11003f;

    public static final int num_400 = 0x7f110040;

    public static final int num_4000 = 0x7f110041;

    public static final int num_41 = 0x7f110042;

    public static final int num_42 = 0x7f110043;

    public static final int num_43 = 0x7f110044;

    public static final int num_44 = 0x7f110045;

    public static final int num_45 = 0x7f110046;

    public static final int num_46 = 0x7f110047;

    public static final int num_47 = 0x7f110048;

    public static final int num_48 = 0x7f110049;

    public static final int num_49 = 0x7f11004a;

    public static final int num_5 = 0x7f11004b;

    public static final int num_50 = 0x7f11004c;

    public static final int num_500 = 0x7f11004d;

    public static final int num_5000 = 0x7f11004e;

    public static final int num_51 = 0x7f11004f;

    public static final int num_52 = 0x7f110050;

    public static final int num_53 = 0x7f110051;

    public static final int num_54 = 0x7f110052;

    public static final int num_55 = 0x7f110053;

    public static final int num_56 = 0x7f110054;

    public static final int num_57 = 0x7f110055;

    public static final int num_58 = 0x7f110056;

    public static final int num_59 = 0x7f110057;

    public static final int num_6 = 0x7f110058;

    public static final int num_60 = 0x7f110059;

    public static final int num_600 = 0x7f11005a;

    public static final int num_6000 = 0x7f11005b;

    public static final int num_61 = 0x7f11005c;

    public static final int num_62 = 0x7f11005d;

    public static final int num_63 = 0x7f11005e;

    public static final int num_64 = 0x7f11005f;

    public static final int num_65 = 0x7f110060;

    public static final int num_66 = 0x7f110061;

    public static final int num_67 = 0x7f110062;

    public static final int num_68 = 0x7f110063;

    public static final int num_69 = 0x7f110064;

    public static final int num_7 = 0x7f110065;

    public static final int num_70 = 0x7f110066;

    public static final int num_700 = 0x7f110067;

    public static final int num_7000 = 0x7f110068;

    public static final int num_71 = 0x7f110069;

    public static final int num_72 = 0x7f11006a;

    public static final int num_73 = 0x7f11006b;

    public static final int num_74 = 0x7f11006c;

    public static final int num_75 = 0x7f11006d;

    public static final int num_76 = 0x7f11006e;

    public static final int num_77 = 0x7f11006f;

    public static final int num_78 = 0x7f110070;

    public static final int num_79 = 0x7f110071;

    public static final int num_8 = 0x7f110072;

    public static final int num_80 = 0x7f110073;

    public static final int num_800 = 0x7f110074;

    public static final int num_8000 = 0x7f110075;

    public static final int num_81 = 0x7f110076;

    public static final int num_82 = 0x7f110077;

    public static final int num_83 = 0x7f110078;

    public static final int num_84 = 0x7f110079;

    public static final int num_85 = 0x7f11007a;

    public static final int num_86 = 0x7f11007b;

    public static final int num_87 = 0x7f11007c;

    public static final int num_88 = 0x7f11007d;

    public static final int num_89 = 0x7f11007e;

    public static final int num_9 = 0x7f11007f;

    public static final int num_90 = 0x7f110080;

    public static final int num_900 = 0x7f110081;

    public static final int num_9000 = 0x7f110082;

    public static final int num_91 = 0x7f110083;

    public static final int num_92 = 0x7f110084;

    public static final int num_93 = 0x7f110085;

    public static final int num_94 = 0x7f110086;

    public static final int num_95 = 0x7f110087;

    public static final int num_96 = 0x7f110088;

    public static final int num_97 = 0x7f110089;

    public static final int num_98 = 0x7f11008a;

    public static final int num_99 = 0x7f11008b;

    public static final int remain = 0x7f11008c;

    public static final int start = 0x7f11008d;

    public static final int success = 0x7f11008e;

    private raw() {}
  }
}
