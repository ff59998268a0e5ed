/*
 * Checks TabTweakConfig without the game: normalize clamps every numeric field and fills a null
 * position, and the offsets depend on the position's group.
 */
package com.example.tabtweak;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class TabTweakConfigTest {
    @Test
    void normalizeBringsEachFieldBackFromBothSidesAndFillsThePosition() {
        TabTweakConfig c = new TabTweakConfig();
        c.position = null;
        c.cornerFraction = 0;
        c.offsetXFraction = -5;
        c.offsetY = c.bottomInset = -1000;
        c.normalize();
        // Low then high values land on the range ends: cornerFraction 0.05..0.55, bottomInset
        // 20..400, offsetXFraction -1..1, offsetY -200..400.
        assertEquals(List.of(TabPosition.TOP_RIGHT, 0.05, 20, -1.0, -200),
                List.of(c.position, c.cornerFraction, c.bottomInset, c.offsetXFraction, c.offsetY));
        c.cornerFraction = c.offsetXFraction = 5;
        c.offsetY = c.bottomInset = 1000;
        c.normalize();
        assertEquals(List.of(0.55, 400, 1.0, 400), List.of(c.cornerFraction, c.bottomInset, c.offsetXFraction, c.offsetY));
    }

    @Test
    void offsetsFollowThePositionGroup() {
        TabTweakConfig c = new TabTweakConfig();
        c.offsetXFraction = -0.5;
        String offsets = "";
        for (TabPosition position : TabPosition.values()) {
            c.position = position;
            offsets += " " + c.resolveOffsetX(480) + "," + c.resolveOffsetY(270);
        }
        // With the defaults, side positions move ±0.32 × 480 = 153.6, bottom rows sit at 270 - 120
        // = 150, and CUSTOM uses -0.5 × 480 = -240 with offsetY.
        assertEquals(" -153.6,-4.0 0.0,-4.0 153.6,-4.0 -153.6,150.0 0.0,150.0 153.6,150.0 -240.0,-4.0", offsets);
    }

    @Test
    void positionGroupsLeaveCustomOutOfAll() {
        String groups = "";
        for (TabPosition p : TabPosition.values()) {
            groups += " " + (p.isTop() ? "T" : "") + (p.isBottom() ? "B" : "") + (p.isLeft() ? "L" : "") + (p.isRight() ? "R" : "");
        }
        assertEquals(" TL T TR BL B BR ", groups);
    }
}
