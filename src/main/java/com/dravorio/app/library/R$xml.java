/*
 * Lists int identifiers for nine XML resources, numbered consecutively from 0x7f150000 in
 * alphabetical order of the names.
 */
package com.dravorio.app.library;

public final class R$xml {
    public static final int bytedance_file_paths = 0x7f150000;
    public static final int file_paths = 0x7f150001;
    public static final int gdt_file_path = 0x7f150002;
    public static final int network_security_config = 0x7f150003;
    /**
     * Each standalone_badge variant follows its base name, and each one is one above the entry
     * before it, ending at 0x7f150008.
     */
    public static final int standalone_badge = 0x7f150004;
    public static final int standalone_badge_gravity_bottom_end = 0x7f150005;
    public static final int standalone_badge_gravity_bottom_start = 0x7f150006;
    public static final int standalone_badge_gravity_top_start = 0x7f150007;
    public static final int standalone_badge_offset = 0x7f150008;

    /**
     * Blocks instantiation, since the class holds only static constants.
     */
    private R$xml() {
    }
}
