// Stand-in for the game client: a 480x270 window, one player, key bindings, ticks, screens and the
// player list. One command a line on standard input (press tab|f10|escape, click X Y, modmenu, leave),
// then one tick and one printed frame. End of input ends the game.
package net.minecraft;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Map;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import org.lwjgl.glfw.GLFW;

public class class_310 {
	private static final Map<String, Integer> KEYS = Map.of("tab", GLFW.GLFW_KEY_TAB, "f10", GLFW.GLFW_KEY_F10, "escape", GLFW.GLFW_KEY_ESCAPE);
	private static class_310 instance;
	public final class_315 field_1690 = new class_315();
	public class_746 field_1724 = new class_746();
	public class_437 field_1755;
	private final class_1041 window = new class_1041();
	private final class_355 playerList = new class_355();

	public class_310() { instance = this; }

	public static class_310 method_1551() { return instance; }
	public class_1041 method_22683() { return window; }

	public void method_1507(class_437 screen) {
		field_1755 = screen;
		if (screen != null) screen.init(this, window.width, window.height);
	}

	public void run(BufferedReader input) throws IOException {
		for (String line; (line = input.readLine()) != null; ) {
			String[] words = line.trim().split("\\s+");
			switch (words[0]) {
				case "press" -> press(KEYS.getOrDefault(words[1], GLFW.GLFW_KEY_UNKNOWN));
				case "click" -> {
					if (field_1755 != null) field_1755.click(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
				}
				// Mod Menu's config button for the mod: its screen, over the current one.
				case "modmenu" -> FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)
						.forEach(api -> method_1507(api.getModConfigScreenFactory().create(field_1755)));
				case "leave" -> field_1724 = null;
				default -> System.out.println("unknown command: " + line);
			}
			ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this));
			render();
		}
	}

	private void press(int key) {
		if (field_1755 != null) {
			field_1755.keyPressed(key);
		} else {
			class_304.onKey(key, true);
			class_304.onKey(key, false);
		}
	}

	private void render() {
		System.out.println("frame");
		class_332 context = new class_332();
		if (field_1724 != null && field_1690.field_1907.method_1434()) playerList.method_1919(context, window.width, new class_269(), null);
		if (field_1755 != null) field_1755.method_25394(context, 0, 0, 0f);
	}
}
