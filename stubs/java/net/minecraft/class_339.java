// Stand-in for the game's widget: a labelled rectangle, hidden unless field_22764.
package net.minecraft;

import java.util.Locale;

public abstract class class_339 {
	final int x, y, width, height;
	private class_2561 message;
	public boolean field_22764 = true;

	class_339(int x, int y, int width, int height, class_2561 message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	public void method_25355(class_2561 message) { this.message = message; }

	/**
	 * Only the bounds are checked; the game's widget also requires it to be active and visible.
	 */
	boolean isMouseOver(double mouseX, double mouseY) {
		return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
	}

	abstract void onClick(double mouseX);

	@Override
	public String toString() { return String.format(Locale.ROOT, "widget %s at %d,%d %dx%d", message, x, y, width, height); }
}
