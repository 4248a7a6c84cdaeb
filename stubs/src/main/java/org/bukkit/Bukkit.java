// Stand-in for the Bukkit server API, which is not served here: only what the effects plugin calls.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {
    static Server server;

    private Bukkit() {
    }

    /** The online player of that name in any case, or null. */
    public static Player getPlayer(String name) {
        return server.getPlayer(name);
    }
}
