// Stand-in for the Bukkit server API, which is not served here: only what the effects plugin calls.
package org.bukkit;

/** A place in a world; the stand-in has no worlds, so it holds nothing. */
public class Location {
}
