/*
 * Holds integer resource ID constants; the private constructor stops instantiation, so they are
 * only read statically.
 */
package androidx.fragment;

public final class R$id {
    public static final int fragment_container_view_tag = 2131296529;
    public static final int special_effects_controller_view_tag = 2131296896;
    public static final int visible_removing_fragment_view_tag = 2131297036;

    private R$id() {
    }
}
