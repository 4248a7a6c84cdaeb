// Stand-in for the Bukkit server API, which is not served here: only what the effects plugin calls.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** YAML settings read by dotted paths, falling back to defaults for the keys that it lacks. */
public class FileConfiguration {
    private final Map<?, ?> root;
    private final FileConfiguration defaults;
    private final FileConfigurationOptions options = new FileConfigurationOptions();

    /** Reads the YAML text; a null stream gives an empty configuration. */
    public FileConfiguration(InputStream in, FileConfiguration defaults) {
        Object loaded = in == null ? null : new Yaml().load(new InputStreamReader(in, StandardCharsets.UTF_8));
        this.root = loaded instanceof Map ? (Map<?, ?>) loaded : Collections.emptyMap();
        this.defaults = defaults;
    }

    public Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public List<String> getStringList(String path) {
        List<String> items = new ArrayList<>();
        Object value = get(path);
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                items.add(String.valueOf(item));
            }
        }
        return items;
    }

    public FileConfigurationOptions options() {
        return options;
    }
}
