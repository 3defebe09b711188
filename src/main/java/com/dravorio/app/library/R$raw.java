/*
 * Holds the int identifier of the single raw resource as a constant.
 */
package com.dravorio.app.library;

public final class R$raw {
    public static final int tone_cuver_sample = 0x7f110000;

    private R$raw() {
    }
}
