// Stand-in for the Fabric loader: starts the real Mixin library (MixinService below) with the
// configs that fabric.mod.json names, defines the game and the mod in this class loader through
// Mixin's transformer, and hands over to FabricLoader.launch.
package net.fabricmc.loader.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

/**
 * Fabric's own class loader also reads mods from their jars and applies access wideners; this one
 * defines only the OWN names, read from the class path.
 */
public final class StandInLoader extends ClassLoader {
	// What this loader defines; Java, Mixin and the libraries come from the parent.
	private static final List<String> OWN = List.of("net.minecraft.", "net.fabricmc.api.", "net.fabricmc.fabric.",
			"net.fabricmc.loader.api.", "com.terraformersmc.", "com.example.");
	private final IMixinTransformer transformer;

	private StandInLoader(IMixinTransformer transformer) {
		super(StandInLoader.class.getClassLoader());
		this.transformer = transformer;
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (OWN.stream().noneMatch(name::startsWith)) return super.loadClass(name, resolve);
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded != null) return loaded;
			try {
				byte[] bytes = transformer.transformClassBytes(name, name, classBytes(name));
				return defineClass(name, bytes, 0, bytes.length);
			} catch (IOException e) {
				throw new ClassNotFoundException(name, e);
			}
		}
	}

	/** The class file as it stands on the class path. */
	static byte[] classBytes(String name) throws ClassNotFoundException, IOException {
		try (InputStream in = getSystemResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null) throw new ClassNotFoundException(name);
			return in.readAllBytes();
		}
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		Path gameDir = Path.of(args.length > 0 ? args[0] : "").toAbsolutePath();
		JsonObject mod;
		try (Reader reader = new InputStreamReader(getSystemResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
			mod = JsonParser.parseReader(reader).getAsJsonObject();
		}
		MixinBootstrap.init();
		for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
		// This service names no side, and client mixins are skipped without one.
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		MixinService.phaseConsumer.accept(Phase.DEFAULT);
		ClassLoader loader = new StandInLoader(MixinService.transformerFactory.createTransformer());
		Class.forName("net.fabricmc.loader.api.FabricLoader", true, loader)
				.getMethod("launch", Path.class, JsonObject.class).invoke(null, gameDir, mod);
	}

	/** Mixin's service here: class bytes from the class path, and global properties in a map. */
	public static class MixinService extends MixinServiceAbstract
			implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
		private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
		static IMixinTransformerFactory transformerFactory;
		static IConsumer<Phase> phaseConsumer;

		private record Key(String name) implements IPropertyKey {}

		@Override public String getName() { return "StandIn"; }
		@Override public boolean isValid() { return true; }
		@Override public IClassProvider getClassProvider() { return this; }
		@Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
		@Override public ITransformerProvider getTransformerProvider() { return null; }
		@Override public IClassTracker getClassTracker() { return null; }
		@Override public IMixinAuditTrail getAuditTrail() { return null; }
		@Override public Collection<String> getPlatformAgents() { return List.of(); }
		@Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
		@Override public InputStream getResourceAsStream(String name) { return getSystemResourceAsStream(name); }
		@Override protected ILogger createLogger(String name) { return new LoggerAdapterConsole(name); }

		@Override
		public void offer(IMixinInternal internal) {
			if (internal instanceof IMixinTransformerFactory factory) transformerFactory = factory;
			super.offer(internal);
		}

		@Override
		public void wire(Phase phase, IConsumer<Phase> consumer) {
			super.wire(phase, consumer);
			phaseConsumer = consumer;
		}

		@Override public URL[] getClassPath() { return new URL[0]; }
		@Override public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
		/**
		 * Classes are looked up in the system class loader, so they come untransformed; Fabric's
		 * Mixin service asks its game class loader instead, which applies the mixins.
		 */
		@Override public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, getSystemClassLoader()); }
		@Override public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
		@Override public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
		@Override public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException, IOException { return getClassNode(name, transform, 0); }

		@Override
		public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException, IOException {
			ClassNode node = new ClassNode();
			// The transform flag is ignored: the node is always read from the raw class-path file,
			// whereas Mixin's bytecode provider contract runs the platform's transformers when the
			// flag is true.
			new ClassReader(classBytes(name)).accept(node, flags);
			return node;
		}

		@Override public IPropertyKey resolveKey(String name) { return new Key(name); }
		@Override public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
		@Override public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
		@Override @SuppressWarnings("unchecked") public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
		@Override public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(PROPERTIES.get(key), defaultValue); }
	}
}
