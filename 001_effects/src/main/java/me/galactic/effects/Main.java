/*
 * Bukkit plugin that gives players potion effects, set in its config, through chat commands. On
 * enable it writes the bundled default config if none exists yet. The message fields hold config
 * strings with their '&' colour codes translated. onCommand dispatches on the typed label: /gpe or
 * /galacticeffects shows info, reloads or prints help, while each effect command checks a
 * gpe.<label> permission and applies an effect whose duration and amplifier come from the config.
 * The milk command strips all active effects.
 */
package me.galactic.effects;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Main
  extends JavaPlugin
  implements Listener
{
  /**
   * These message fields are resolved when the instance is built, and again by the reload
   * subcommand.
   */
  public String Prefix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix"));
  /**
   * Prefix is joined straight onto the front of each message below, with no separator, except for
   * the help lines.
   */
  public String ReloadMessage = ChatColor.translateAlternateColorCodes('&', getConfig().getString("ReloadMessage"));
  public String NoPermission = ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPermission"));
  public String HelpMessage = ChatColor.translateAlternateColorCodes('&', getConfig().getString("HelpMessage"));
  public String PotionApplied = ChatColor.translateAlternateColorCodes('&', getConfig().getString("PotionApplied"));
  public String ClearEffects = ChatColor.translateAlternateColorCodes('&', getConfig().getString("ClearEffects"));
  public FileConfiguration config;
  
  public void onEnable()
  {
    // Logs a framed banner with status, version, author list and name, all taken from plugin.yml.
    getLogger().info("======================================");
    getLogger().info(" > Status: Enabled");
    getLogger().info(" > Version: " + getDescription().getVersion());
    getLogger().info(" > Author: " + getDescription().getAuthors());
    getLogger().info(" > Name: " + getDescription().getName());
    getLogger().info("======================================");
    
    // copyDefaults(false) keeps defaults from being copied into the loaded config.
    // saveDefaultConfig then writes the bundled config.yml only when no config file exists, so a
    // server's edited file is kept across restarts.
    getConfig().options().copyDefaults(false);
    saveDefaultConfig();
  }
  
  public void onDisable()
  {
    // Same banner as on enable, with the status shown as Disabled.
    getLogger().info("======================================");
    getLogger().info(" > Status: Disabled");
    getLogger().info(" > Version: " + getDescription().getVersion());
    getLogger().info(" > Author: " + getDescription().getAuthors());
    getLogger().info(" > Name: " + getDescription().getName());
    getLogger().info("======================================");
  }
  
  /**
   * Returns true whenever a branch handled the command, permission denials included, so Bukkit
   * shows no usage text. It returns false for non-player senders and for anything no branch
   * matches, which makes Bukkit show the plugin.yml usage.
   */
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    // Only players are handled. Console senders and other non-player senders go straight to the
    // final return false.
    if (sender instanceof Player)
    {
      Player p = (Player)sender;
      // Dispatch compares the label, which is the alias actually typed, not cmd.getName(). An
      // alias that none of these checks names reaches no branch.
      if (label.equalsIgnoreCase("gpe") || label.equalsIgnoreCase("galacticeffects"))
      {
        // Bare /gpe needs no permission. It prints the author, the version and a pointer to the
        // help subcommand.
        if (args.length == 0)
        {
          p.sendMessage(this.Prefix + ChatColor.WHITE + "Plugin coded by " + ChatColor.GOLD + "ExampleDev");
          p.sendMessage(this.Prefix + ChatColor.WHITE + "You are using version " + ChatColor.GOLD + getDescription().getVersion());
          p.sendMessage(this.Prefix + ChatColor.WHITE + "For a list of available commands type " + ChatColor.GOLD + "/gpe help");
          return true;
        }
        if (args[0].equalsIgnoreCase("reload"))
        {
          if (p.hasPermission("gpe.reload"))
          {
            // Help text and potion settings are read from the config on each command, so they pick
            // up the reloaded values; the message fields are read again here.
            reloadConfig();
            // reloadConfig has to run before these fields are rebuilt, or they would read the old
            // values. ReloadMessage is sent afterwards, so it already shows the new text and
            // Prefix.
            this.Prefix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix"));
            this.ReloadMessage = ChatColor.translateAlternateColorCodes('&', getConfig().getString("ReloadMessage"));
            this.NoPermission = ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPermission"));
            this.HelpMessage = ChatColor.translateAlternateColorCodes('&', getConfig().getString("HelpMessage"));
            this.PotionApplied = ChatColor.translateAlternateColorCodes('&', getConfig().getString("PotionApplied"));
            this.ClearEffects = ChatColor.translateAlternateColorCodes('&', getConfig().getString("ClearEffects"));
            p.sendMessage(this.Prefix + this.ReloadMessage);
            return true;
          }
          // Without gpe.reload nothing is reloaded, and the message fields keep their current
          // values.
          p.sendMessage(this.Prefix + this.NoPermission);
          return true;
        }
        if (args[0].equalsIgnoreCase("help")) {
          if (p.hasPermission("gpe.help"))
          {
            // Help is read here as a list under the HelpMessage key. Each entry is coloured and
            // sent as its own line without the Prefix. An empty or missing list sends nothing, but
            // the command still returns true.
            for (String msg : getConfig().getStringList("HelpMessage")) {
              p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
            }
            return true;
          }
          else
          {
            p.sendMessage(this.Prefix + this.NoPermission);
            return true;
          }
        }
      }
      // Durations in the config are in seconds; potion effects take ticks (20 per second)
      if (label.equalsIgnoreCase("redbull")) {
        // Every effect command has the same shape: check gpe.<label>, apply the effect, then send
        // PotionApplied, or send NoPermission when denied. Both paths return true.
        if (p.hasPermission("gpe.redbull"))
        {
          // For example, Redbull.Duration 30 and Redbull.Amplifier 1 give 600 ticks of Speed II,
          // since the amplifier is zero-based. A missing key reads as 0, which gives zero ticks.
          p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, getConfig().getInt("Redbull.Duration") * 20, 
            getConfig().getInt("Redbull.Amplifier")));
          p.sendMessage(this.Prefix + this.PotionApplied);
          return true;
        }
        p.sendMessage(this.Prefix + this.NoPermission);
        return true;
      }
      if (label.equalsIgnoreCase("tigger")) {
        if (p.hasPermission("gpe.tigger"))
        {
          p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, getConfig().getInt("Tigger.Duration") * 20, 
            getConfig().getInt("Tigger.Amplifier")));
          p.sendMessage(this.Prefix + this.PotionApplied);
          return true;
        }
        p.sendMessage(this.Prefix + this.NoPermission);
        return true;
      }
      // Config sections are named after the label with a capital first letter, so the label
      // berserker reads Berserker.Duration. A new effect command needs both a matching section and
      // a gpe.<label> permission.
      if (label.equalsIgnoreCase("berserker")) {
        if (p.hasPermission("gpe.berserker"))
        {
          p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, getConfig().getInt("Berserker.Duration") * 20, 
            getConfig().getInt("Berserker.Amplifier")));
          p.sendMessage(this.Prefix + this.PotionApplied);
          return true;
        }
        p.sendMessage(this.Prefix + this.NoPermission);
        return true;
      }
      if (label.equalsIgnoreCase("cat")) {
        if (p.hasPermission("gpe.cat"))
        {
          p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, getConfig().getInt("Cat.Duration") * 20, 
            getConfig().getInt("Cat.Amplifier")));
          // Cat is the only effect that also plays a sound. It plays at the player's own location
          // with volume and pitch both 1.
          p.playSound(p.getLocation(), Sound.CAT_MEOW, 1.0F, 1.0F);
          p.sendMessage(this.Prefix + this.PotionApplied);
          return true;
        }
        p.sendMessage(this.Prefix + this.NoPermission);
        return true;
      }
      if (label.equalsIgnoreCase("metabolism")) {
        if (p.hasPermission("gpe.metabolism"))
        {
          p.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, getConfig().getInt("Metabolism.Duration") * 20, 
            getConfig().getInt("Metabolism.Amplifier")));
          p.sendMessage(this.Prefix + this.PotionApplied);
          return true;
        }
        p.sendMessage(this.Prefix + this.NoPermission);
        return true;
      }
      if (label.equalsIgnoreCase("devil")) {
        if (p.hasPermission("gpe.devil"))
        {
          p.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, getConfig().getInt("Devil.Duration") * 20, 
            getConfig().getInt("Devil.Amplifier")));
          p.sendMessage(this.Prefix + this.PotionApplied);
          return true;
        }
        p.sendMessage(this.Prefix + this.NoPermission);
        return true;
      }
      if (label.equalsIgnoreCase("spy")) {
        if (p.hasPermission("gpe.spy"))
        {
          p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, getConfig().getInt("Spy.Duration") * 20, 
            getConfig().getInt("Spy.Amplifier")));
          p.sendMessage(this.Prefix + this.PotionApplied);
          return true;
        }
        p.sendMessage(this.Prefix + this.NoPermission);
        return true;
      }
      if (label.equalsIgnoreCase("shield")) {
        if (p.hasPermission("gpe.shield"))
        {
          // Shield maps to DAMAGE_RESISTANCE and Berserker to INCREASE_DAMAGE, so these labels do
          // not follow the effect names.
          p.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, getConfig().getInt("Shield.Duration") * 20, 
            getConfig().getInt("Shield.Amplifier")));
          p.sendMessage(this.Prefix + this.PotionApplied);
          return true;
        }
        p.sendMessage(this.Prefix + this.NoPermission);
        return true;
      }
      if (label.equalsIgnoreCase("health")) {
        if (p.hasPermission("gpe.health"))
        {
          p.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, getConfig().getInt("Health.Duration") * 20, 
            getConfig().getInt("Health.Amplifier")));
          // Regeneration is fixed at 200 ticks (10 seconds) at amplifier 2, which is level III,
          // and ignores the config. Only Health Boost uses the Health keys.
          p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 200, 2));
          p.sendMessage(this.Prefix + this.PotionApplied);
          return true;
        }
        p.sendMessage(this.Prefix + this.NoPermission);
        return true;
      }
      if (label.equalsIgnoreCase("aquaman")) {
        if (p.hasPermission("gpe.aquaman"))
        {
          p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, getConfig().getInt("Aquaman.Duration") * 20, 
            getConfig().getInt("Aquaman.Amplifier")));
          p.sendMessage(this.Prefix + this.PotionApplied);
          return true;
        }
        p.sendMessage(this.Prefix + this.NoPermission);
        return true;
      }
      if (label.equalsIgnoreCase("miner")) {
        if (p.hasPermission("gpe.miner"))
        {
          p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, getConfig().getInt("Miner.Duration") * 20, 
            getConfig().getInt("Miner.Amplifier")));
          p.sendMessage(this.Prefix + this.PotionApplied);
          return true;
        }
        p.sendMessage(this.Prefix + this.NoPermission);
        return true;
      }
      if (label.equalsIgnoreCase("milk")) {
        if (p.hasPermission("gpe.milk"))
        {
          // Each effect the player has active at the moment of the call is removed by its type.
          // With no active effects the loop does nothing, and the ClearEffects message is still
          // sent.
          for (PotionEffect effect : p.getActivePotionEffects()) {
            p.removePotionEffect(effect.getType());
          }
          p.sendMessage(this.Prefix + this.ClearEffects);
          return true;
        }
        p.sendMessage(this.Prefix + this.NoPermission);
        return true;
      }
    }
    // Reached by non-players, by /gpe with an unknown subcommand such as /gpe foo, and by any
    // label no branch matches.
    return false;
  }
}
