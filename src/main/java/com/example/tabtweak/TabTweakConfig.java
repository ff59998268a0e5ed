/*
 * Holds the tab placement settings, persists them as pretty-printed JSON in the loader's config
 * directory, and turns them into offsets for a scaled window size. load parses and clamps the
 * file, normalize keeps each numeric field inside the range the config screen's sliders map onto,
 * and the two resolve methods pick corner, center or custom values by position.
 */
package com.example.tabtweak;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class TabTweakConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("tabtweak.json");

    public boolean enabled = true;
    public TabPosition position = TabPosition.TOP_RIGHT;

    public double cornerFraction = 0.32;

    public int offsetY = -4;

    public int bottomInset = 120;

    public double offsetXFraction = 0.32;

    /**
     * Falls back to defaults and writes them out when the file is missing, parses to null, or
     * can't be read or parsed; in the last case the unreadable file is overwritten.
     */
    public static TabTweakConfig load() {
        if (Files.exists(PATH)) {
            try (Reader reader = Files.newBufferedReader(PATH, StandardCharsets.UTF_8)) {
                TabTweakConfig cfg = GSON.fromJson(reader, TabTweakConfig.class);
                // Gson returns null when the file holds no JSON value, such as an empty file; that
                // case falls through to the defaults.
                if (cfg != null) {
                    cfg.normalize();
                    return cfg;
                }
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
            }
        }

        TabTweakConfig cfg = new TabTweakConfig();
        cfg.save();
        return cfg;
    }

    public void save() {
        try {
            // Creates the config directory first so the first save on a fresh install can open the
            // file; an IOException is only printed, so callers can't tell a save failed.
            Files.createDirectories(PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(PATH, StandardCharsets.UTF_8)) {
                GSON.toJson(this, writer);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ranges match the slider mappings in TabTweakConfigScreen, e.g. bottomInset 500 becomes 400
     * and cornerFraction 0.01 becomes 0.05; a null position, as from an explicit null in the file,
     * becomes TOP_RIGHT so the switches below don't throw.
     */
    public void normalize() {
        if (position == null) {
            position = TabPosition.TOP_RIGHT;
        }
        cornerFraction = clamp(cornerFraction, 0.05, 0.55);
        bottomInset = (int) clamp(bottomInset, 20, 400);
        offsetXFraction = clamp(offsetXFraction, -1, 1);
        offsetY = (int) clamp(offsetY, -200, 400);
    }

    /**
     * Side positions move by cornerFraction of the width: with width 400 and 0.32, right gives 128
     * and left -128; center gives 0 and CUSTOM uses the signed offsetXFraction.
     */
    public float resolveOffsetX(int scaledWindowWidth) {
        return switch (position) {
            case TOP_LEFT, BOTTOM_LEFT -> (float) (-scaledWindowWidth * cornerFraction);
            case TOP_CENTER, BOTTOM_CENTER -> 0f;
            case TOP_RIGHT, BOTTOM_RIGHT -> (float) (scaledWindowWidth * cornerFraction);
            case CUSTOM -> (float) (scaledWindowWidth * offsetXFraction);
        };
    }

    /**
     * Bottom positions count back from the height, e.g. 240 - 120 = 120; top positions and CUSTOM
     * use offsetY unchanged.
     */
    public float resolveOffsetY(int scaledWindowHeight) {
        return switch (position) {
            case TOP_LEFT, TOP_CENTER, TOP_RIGHT -> offsetY;
            case BOTTOM_LEFT, BOTTOM_CENTER, BOTTOM_RIGHT -> scaledWindowHeight - bottomInset;
            case CUSTOM -> offsetY;
        };
    }

    private static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }
}
