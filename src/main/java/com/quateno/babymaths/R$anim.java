/*
 * Holds int constants that name the animation resources of the app and its interface libraries,
 * one field per entry, for code to pass to Android resource and animation loading calls. Each
 * value is fixed at declaration, and nothing here reads or changes shared state, so no call order
 * applies.
 */
package com.quateno.babymaths;

/**
 * All members are static constants, so code reads them as R$anim.name. The ids rise by one in
 * declaration order: abc_fade_in is 0x7f010000, the next entry abc_fade_out is 0x7f010001, and so
 * on.
 */
public final class R$anim {

    /**
     * Entries are listed in alphabetical order of name, from abc_fade_in through
     * slide_out_from_left. Referring to a field rather than copying its literal keeps a caller
     * tied to the resource name instead of a bare number.
     */
    public final static int abc_fade_in=0x7f010000;

    public final static int abc_fade_out=0x7f010001;

    public final static int abc_grow_fade_in_from_bottom=0x7f010002;

    public final static int abc_popup_enter=0x7f010003;

    public final static int abc_popup_exit=0x7f010004;

    public final static int abc_shrink_fade_out_from_bottom=0x7f010005;

    public final static int abc_slide_in_bottom=0x7f010006;

    public final static int abc_slide_in_top=0x7f010007;

    public final static int abc_slide_out_bottom=0x7f010008;

    public final static int abc_slide_out_top=0x7f010009;

    public final static int abc_tooltip_enter=0x7f01000a;

    public final static int abc_tooltip_exit=0x7f01000b;

    public final static int add_bones=0x7f01000c;

    public final static int btn_checkbox_to_checked_box_inner_merged_animation=0x7f01000d;

    public final static int btn_checkbox_to_checked_box_outer_merged_animation=0x7f01000e;

    public final static int btn_checkbox_to_checked_icon_null_animation=0x7f01000f;

    public final static int btn_checkbox_to_unchecked_box_inner_merged_animation=0x7f010010;

    public final static int btn_checkbox_to_unchecked_check_path_merged_animation=0x7f010011;

    public final static int btn_checkbox_to_unchecked_icon_null_animation=0x7f010012;

    public final static int btn_radio_to_off_mtrl_dot_group_animation=0x7f010013;

    public final static int btn_radio_to_off_mtrl_ring_outer_animation=0x7f010014;

    public final static int btn_radio_to_off_mtrl_ring_outer_path_animation=0x7f010015;

    public final static int btn_radio_to_on_mtrl_dot_group_animation=0x7f010016;

    public final static int btn_radio_to_on_mtrl_ring_outer_animation=0x7f010017;

    public final static int btn_radio_to_on_mtrl_ring_outer_path_animation=0x7f010018;

    public final static int design_bottom_sheet_slide_in=0x7f010019;

    public final static int design_bottom_sheet_slide_out=0x7f01001a;

    public final static int design_snackbar_in=0x7f01001b;

    public final static int design_snackbar_out=0x7f01001c;

    public final static int fragment_fast_out_extra_slow_in=0x7f01001d;

    public final static int mtrl_bottom_sheet_slide_in=0x7f01001e;

    public final static int mtrl_bottom_sheet_slide_out=0x7f01001f;

    public final static int mtrl_card_lowers_interpolator=0x7f010020;

    /**
     * The same name also appears in R$animator with value 0x7f020020, while here it is 0x7f010021.
     * The enclosing class a caller uses therefore decides which of the two resources is meant.
     */
    public final static int nav_default_enter_anim=0x7f010021;

    public final static int nav_default_exit_anim=0x7f010022;

    public final static int nav_default_pop_enter_anim=0x7f010023;

    public final static int nav_default_pop_exit_anim=0x7f010024;

    public final static int slide_in_from_bottom=0x7f010025;

    public final static int slide_in_from_left=0x7f010026;

    public final static int slide_out_from_bottom=0x7f010027;

    /**
     * As the last entry, this holds 0x7f010028, the 41st id counting up from 0x7f010000.
     */
    public final static int slide_out_from_left=0x7f010028;

    /**
     * Private constructor to prevent instantiation of this static utility class.
     */
    private R$anim() {
    }

}
