// Stand-in for the game's scoreboard.
package net.minecraft;

public class class_269 {}
