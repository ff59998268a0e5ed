// Stand-in for the game's draw context: a matrix stack; texts are printed at their position after it.
package net.minecraft;

import java.util.Locale;
import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class class_332 {
	private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

	public Matrix3x2fStack method_51448() { return matrices; }

	public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
		Vector2f at = matrices.transformPosition(centerX, y, new Vector2f());
		System.out.printf(Locale.ROOT, "text %s centred at %.1f,%.1f #%06X%n", text, at.x, at.y, color);
	}
}
