package com.quateno.babymaths;

/**
 * Array resource IDs, under type byte 0x03, with entries 0 to 3.
 */
public final class R$array {

    public final static int compare_symbol=0x7f030000;

    public final static int geometry4_shapes=0x7f030001;

    public final static int solid_geometry=0x7f030002;

    public final static int year_type=0x7f030003;

    /**
     * Private constructor to prevent instantiation of this static utility class.
     */
    private R$array() {
    }

}
