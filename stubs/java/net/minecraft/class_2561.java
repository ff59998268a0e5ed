// Stand-in for the game's text: literal, or translated (assets/<namespace>/lang/en_us.json) with
// %s arguments; and a colour.
package net.minecraft;

import com.google.gson.Gson;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class class_2561 {
	private static final Map<String, String> LANGUAGE = new HashMap<>();
	private final String text;
	private final Object[] args; // null for a literal
	private class_124 colour;

	private class_2561(String text, Object[] args) { this.text = text; this.args = args; }

	public static class_2561 method_43470(String literal) { return new class_2561(literal, null); }
	public static class_2561 method_43471(String key) { return new class_2561(key, new Object[0]); }
	public static class_2561 method_43469(String key, Object... args) { return new class_2561(key, args); }
	public class_2561 method_27692(class_124 colour) { this.colour = colour; return this; }

	public String getString() {
		if (args == null) return text;
		return String.format(LANGUAGE.getOrDefault(text, text),
				Arrays.stream(args).map(a -> a instanceof class_2561 t ? t.getString() : a).toArray());
	}

	/**
	 * Gives the resolved text in quotes plus its colour name, the form the tests match; the game's
	 * text toString gives a structural description instead.
	 */
	@Override
	public String toString() { return '"' + getString() + '"' + (colour == null ? "" : " " + colour.colour); }

	@SuppressWarnings("unchecked")
	public static void loadLanguage(String namespace) throws IOException {
		try (InputStream in = class_2561.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
			if (in != null) LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
		}
	}
}
