/*
 * Maps names of string resources to fixed integer identifiers that other code passes wherever a
 * string resource ID is expected. Some fields get their value at declaration and others are blank
 * finals that the static initializer assigns. All of them are fixed once the class is initialized,
 * and the class is never instantiated.
 */
package androidx.appcompat;

public final class R$string {

    /**
     * Initialized with a constant expression, so javac copies the value into calling code, and
     * changing it means recompiling those callers.
     */
    public final static int search_menu_title = 0x7f12010e;
    
    
    public final static int abc_action_bar_home_description = 0x7f120000;
    
    
    /**
     * A blank final like this is not a compile-time constant, so callers read it at run time, and
     * the static block must assign it exactly once.
     */
    public final static int abc_action_bar_up_description;
    static {
        abc_action_bar_up_description = 0x7f120001;
        abc_activity_chooser_view_see_all = 0x7f120004;
        abc_capital_off = 0x7f120006;
        abc_capital_on = 0x7f120007;
        abc_menu_alt_shortcut_label = 0x7f120008;
        abc_menu_ctrl_shortcut_label = 0x7f120009;
        abc_menu_delete_shortcut_label = 0x7f12000a;
        abc_menu_enter_shortcut_label = 0x7f12000b;
        abc_menu_function_shortcut_label = 0x7f12000c;
        abc_menu_meta_shortcut_label = 0x7f12000d;
        abc_menu_shift_shortcut_label = 0x7f12000e;
        abc_menu_space_shortcut_label = 0x7f12000f;
        abc_menu_sym_shortcut_label = 0x7f120010;
        abc_prepend_shortcut_label = 0x7f120011;
        abc_searchview_description_search = 0x7f120015;
    }

    
    public final static int abc_action_menu_overflow_description = 0x7f120002;
    
    
    public final static int abc_action_mode_done = 0x7f120003;
    
    
    /**
     * Declared after the static block that assigns it, which Java allows because that block only
     * assigns the field by simple name and never reads it.
     */
    public final static int abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application = 0x7f120005;
    public static final int abc_capital_off;
    public static final int abc_capital_on;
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
    
    public static final int abc_search_hint = 0x7f120012;
    public static final int abc_searchview_description_clear = 0x7f120013;
    public static final int abc_searchview_description_query = 0x7f120014;
    public static final int abc_searchview_description_search;
    public static final int abc_searchview_description_submit = 0x7f120016;
    public static final int abc_searchview_description_voice = 0x7f120017;
    
    
    public static final int abc_shareactionprovider_share_with = 0x7f120018;
    public static final int abc_shareactionprovider_share_with_application = 0x7f120019;
    
    
    public static final int abc_toolbar_collapse_description = 0x7f12001a;

    /**
     * The private constructor stops instantiation, so the class serves only as a holder for its
     * static fields.
     */
    private R$string() {}
}
