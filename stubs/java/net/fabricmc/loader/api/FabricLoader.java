// Stand-in for the Fabric loader's API: the game dir (working dir unless StandInLoader names one),
// its config folder, and the mod's entrypoints.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.*;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_2561;
import net.minecraft.class_310;

/**
 * Fabric's FabricLoader is an interface that the loader implements; here it is a final class whose
 * static instance launch replaces.
 */
public final class FabricLoader {
	private static FabricLoader instance = new FabricLoader(Path.of("").toAbsolutePath());
	private final Path gameDir;
	private final Map<String, List<Object>> entrypoints = new HashMap<>();

	private FabricLoader(Path gameDir) { this.gameDir = gameDir; }

	public static FabricLoader getInstance() { return instance; }
	public Path getConfigDir() { return gameDir.resolve("config"); }

	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		return entrypoints.getOrDefault(key, List.of()).stream().map(type::cast).toList();
	}

	/** Called by StandInLoader within its class loader: translations, entrypoints, then the client. */
	public static void launch(Path gameDir, JsonObject mod) throws Exception {
		instance = new FabricLoader(gameDir);
		class_2561.loadLanguage("minecraft");
		class_2561.loadLanguage(mod.get("id").getAsString());
		for (Map.Entry<String, JsonElement> entry : mod.getAsJsonObject("entrypoints").entrySet()) {
			for (JsonElement name : entry.getValue().getAsJsonArray()) {
				instance.entrypoints.computeIfAbsent(entry.getKey(), key -> new ArrayList<>())
						.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
			}
		}
		class_310 client = new class_310();
		for (ClientModInitializer initializer : instance.getEntrypoints("client", ClientModInitializer.class)) {
			initializer.onInitializeClient();
		}
		client.run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
	}
}
