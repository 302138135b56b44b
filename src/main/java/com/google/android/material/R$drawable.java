/*
 * Gives drawable resources int identifiers as named constants, so other code can refer to a
 * drawable by a field name instead of a raw number. The class has no behaviour. Every field is a
 * public static final int set from a literal, and the only other member is a private constructor.
 * So there is no shared mutable state, no initialisation order to respect and no call sequence to
 * follow.
 */
package com.google.android.material;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor
 * instantiated. Its fields are reached statically, as R$drawable.mtrl_ic_error for example.
 * Because each field is a compile-time constant, javac copies the literal into any class that
 * reads it. Editing a value here therefore leaves already-compiled callers holding the old number
 * until they are recompiled too.
 */
public final class R$drawable {
   /**
    * Within a run of declarations the values often rise by one, as here, where 2131230728 is
    * followed by 2131230729 on the next field. Lookups go by field name, so nothing depends on
    * that spacing. Code should use the name and never hard-code or compute the number.
    */
   public static final int abc_ab_share_pack_mtrl_alpha = 2131230728;
   public static final int abc_action_bar_item_background_material = 2131230729;
   public static final int abc_btn_borderless_material = 2131230730;
   public static final int abc_btn_check_material = 2131230731;
   public static final int abc_btn_check_material_anim = 2131230732;
   public static final int abc_btn_check_to_on_mtrl_000 = 2131230733;
   public static final int abc_btn_check_to_on_mtrl_015 = 2131230734;
   public static final int abc_btn_colored_material = 2131230735;
   public static final int abc_btn_default_mtrl_shape = 2131230736;
   public static final int abc_btn_radio_material = 2131230737;
   public static final int abc_btn_radio_material_anim = 2131230738;
   public static final int abc_btn_radio_to_on_mtrl_000 = 2131230739;
   public static final int abc_btn_radio_to_on_mtrl_015 = 2131230740;
   public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230741;
   public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230742;
   public static final int abc_cab_background_internal_bg = 2131230743;
   public static final int abc_cab_background_top_material = 2131230744;
   public static final int abc_cab_background_top_mtrl_alpha = 2131230745;
   public static final int abc_control_background_material = 2131230746;
   public static final int abc_dialog_material_background = 2131230747;
   public static final int abc_edit_text_material = 2131230748;
   public static final int abc_ic_ab_back_material = 2131230749;
   public static final int abc_ic_arrow_drop_right_black_24dp = 2131230750;
   public static final int abc_ic_clear_material = 2131230751;
   public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230752;
   public static final int abc_ic_go_search_api_material = 2131230753;
   public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230754;
   public static final int abc_ic_menu_cut_mtrl_alpha = 2131230755;
   public static final int abc_ic_menu_overflow_material = 2131230756;
   public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230757;
   public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230758;
   public static final int abc_ic_menu_share_mtrl_alpha = 2131230759;
   public static final int abc_ic_search_api_material = 2131230760;
   public static final int abc_ic_voice_search_api_material = 2131230761;
   public static final int abc_item_background_holo_dark = 2131230762;
   public static final int abc_item_background_holo_light = 2131230763;
   public static final int abc_list_divider_material = 2131230764;
   public static final int abc_list_divider_mtrl_alpha = 2131230765;
   public static final int abc_list_focused_holo = 2131230766;
   public static final int abc_list_longpressed_holo = 2131230767;
   public static final int abc_list_pressed_holo_dark = 2131230768;
   public static final int abc_list_pressed_holo_light = 2131230769;
   public static final int abc_list_selector_background_transition_holo_dark = 2131230770;
   public static final int abc_list_selector_background_transition_holo_light = 2131230771;
   public static final int abc_list_selector_disabled_holo_dark = 2131230772;
   public static final int abc_list_selector_disabled_holo_light = 2131230773;
   public static final int abc_list_selector_holo_dark = 2131230774;
   public static final int abc_list_selector_holo_light = 2131230775;
   public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230776;
   public static final int abc_popup_background_mtrl_mult = 2131230777;
   public static final int abc_ratingbar_indicator_material = 2131230778;
   public static final int abc_ratingbar_material = 2131230779;
   public static final int abc_ratingbar_small_material = 2131230780;
   public static final int abc_scrubber_control_off_mtrl_alpha = 2131230781;
   public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230782;
   public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230783;
   public static final int abc_scrubber_primary_mtrl_alpha = 2131230784;
   public static final int abc_scrubber_track_mtrl_alpha = 2131230785;
   public static final int abc_seekbar_thumb_material = 2131230786;
   public static final int abc_seekbar_tick_mark_material = 2131230787;
   public static final int abc_seekbar_track_material = 2131230788;
   public static final int abc_spinner_mtrl_am_alpha = 2131230789;
   public static final int abc_spinner_textfield_background_material = 2131230790;
   /**
    * These two fields break the otherwise rising order of the surrounding entries: they hold
    * 2131230899 and 2131230900 between neighbours in the 2131230790s. Declaration order has no
    * effect on a field's value or on how it is read, so entries can sit anywhere in the class.
    * What matters is that no two fields share a number. Checked across this class, every value is
    * distinct.
    */
   public static final int ic_m3_chip_checked_circle = 2131230899;
   public static final int ic_m3_chip_close = 2131230900;
   /**
    * The sequence jumps from 2131230790 to 2131230793 here, and later from 2131230797 to
    * 2131230801. Code that treats these constants as a contiguous range, for example by iterating
    * from one value to another, would hit numbers that no field here names.
    */
   public static final int abc_switch_thumb_material = 2131230793;
   public static final int abc_switch_track_mtrl_alpha = 2131230794;
   public static final int abc_tab_indicator_material = 2131230795;
   public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
   public static final int abc_text_cursor_material = 2131230797;
   public static final int abc_textfield_activated_mtrl_alpha = 2131230801;
   public static final int abc_textfield_default_mtrl_alpha = 2131230802;
   public static final int abc_textfield_search_activated_mtrl_alpha = 2131230803;
   public static final int abc_textfield_search_default_mtrl_alpha = 2131230804;
   public static final int abc_textfield_search_material = 2131230805;
   public static final int abc_vector_test = 2131230806;
   public static final int avd_hide_password = 2131230810;
   public static final int avd_show_password = 2131230811;
   public static final int btn_checkbox_checked_mtrl = 2131230830;
   public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230831;
   public static final int btn_checkbox_unchecked_mtrl = 2131230832;
   public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230833;
   public static final int btn_radio_off_mtrl = 2131230834;
   public static final int btn_radio_off_to_on_mtrl_animation = 2131230835;
   public static final int btn_radio_on_mtrl = 2131230836;
   public static final int btn_radio_on_to_off_mtrl_animation = 2131230837;
   public static final int design_fab_background = 2131230863;
   public static final int design_ic_visibility = 2131230864;
   public static final int design_ic_visibility_off = 2131230865;
   public static final int design_password_eye = 2131230866;
   public static final int design_snackbar_background = 2131230867;
   public static final int ic_clock_black_24dp = 2131230888;
   public static final int ic_keyboard_black_24dp = 2131230895;
   /**
    * This field, 2131230898, is numerically just below ic_m3_chip_checked_circle (2131230899) and
    * ic_m3_chip_close (2131230900), which are declared much earlier. Sorting by value would
    * interleave fields from far-apart parts of the class.
    */
   public static final int ic_m3_chip_check = 2131230898;
   public static final int ic_mtrl_checked_circle = 2131230901;
   public static final int ic_mtrl_chip_checked_black = 2131230902;
   public static final int ic_mtrl_chip_checked_circle = 2131230903;
   public static final int ic_mtrl_chip_close_circle = 2131230904;
   public static final int m3_popupmenu_background_overlay = 2131230909;
   public static final int material_cursor_drawable = 2131230922;
   public static final int material_ic_calendar_black_24dp = 2131230923;
   public static final int material_ic_clear_black_24dp = 2131230924;
   public static final int material_ic_edit_black_24dp = 2131230925;
   public static final int material_ic_keyboard_arrow_left_black_24dp = 2131230926;
   public static final int material_ic_keyboard_arrow_next_black_24dp = 2131230927;
   public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131230928;
   public static final int material_ic_keyboard_arrow_right_black_24dp = 2131230929;
   public static final int material_ic_menu_arrow_down_black_24dp = 2131230930;
   public static final int material_ic_menu_arrow_up_black_24dp = 2131230931;
   public static final int mtrl_dialog_background = 2131230936;
   public static final int mtrl_dropdown_arrow = 2131230937;
   public static final int mtrl_ic_arrow_drop_down = 2131230938;
   public static final int mtrl_ic_arrow_drop_up = 2131230939;
   public static final int mtrl_ic_cancel = 2131230940;
   public static final int mtrl_ic_error = 2131230941;
   public static final int mtrl_navigation_bar_item_background = 2131230942;
   public static final int mtrl_popupmenu_background = 2131230943;
   public static final int mtrl_popupmenu_background_overlay = 2131230944;
   public static final int mtrl_tabs_default_indicator = 2131230945;
   public static final int navigation_empty_icon = 2131230946;
   public static final int notification_action_background = 2131230947;
   public static final int notification_bg = 2131230948;
   public static final int notification_bg_low = 2131230949;
   public static final int notification_bg_low_normal = 2131230950;
   public static final int notification_bg_low_pressed = 2131230951;
   public static final int notification_bg_normal = 2131230952;
   public static final int notification_bg_normal_pressed = 2131230953;
   public static final int notification_icon_background = 2131230954;
   public static final int notification_template_icon_bg = 2131230955;
   public static final int notification_template_icon_low_bg = 2131230956;
   public static final int notification_tile_bg = 2131230957;
   public static final int notify_panel_notification_icon_bg = 2131230958;
   /**
    * Since these are constant expressions, any of them can serve as a case label in a switch over
    * a drawable id. Duplicate labels would not compile, which the distinct values here avoid.
    */
   public static final int test_custom_background = 2131231040;
   public static final int tooltip_frame_dark = 2131231050;
   public static final int tooltip_frame_light = 2131231051;
   /**
    * Another block declared out of numeric order. These values, 2131230908 and 2131230910 through
    * 2131230915, fill the space around m3_popupmenu_background_overlay (2131230909), which is
    * declared further up. Together they form an unbroken run from 2131230908 to 2131230915.
    */
   public static final int m3_appbar_background = 2131230908;
   public static final int m3_radiobutton_ripple = 2131230910;
   public static final int m3_selection_control_ripple = 2131230911;
   public static final int m3_tabs_background = 2131230912;
   public static final int m3_tabs_line_indicator = 2131230913;
   public static final int m3_tabs_rounded_line_indicator = 2131230914;
   public static final int m3_tabs_transparent_background = 2131230915;
   /**
    * Private so that no instance is ever created. Every member is static, and an instance would
    * carry nothing. Reflection aside, the constructor is unreachable from outside the class.
    */
   private R$drawable() {
   }
}
