// Stand-in for the Bukkit server API, which is not served here: only what the effects plugin calls.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public interface Player extends CommandSender {
    /** Gives the effect, replacing any active one of its type. */
    boolean addPotionEffect(PotionEffect effect);

    /** A copy, so the caller may remove effects while it iterates. */
    Collection<PotionEffect> getActivePotionEffects();

    void removePotionEffect(PotionEffectType type);

    void playSound(Location location, Sound sound, float volume, float pitch);

    Location getLocation();
}
