// Stand-in for the game's key binding: counts presses and knows whether its key is down. The client
// sends key events to the bindings in ALL.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
	public static final List<class_304> ALL = new ArrayList<>();
	public final String translationKey;
	public final int code;
	public final class_11900 category;
	private boolean pressed;
	private int timesPressed;

	public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
		this.translationKey = translationKey;
		this.code = code;
		this.category = category;
	}

	public boolean method_1436() {
		if (timesPressed == 0) return false;
		timesPressed--;
		return true;
	}

	public boolean method_1434() { return pressed; }

	static void onKey(int code, boolean down) {
		for (class_304 binding : ALL) {
			if (binding.code != code) continue;
			binding.pressed = down;
			if (down) binding.timesPressed++;
		}
	}

	public record class_11900(class_2960 id) {
		public static class_11900 method_74698(class_2960 id) { return new class_11900(id); }
	}
}
