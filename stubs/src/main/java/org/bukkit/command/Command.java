// Stand-in for the Bukkit server API, which is not served here: only what the effects plugin calls.
package org.bukkit.command;

/** A command that a plugin declares in its plugin.yml. */
public class Command {
    private final String usage;

    public Command(String usage) {
        this.usage = usage;
    }

    public String getUsage() {
        return usage;
    }
}
