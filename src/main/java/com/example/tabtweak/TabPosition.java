/*
 * Lists six fixed spots for the player list plus CUSTOM, gives each a translated name, and sorts
 * them into top, bottom, left and right groups; the centres fall outside left and right, and
 * CUSTOM outside all four.
 */
package com.example.tabtweak;

import java.util.Locale;

import net.minecraft.class_2561;

public enum TabPosition {
    TOP_LEFT,
    TOP_CENTER,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_CENTER,
    BOTTOM_RIGHT,
    CUSTOM;

    public class_2561 getDisplayName() {
        // TOP_LEFT gives the key tabtweak.position.top_left; Locale.ROOT keeps the lower-casing
        // the same under any system locale.
        return class_2561.method_43471("tabtweak.position." + name().toLowerCase(Locale.ROOT));
    }

    public boolean isTop() {
        return this == TOP_LEFT || this == TOP_CENTER || this == TOP_RIGHT;
    }

    public boolean isBottom() {
        return this == BOTTOM_LEFT || this == BOTTOM_CENTER || this == BOTTOM_RIGHT;
    }

    public boolean isLeft() {
        return this == TOP_LEFT || this == BOTTOM_LEFT;
    }

    public boolean isRight() {
        return this == TOP_RIGHT || this == BOTTOM_RIGHT;
    }
}
