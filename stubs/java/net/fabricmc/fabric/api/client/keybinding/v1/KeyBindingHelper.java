// Stand-in for Fabric API's key binding registry: the binding gets key events and is listed with
// its name, key code and category.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;

public final class KeyBindingHelper {
	public static class_304 registerKeyBinding(class_304 binding) {
		class_304.ALL.add(binding);
		class_2960 category = binding.category.id();
		System.out.println("key " + class_2561.method_43471(binding.translationKey) + " on " + binding.code + " in "
				+ class_2561.method_43471("key.category." + category.namespace() + "." + category.path()));
		return binding;
	}
}
