/*
 * When the instance is client.field_1690.field_1907, method_1434 on class_304 returns
 * CONFIG.enabled and is cancelled; other instances, or a missing config or client state, run
 * normally.
 */
package com.example.tabtweak.mixin;

import com.example.tabtweak.TabTweakClient;

import net.minecraft.class_304;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_304.class)
public class PlayerListKeyMixin {
	// The player list key reports "pressed" according to the config toggle instead of the physical key.
	@Inject(method = "method_1434", at = @At("HEAD"), cancellable = true)
	private void tabtweak$togglePlayerListKey(CallbackInfoReturnable<Boolean> cir) {
		if (TabTweakClient.CONFIG == null) {
			return;
		}

		class_310 client = class_310.method_1551();
		if (client == null || client.field_1690 == null) {
			return;
		}

		// The mixin class does not extend class_304, so this cast goes through Object.
		class_304 self = (class_304) (Object) this;
		if (self == client.field_1690.field_1907) {
			cir.setReturnValue(TabTweakClient.CONFIG.enabled);
		}
	}
}
