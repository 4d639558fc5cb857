package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft's Text: a translatable key or a literal string, with appended parts.
 * Translations come from every assets/NAMESPACE/lang/en_us.json on the classpath; a key without
 * one shows as itself.
 */
public class class_2561 {
    private static Map<String, String> translations;

    private final String content;
    private final boolean translatable;
    private final StringBuilder appended = new StringBuilder();

    private class_2561(String content, boolean translatable) {
        this.content = content;
        this.translatable = translatable;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, true);
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, false);
    }

    public class_2561 method_27693(String text) {
        appended.append(text);
        return this;
    }

    public class_2561 method_10852(class_2561 text) {
        // Copies the text's string now; the game keeps the text itself as a part and translates it
        // when shown.
        appended.append(text.getString());
        return this;
    }

    public String getString() {
        return (translatable ? translations().getOrDefault(content, content) : content) + appended;
    }

    @Override
    public String toString() {
        return getString();
    }

    private static synchronized Map<String, String> translations() {
        if (translations == null) {
            translations = new HashMap<>();
            try {
                for (URL assets : Collections.list(ClassLoader.getSystemResources("assets"))) {
                    // Lang files inside jars are skipped here; the game reads those too.
                    if (!assets.getProtocol().equals("file")) {
                        continue;
                    }
                    try (var namespaces = Files.list(Path.of(assets.toURI()))) {
                        for (Path lang : namespaces.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::exists).toList()) {
                            try (Reader reader = Files.newBufferedReader(lang)) {
                                translations.putAll(new Gson().<Map<String, String>>fromJson(reader, new TypeToken<Map<String, String>>() {}.getType()));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read the lang files", e);
            }
        }
        return translations;
    }
}
