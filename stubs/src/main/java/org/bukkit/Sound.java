// Stand-in for the Bukkit server API, which is not served here: only what the effects plugin calls.
package org.bukkit;

public enum Sound {
    CAT_MEOW
}
