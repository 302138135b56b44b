/*
 * Holds int constants that name boolean resources, such as a layout-direction flag and text
 * all-caps flags, for Android resource calls that return each flag's true or false value.
 */
package com.quateno.babymaths;

/**
 * Each int is an id, not the flag itself. For example, is_ldrtl is always 0x7f050002, whatever
 * boolean it resolves to. The 19 ids run from 0x7f050000 up by one to 0x7f050012.
 */
public final class R$bool {

    public final static int abc_action_bar_embed_tabs=0x7f050000;

    public final static int abc_config_actionMenuItemAllCaps=0x7f050001;

    public final static int is_ldrtl=0x7f050002;

    public final static int m3_sys_typescale_body_large_text_all_caps=0x7f050003;

    public final static int m3_sys_typescale_body_medium_text_all_caps=0x7f050004;

    public final static int m3_sys_typescale_body_small_text_all_caps=0x7f050005;

    public final static int m3_sys_typescale_display_large_text_all_caps=0x7f050006;

    public final static int m3_sys_typescale_display_medium_text_all_caps=0x7f050007;

    public final static int m3_sys_typescale_display_small_text_all_caps=0x7f050008;

    public final static int m3_sys_typescale_headline_large_text_all_caps=0x7f050009;

    public final static int m3_sys_typescale_headline_medium_text_all_caps=0x7f05000a;

    public final static int m3_sys_typescale_headline_small_text_all_caps=0x7f05000b;

    public final static int m3_sys_typescale_label_large_text_all_caps=0x7f05000c;

    public final static int m3_sys_typescale_label_medium_text_all_caps=0x7f05000d;

    public final static int m3_sys_typescale_label_small_text_all_caps=0x7f05000e;

    public final static int m3_sys_typescale_title_large_text_all_caps=0x7f05000f;

    public final static int m3_sys_typescale_title_medium_text_all_caps=0x7f050010;

    public final static int m3_sys_typescale_title_small_text_all_caps=0x7f050011;

    /**
     * As the last entry, this holds 0x7f050012, which is 0x7f050000 plus 18.
     */
    public final static int mtrl_btn_textappearance_all_caps=0x7f050012;

    /**
     * Private constructor to prevent instantiation of this static utility class.
     */
    private R$bool() {
    }

}
