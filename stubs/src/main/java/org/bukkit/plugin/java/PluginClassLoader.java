// Stand-in for the Bukkit server API, which is not served here: only what the effects plugin calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Loads one plugin jar or classes folder, its own classes before the server's, and holds what its
 * JavaPlugin needs while it is built.
 */
public class PluginClassLoader extends URLClassLoader {
    final PluginDescriptionFile description;
    final File dataFolder;

    public PluginClassLoader(File plugin, File pluginsFolder) throws IOException {
        super(new URL[] {plugin.toURI().toURL()}, PluginClassLoader.class.getClassLoader());
        // findResource looks in the plugin alone, not in the server's class path.
        try (InputStream in = findResource("plugin.yml").openStream()) {
            description = new PluginDescriptionFile(in);
        }
        dataFolder = new File(pluginsFolder, description.getName());
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> type = findLoadedClass(name);
            if (type == null) {
                try {
                    type = findClass(name);
                } catch (ClassNotFoundException notInPlugin) {
                    type = super.loadClass(name, false);
                }
            }
            if (resolve) {
                resolveClass(type);
            }
            return type;
        }
    }
}
