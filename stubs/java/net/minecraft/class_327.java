// Stand-in for the game's text renderer; class_332 prints texts, nothing is measured.
package net.minecraft;

public class class_327 {}
