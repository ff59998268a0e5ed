// Stand-in for the game's player list: the player's name, centred at the top.
package net.minecraft;

public class class_355 {
	public void method_1919(class_332 context, int scaledWindowWidth, class_269 scoreboard, class_266 objective) {
		String name = class_310.method_1551().field_1724.name;
		context.method_27534(new class_327(), class_2561.method_43470(name), scaledWindowWidth / 2, 10, 0xFFFFFF);
	}
}
