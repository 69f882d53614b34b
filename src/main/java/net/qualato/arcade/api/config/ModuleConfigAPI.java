/*
 * Reads YAML values by dotted path from files in one folder, reading and parsing the file again on
 * every call, and turns a missing file, key or wrong type into null or the caller's fallback.
 */
package net.qualato.arcade.api.config;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public record ModuleConfigAPI(File folder) {

    public boolean contains(String path) {
        return get("config.yml", path) != null;
    }

    public List<String> getStringList(String path) {
        // Gives null rather than an empty list when absent; elements are turned into text, so [1,
        // true] gives ["1", "true"].
        return get("config.yml", path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : null;
    }

    public double getDoubleFrom(String file, String path, double fallback) {
        return get(file, path) instanceof Number number ? number.doubleValue() : fallback;
    }

    public int getIntFrom(String file, String path, int fallback) {
        // The cast truncates toward zero: 2.9 gives 2, -2.9 gives -2.
        return (int) getDoubleFrom(file, path, fallback);
    }

    public boolean getBooleanFrom(String file, String path, boolean fallback) {
        return get(file, path) instanceof Boolean value ? value : fallback;
    }

    private Object get(String file, String path) {
        Object value;
        try {
            value = new Yaml().load(Files.readString(new File(folder, file).toPath()));
        } catch (IOException e) {
            return null;
        }
        // "a.b" looks up "a" then "b"; a non-map midway makes every later step null.
        for (String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> map ? map.get(key) : null;
        }
        return value;
    }
}
