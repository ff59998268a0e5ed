// Stand-in for the game's options: the player-list key, on Tab.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_315 {
	public final class_304 field_1907 = new class_304("key.playerlist", class_3675.class_307.field_1668, GLFW.GLFW_KEY_TAB,
			class_304.class_11900.method_74698(class_2960.method_60655("minecraft", "multiplayer")));

	class_315() { class_304.ALL.add(field_1907); }
}
