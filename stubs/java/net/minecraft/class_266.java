// Stand-in for the game's scoreboard objective.
package net.minecraft;

public class class_266 {}
