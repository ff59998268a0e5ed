/*
 * Wraps each method_1919 call on class_355 in a matrix push and translate at its head and a pop at
 * its return, so everything drawn in between is offset by amounts the config resolves from the
 * scaled width and height. Both injections check the same CONFIG state, keeping push and pop
 * paired.
 */
package com.example.tabtweak.mixin;

import com.example.tabtweak.TabTweakClient;

import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_355;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_355.class)
public class PlayerListHudMixin {
	// Shifts the whole player list by the configured offset; the matrix is restored on return.
	@Inject(method = "method_1919", at = @At("HEAD"))
	private void tabtweak$beginTransform(class_332 context, int scaledWindowWidth, class_269 scoreboard,
			class_266 objective, CallbackInfo ci) {
		// Returning here pushes nothing, so the identical check at return must skip the pop too.
		if (TabTweakClient.CONFIG == null || !TabTweakClient.CONFIG.enabled) {
			return;
		}

		// Height comes from the client window because the method receives only the width.
		int scaledHeight = class_310.method_1551().method_22683().method_4502();
		float offsetX = TabTweakClient.CONFIG.resolveOffsetX(scaledWindowWidth);
		float offsetY = TabTweakClient.CONFIG.resolveOffsetY(scaledHeight);

		context.method_51448().pushMatrix();
		context.method_51448().translate(offsetX, offsetY);
	}

	@Inject(method = "method_1919", at = @At("RETURN"))
	private void tabtweak$endTransform(class_332 context, int scaledWindowWidth, class_269 scoreboard,
			class_266 objective, CallbackInfo ci) {
		if (TabTweakClient.CONFIG == null || !TabTweakClient.CONFIG.enabled) {
			return;
		}

		context.method_51448().popMatrix();
	}
}
