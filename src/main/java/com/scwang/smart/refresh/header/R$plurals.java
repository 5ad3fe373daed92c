package com.scwang.smart.refresh.header;

/**
 * Holds the only plural id here, 0x7F110000 (2131820544). Look it up with a quantity, not as a
 * plain string.
 */
@SuppressWarnings("ALL")
public final class R$plurals {

    public static int mtrl_badge_content_description = 2131820544;

    private R$plurals() {
    }
}
