/*
 * Hands Mod Menu a factory that builds TabTweakConfigScreen over the given parent screen, the same
 * screen the config key binding opens.
 */
package com.example.tabtweak;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class TabTweakModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return TabTweakConfigScreen::new;
    }
}
