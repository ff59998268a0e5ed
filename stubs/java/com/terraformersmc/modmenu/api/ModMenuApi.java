// Stand-in for Mod Menu's API, which a mod's "modmenu" entrypoint implements.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
	ConfigScreenFactory<?> getModConfigScreenFactory();
}
