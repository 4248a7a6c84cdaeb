// Stand-in for the Bukkit server API, which is not served here: only what the effects plugin calls.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
    private boolean copyDefaults;

    /** Whether saving would write the defaults into the file; the stand-in never saves a config. */
    public FileConfigurationOptions copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }
}
