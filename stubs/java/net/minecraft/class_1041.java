// Stand-in for the game's window, by its scaled size.
package net.minecraft;

public class class_1041 {
	final int width = 480;
	final int height = 270;

	public int method_4502() { return height; }
}
