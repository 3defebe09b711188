/*
 * Holds the int identifier of the single plurals resource, a constant.
 */
package com.dravorio.app.library;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 0x7f100000;

    private R$plurals() {
    }
}
