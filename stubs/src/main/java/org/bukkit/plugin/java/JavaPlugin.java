// Stand-in for the Bukkit server API, which is not served here: only what the effects plugin calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

/** A plugin's main class; the server creates it through a PluginClassLoader. */
public abstract class JavaPlugin {
    private final PluginClassLoader loader = (PluginClassLoader) getClass().getClassLoader();
    private final File configFile = new File(loader.dataFolder, "config.yml");
    private final Logger logger = Logger.getLogger(loader.description.getName());
    private FileConfiguration config;

    public PluginDescriptionFile getDescription() {
        return loader.description;
    }

    public Logger getLogger() {
        return logger;
    }

    /** The data folder's config.yml, with the bundled config.yml as defaults for the keys it lacks. */
    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        try (InputStream bundled = openBundledConfig();
                InputStream saved = configFile.exists() ? new FileInputStream(configFile) : null) {
            config = new FileConfiguration(saved, new FileConfiguration(bundled, null));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Copies the bundled config.yml into the data folder when no file is there yet. */
    public void saveDefaultConfig() {
        if (configFile.exists()) {
            return;
        }
        try (InputStream bundled = openBundledConfig()) {
            Files.createDirectories(loader.dataFolder.toPath());
            Files.copy(bundled, configFile.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private InputStream openBundledConfig() throws IOException {
        URL url = loader.findResource("config.yml");
        return url == null ? null : url.openStream();
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
