// Stand-in for the Bukkit server API, which is not served here: only what the effects plugin calls.
package org.bukkit.plugin;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** What a plugin's plugin.yml says of it. */
public class PluginDescriptionFile {
    private final Map<String, Object> yaml;

    public PluginDescriptionFile(InputStream in) {
        yaml = new Yaml().load(new InputStreamReader(in, StandardCharsets.UTF_8));
    }

    public String getName() {
        return String.valueOf(yaml.get("name"));
    }

    public String getVersion() {
        return String.valueOf(yaml.get("version"));
    }

    @SuppressWarnings("unchecked")
    public List<String> getAuthors() {
        return (List<String>) yaml.get("authors");
    }

    public String getMain() {
        return String.valueOf(yaml.get("main"));
    }

    /** Each command's name, with its properties: usage, aliases. */
    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getCommands() {
        return (Map<String, Map<String, Object>>) yaml.get("commands");
    }
}
