/*
 * Holds the int identifier of the single navigation resource, nav_main.
 */
package com.dravorio.app.library;

public final class R$navigation {
    public static final int nav_main = 0x7f0f0000;

    private R$navigation() {
    }
}
