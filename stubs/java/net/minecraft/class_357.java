// Stand-in for the game's slider: a value in 0..1, set from the click's x; a change calls
// method_25344 and then method_25346.
package net.minecraft;

import java.util.Locale;

public abstract class class_357 extends class_339 {
	protected double field_22753;

	protected class_357(int x, int y, int width, int height, class_2561 message, double value) {
		super(x, y, width, height, message);
		this.field_22753 = value;
	}

	protected abstract void method_25346();
	protected abstract void method_25344();

	protected void method_25347(double value) {
		double old = field_22753;
		field_22753 = Math.max(0.0, Math.min(1.0, value));
		if (field_22753 != old) {
			method_25344();
			method_25346();
		}
	}

	@Override
	void onClick(double mouseX) { method_25347((mouseX - x) / width); }

	@Override
	public String toString() { return super.toString() + String.format(Locale.ROOT, " value %.3f", field_22753); }
}
