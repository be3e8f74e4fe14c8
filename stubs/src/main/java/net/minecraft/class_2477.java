// Stand-in for Minecraft's Language (util.Language), not the game's code. Holds the en_us
// translations of every lang file on the classpath (assets/<namespace>/lang/en_us.json), read once.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class class_2477 {
    private static final Pattern LANG_FILE = Pattern.compile("assets/([a-z0-9_.-]+)/lang/en_us\\.json");
    private static class_2477 instance;
    private final Map<String, String> translations;

    private class_2477(Map<String, String> translations) { this.translations = translations; }

    public static synchronized class_2477 method_10517() { // getInstance
        if (instance == null) instance = new class_2477(load());
        return instance;
    }

    /** The translation, or the key itself when no lang file has it (as the game shows it). */
    public String method_48307(String key) { return translations.getOrDefault(key, key); } // get

    public boolean method_4678(String key) { return translations.containsKey(key); } // hasTranslation

    private static Map<String, String> load() {
        Map<String, String> out = new HashMap<>();
        ClassLoader loader = class_2477.class.getClassLoader();
        for (String path : findLangFiles(loader)) {
            try {
                Enumeration<URL> copies = loader.getResources(path);
                while (copies.hasMoreElements()) {
                    try (InputStream in = copies.nextElement().openStream()) {
                        JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                        // Values are stored as written; the game's Language also rewrites numeric
                        // format specifiers such as %d or %1$f to %s or %1$s while loading, which
                        // this stub does not do.
                        for (Map.Entry<String, JsonElement> e : json.entrySet()) out.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException("Could not read " + path, e);
            }
        }
        return out;
    }

    private static Set<String> findLangFiles(ClassLoader loader) {
        Set<String> paths = new LinkedHashSet<>();
        try {
            Enumeration<URL> roots = loader.getResources("assets");
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                if ("file".equals(url.getProtocol())) {
                    File[] namespaces = new File(url.toURI()).listFiles(File::isDirectory);
                    if (namespaces == null) continue;
                    for (File ns : namespaces) {
                        if (new File(ns, "lang/en_us.json").isFile()) paths.add("assets/" + ns.getName() + "/lang/en_us.json");
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    scanJar(url, paths);
                }
            }
            // Jars written without directory entries do not answer for "assets": look inside every jar.
            Enumeration<URL> manifests = loader.getResources("META-INF/MANIFEST.MF");
            while (manifests.hasMoreElements()) {
                URL url = manifests.nextElement();
                if ("jar".equals(url.getProtocol())) scanJar(url, paths);
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Could not list the lang files on the classpath", e);
        }
        return paths;
    }

    private static void scanJar(URL url, Set<String> paths) throws IOException {
        URLConnection c = url.openConnection();
        if (!(c instanceof JarURLConnection jc)) return;
        jc.setUseCaches(false);
        try (JarFile jar = jc.getJarFile()) {
            Enumeration<JarEntry> entries = jar.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                Matcher m = LANG_FILE.matcher(name);
                if (m.matches()) paths.add(name);
            }
        }
    }
}
