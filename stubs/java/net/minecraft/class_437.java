// Stand-in for the game's screen: draws its visible widgets, clicks the one under the mouse, closes
// on Escape.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.lwjgl.glfw.GLFW;

public class class_437 {
	protected final class_2561 field_22785;
	protected final class_327 field_22793 = new class_327();
	protected class_310 field_22787;
	protected int field_22789, field_22790;
	private final List<class_339> widgets = new ArrayList<>();

	protected class_437(class_2561 title) { this.field_22785 = title; }

	protected void method_25426() {}
	protected <T extends class_339> T method_37063(T widget) { widgets.add(widget); return widget; }
	public void method_25419() { field_22787.method_1507(null); }

	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		widgets.stream().filter(w -> w.field_22764).forEach(System.out::println);
	}

	void init(class_310 client, int width, int height) {
		field_22787 = client;
		field_22789 = width;
		field_22790 = height;
		widgets.clear();
		method_25426();
	}

	void keyPressed(int key) {
		// Escape always closes here; the game's screen first checks shouldCloseOnEsc, which a
		// screen may turn off.
		if (key == GLFW.GLFW_KEY_ESCAPE) method_25419();
	}

	void click(double mouseX, double mouseY) {
		widgets.stream().filter(w -> w.field_22764 && w.isMouseOver(mouseX, mouseY)).findFirst().ifPresent(w -> w.onClick(mouseX));
	}
}
