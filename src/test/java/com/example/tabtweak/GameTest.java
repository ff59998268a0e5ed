/*
 * Runs the whole mod end to end: each test may seed tabtweak.json in a temporary game folder,
 * starts StandInLoader on that folder in a separate JVM, feeds it one command per line, then
 * checks the printed frames and the file the mod saved. config builds a whole expected file from
 * the three fields the tests vary.
 */
package com.example.tabtweak;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each test starts the game stand-in with the mod, as the README's start command does. */
class GameTest {
    /**
     * The game draws the name centred at 240,10, so the default TOP_RIGHT with corner fraction
     * 0.32 lands at 240 + 0.32 × 480 = 393.6 and 10 - 4 = 6.
     */
    static final String PLAYER = "text \"Player\" centred at ";
    static final String TITLE = "text \"Tab Tweak Settings\" centred at 240.0,18.0";

    @TempDir
    Path gameDir;

    /** Split at each frame: [k] holds frame k, then what the tick of command k + 1 printed. */
    String[] play(String... commands) throws Exception {
        Process game = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", "target/classes:target/lib/*",
                "net.fabricmc.loader.standin.StandInLoader", gameDir.toString()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Closing standard input ends the game's command loop, so the process exits after the last
        // command.
        try (OutputStream in = game.getOutputStream()) {
            in.write(String.join("\n", commands).concat("\n").getBytes(StandardCharsets.UTF_8));
        }
        // Output is drained before waitFor, so a full pipe cannot stall the game; errors go
        // straight to the test's own stderr.
        String out = new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, game.waitFor(), out);
        // The -1 limit keeps a trailing empty piece, so n commands give n + 1 parts; e.g.
        // play("press tab", "press tab") puts the start text and the first toggle message in [0],
        // and frame 1 and the second message in [1].
        return out.split("frame\n", -1);
    }

    Path file() throws Exception {
        return Files.createDirectories(gameDir.resolve("config")).resolve("tabtweak.json");
    }

    JsonObject saved() throws Exception {
        return JsonParser.parseString(Files.readString(file())).getAsJsonObject();
    }

    static JsonObject config(String position, int bottomInset, double offsetXFraction) {
        return JsonParser.parseString("{enabled: true, position: " + position + ", cornerFraction: 0.32, offsetY: -4, bottomInset: "
                + bottomInset + ", offsetXFraction: " + offsetXFraction + "}").getAsJsonObject();
    }

    @Test
    void startRegistersTheKeysAndReadsOrWritesTheConfig() throws Exception {
        Files.writeString(file(), "null");
        String start = play()[0];
        // 258 and 299 are GLFW's Tab and F10 codes.
        assertTrue(start.contains("key \"Toggle player list\" on 258 in \"Tab Tweak\"\nkey \"Tab Tweak settings\" on 299 in \"Tab Tweak\""), start);
        assertEquals(config("TOP_RIGHT", 120, 0.32), saved());
        Files.writeString(file(), "{");
        play();
        assertEquals(config("TOP_RIGHT", 120, 0.32), saved());
        Files.writeString(file(), "{cornerFraction: 5, offsetY: -999, position: NOWHERE}");
        // The unknown position ends up on the right, cornerFraction clamps to 0.55 (240 + 264 =
        // 504) and offsetY clamps to -200 (10 - 200 = -190).
        assertTrue(play("press escape")[1].contains(PLAYER + "504.0,-190.0"));
    }

    @Test
    void tabTogglesAndSavesAndShowsTheMessageOnlyWithAPlayer() throws Exception {
        String[] out = play("press tab", "press tab", "leave", "press tab");
        // After leave, the fourth press still toggles and saves (enabled ends false) but prints no
        // message.
        assertTrue(out[0].endsWith("actionbar \"Таб выключен\" red\n") && out[1].endsWith("actionbar \"Таб включен\" green\n"));
        assertFalse(out[3].contains("actionbar"));
        assertFalse(saved().get("enabled").getAsBoolean());
    }

    @Test
    void playerListIsShownWhileEnabledOnly() throws Exception {
        String[] out = play("press escape", "press tab", "press tab");
        assertTrue(out[1].contains(PLAYER + "393.6,6.0") && out[3].contains(PLAYER + "393.6,6.0"));
        assertFalse(out[2].contains(PLAYER));
    }

    @Test
    void onlyThePlayerListIsMoved() throws Exception {
        String out = play("press f10")[1];
        assertTrue(out.contains(PLAYER + "393.6,6.0") && out.contains(TITLE), out);
    }

    @Test
    void f10OpensTheSettingsAndDoneOrEscapeReturns() throws Exception {
        String[] out = play("press f10", "click 240 250", "press f10", "press escape");
        assertTrue(out[1].contains(TITLE) && out[3].contains(TITLE));
        assertFalse(out[2].contains(TITLE) || out[4].contains(TITLE));
    }

    @Test
    void settingsScreenShowsThePositionsSlidersAndSavesEachClick() throws Exception {
        String[] out = play("press f10", "click 80 80", "click 240 165", "click 80 100", "click 310 140");
        assertTrue(out[1].contains("text \"Current position: Top right\" centred at 240.0,34.0 #A0A0A0"));
        assertEquals(10, out[1].lines().filter(line -> line.startsWith("widget")).count(), out[1]);
        // 0.540 is (0.32 - 0.05) / (0.55 - 0.05); a click at x 240 on the 280-wide slider at x 100
        // sets 0.5, which maps 20..400 to 210, and x 310 sets 0.75, which maps -1..1 to 0.5.
        assertTrue(out[1].contains("widget \"Corner offset: 0.32\" at 100,136 280x20 value 0.540\nwidget \"Offset Y: -4\" at 100,160"));
        assertTrue(out[2].contains("widget \"Bottom inset: 120\" at 100,160") && !out[2].contains("Offset Y"));
        assertTrue(out[3].contains("widget \"Bottom inset: 210\" at 100,160 280x20 value 0.500"));
        assertTrue(out[4].contains("Offset X: 0.32") && out[4].contains("Offset Y") && !out[4].contains("Corner"));
        assertTrue(out[5].contains("Offset X: 0.50"));
        assertEquals(config("CUSTOM", 210, 0.5), saved()); // saved at each click: the screen is still open
    }

    @Test
    void modMenuOpensTheScreenOverTheCurrentOne() throws Exception {
        String[] out = play("modmenu", "press escape", "press f10", "modmenu", "press escape");
        // Escape returns to whatever screen Mod Menu opened over: none at first, the settings
        // screen in frame 5.
        assertTrue(out[1].contains(TITLE) && !out[2].contains(TITLE) && out[5].contains(TITLE));
    }

    @Test
    void nextStartReadsWhatWasSaved() throws Exception {
        play("press tab", "press f10", "click 80 55");
        String[] out = play("press escape", "press tab");
        // The second run starts disabled and at TOP_LEFT from the saved file, so x is 240 - 153.6
        // = 86.4.
        assertFalse(out[1].contains(PLAYER));
        assertTrue(out[2].contains(PLAYER + "86.4,6.0"));
    }
}
