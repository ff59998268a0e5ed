// Stand-in for the game's text formatting: the colours the mod uses.
package net.minecraft;

public enum class_124 {
	field_1060("green"), field_1061("red");

	final String colour;

	class_124(String colour) { this.colour = colour; }
}
