/*
 * Loads the shared config at client start, registers two key bindings defaulting to Tab and F10
 * under one category, and polls both at the end of every client tick. The first flips and saves
 * the enabled flag and reports its new state; the second opens TabTweakConfigScreen over the
 * current screen.
 */
package com.example.tabtweak;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

public class TabTweakClient implements ClientModInitializer {
    public static final String MOD_ID = "tabtweak";

    /**
     * Single instance shared with TabTweakConfigScreen and read by the tick handler; it stays null
     * until onInitializeClient runs.
     */
    public static TabTweakConfig CONFIG;

    private static class_304 toggleKey;
    private static class_304 openConfigKey;

    @Override
    public void onInitializeClient() {
        // Loaded before the tick handler is registered, since onEndTick dereferences CONFIG.
        CONFIG = TabTweakConfig.load();

        class_304.class_11900 category = class_304.class_11900.method_74698(class_2960.method_60655(MOD_ID, "main"));

        toggleKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.tabtweak.toggle",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_TAB,
                category
        ));

        openConfigKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.tabtweak.config",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_F10,
                category
        ));

        ClientTickEvents.END_CLIENT_TICK.register(TabTweakClient::onEndTick);
    }

    private static void onEndTick(class_310 client) {
        // Each true result from method_1436 flips the flag once, so two queued presses in one tick
        // leave it unchanged; every flip is written to disk at once.
        while (toggleKey.method_1436()) {
            CONFIG.enabled = !CONFIG.enabled;
            CONFIG.save();
            if (client.field_1724 != null) {
                // The message text and its formatting both follow the new enabled value, and the
                // message is skipped while client.field_1724 is null.
                client.field_1724.method_7353(class_2561.method_43470(CONFIG.enabled ? "Таб включен" : "Таб выключен").method_27692(CONFIG.enabled ? class_124.field_1060 : class_124.field_1061), true);
            }
        }

        while (openConfigKey.method_1436()) {
            client.method_1507(new TabTweakConfigScreen(client.field_1755));
        }
    }
}
