// Stand-in for the Bukkit server API, which is not served here: only what the effects plugin calls.
package org.bukkit.potion;

public enum PotionEffectType {
    SPEED, JUMP, INCREASE_DAMAGE, NIGHT_VISION, SATURATION, FIRE_RESISTANCE, INVISIBILITY,
    DAMAGE_RESISTANCE, HEALTH_BOOST, WATER_BREATHING, FAST_DIGGING, REGENERATION
}
