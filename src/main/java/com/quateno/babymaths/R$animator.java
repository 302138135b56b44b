/*
 * Holds int constants that name animator resources, such as fragment transition, state-list and
 * motion-spec entries, for lookup through Android resource calls. The values are fixed constants
 * with no shared state and no required call order.
 */
package com.quateno.babymaths;

/**
 * Every id here shares the high part 0x7f02, unlike the 0x7f01 used in R$anim, so no id in this
 * class equals one there. Within the class the ids rise by one: design_appbar_state_list_animator
 * is 0x7f020000 and design_fab_hide_motion_spec is 0x7f020001.
 */
public final class R$animator {

    public final static int design_appbar_state_list_animator=0x7f020000;

    public final static int design_fab_hide_motion_spec=0x7f020001;

    public final static int design_fab_show_motion_spec=0x7f020002;

    public final static int fragment_close_enter=0x7f020003;

    public final static int fragment_close_exit=0x7f020004;

    public final static int fragment_fade_enter=0x7f020005;

    public final static int fragment_fade_exit=0x7f020006;

    public final static int fragment_open_enter=0x7f020007;

    public final static int fragment_open_exit=0x7f020008;

    public final static int linear_indeterminate_line1_head_interpolator=0x7f020009;

    public final static int linear_indeterminate_line1_tail_interpolator=0x7f02000a;

    public final static int linear_indeterminate_line2_head_interpolator=0x7f02000b;

    public final static int linear_indeterminate_line2_tail_interpolator=0x7f02000c;

    public final static int m3_btn_elevated_btn_state_list_anim=0x7f02000d;

    public final static int m3_btn_state_list_anim=0x7f02000e;

    public final static int m3_card_elevated_state_list_anim=0x7f02000f;

    public final static int m3_card_state_list_anim=0x7f020010;

    public final static int m3_chip_state_list_anim=0x7f020011;

    public final static int m3_elevated_chip_state_list_anim=0x7f020012;

    public final static int mtrl_btn_state_list_anim=0x7f020013;

    public final static int mtrl_btn_unelevated_state_list_anim=0x7f020014;

    public final static int mtrl_card_state_list_anim=0x7f020015;

    public final static int mtrl_chip_state_list_anim=0x7f020016;

    public final static int mtrl_extended_fab_change_size_collapse_motion_spec=0x7f020017;

    public final static int mtrl_extended_fab_change_size_expand_motion_spec=0x7f020018;

    public final static int mtrl_extended_fab_hide_motion_spec=0x7f020019;

    public final static int mtrl_extended_fab_show_motion_spec=0x7f02001a;

    public final static int mtrl_extended_fab_state_list_animator=0x7f02001b;

    public final static int mtrl_fab_hide_motion_spec=0x7f02001c;

    public final static int mtrl_fab_show_motion_spec=0x7f02001d;

    public final static int mtrl_fab_transformation_sheet_collapse_spec=0x7f02001e;

    public final static int mtrl_fab_transformation_sheet_expand_spec=0x7f02001f;

    /**
     * This name is also a field of R$anim, where it is 0x7f010021. Because the two values differ,
     * qualifying the name with the right class matters.
     */
    public final static int nav_default_enter_anim=0x7f020020;

    public final static int nav_default_exit_anim=0x7f020021;

    public final static int nav_default_pop_enter_anim=0x7f020022;

    /**
     * As the last entry, this holds 0x7f020023, the 36th id counting from 0x7f020000.
     */
    public final static int nav_default_pop_exit_anim=0x7f020023;

    /**
     * Private constructor to prevent instantiation of this static utility class.
     */
    private R$animator() {
    }

}
