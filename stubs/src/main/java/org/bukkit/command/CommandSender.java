// Stand-in for the Bukkit server API, which is not served here: only what the effects plugin calls.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    boolean hasPermission(String name);

    String getName();
}
