// Stand-in for the game's local player: a name; messages are printed with their colour.
package net.minecraft;

public class class_746 {
	final String name = "Player";

	public void method_7353(class_2561 message, boolean actionBar) {
		System.out.println((actionBar ? "actionbar " : "chat ") + message);
	}
}
