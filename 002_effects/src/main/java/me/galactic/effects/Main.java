/*
 * Applies potion effects to players through chat commands, either to the sender or to a named
 * online player, and adds a command that clears all effects and an info, help and reload command.
 * Every command arrives in onCommand, which picks a branch by the label typed, checks a
 * per-command permission, builds a PotionEffect whose duration and amplifier come from config.yml,
 * and replies with color-translated messages. Those cached message strings are the state the class
 * shares. They are filled when the object is built and refilled only by the reload branch, so
 * edited message text needs a reload, while durations and amplifiers apply on the next command.
 */
package me.galactic.effects;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Silences deprecation warnings across the whole class, so any deprecated API used here raises no
 * warning.
 */
@SuppressWarnings("deprecation")
public class Main extends JavaPlugin implements Listener{
	
	/**
	 * These messages are read when the plugin object is built, before onEnable copies the default
	 * config.yml, and again by /gpe reload; durations and amplifiers are read on each use.
	 */
	public String Prefix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix"));
	/**
	 * Each message goes through translateAlternateColorCodes, which turns '&' plus a color code,
	 * such as &6, into the section-sign code the client renders. Storing the result lets commands
	 * concatenate it without reading the config again.
	 */
	public String ReloadMessage = ChatColor.translateAlternateColorCodes('&', getConfig().getString("ReloadMessage"));
	public String NoPermission = ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPermission"));
	/**
	 * The help branch does not use this field; it reads the HelpMessage key afresh as a list of
	 * lines.
	 */
	public String HelpMessage = ChatColor.translateAlternateColorCodes('&', getConfig().getString("HelpMessage"));
	public String PotionApplied = ChatColor.translateAlternateColorCodes('&', getConfig().getString("PotionApplied"));
	public String ClearEffects = ChatColor.translateAlternateColorCodes('&', getConfig().getString("ClearEffects"));
	/**
	 * PlayerNotFound, GiveEffect, GaveEffect, TookEffects and RemovedEffects may hold a %player%
	 * token, which onCommand replaces with a player name when the message is sent.
	 */
	public String PlayerNotFound = ChatColor.translateAlternateColorCodes('&', getConfig().getString("PlayerNotFound"));
	public String GiveEffect = ChatColor.translateAlternateColorCodes('&', getConfig().getString("GiveEffect"));
	public String TookEffects = ChatColor.translateAlternateColorCodes('&', getConfig().getString("TookEffects"));
	public String GaveEffect = ChatColor.translateAlternateColorCodes('&', getConfig().getString("GaveEffect"));
	public String RemovedEffects = ChatColor.translateAlternateColorCodes('&', getConfig().getString("RemovedEffects"));
	public FileConfiguration config;
   
    @Override
    public void onEnable() {
	     // The banner takes version, authors and name from plugin.yml through getDescription.
	     getLogger().info("======================================");
	     getLogger().info(" > Status: Enabled");
	     getLogger().info(" > Version: " + getDescription().getVersion());
	     getLogger().info(" > Author: " + getDescription().getAuthors());
	     getLogger().info(" > Name: " + getDescription().getName());
	     getLogger().info("======================================");
	     getConfig().options().copyDefaults(false);
	     // saveDefaultConfig writes the config.yml bundled in the jar into the plugin's data
	     // folder only when no file exists there yet, so a server owner's edited file is kept on
	     // every startup.
	     saveDefaultConfig();
    }
    
    /**
     * Logs the same plugin.yml banner with a Disabled status and releases nothing else.
     */
    public void onDisable() {
	     getLogger().info("======================================");
	     getLogger().info(" > Status: Disabled");
	     getLogger().info(" > Version: " + getDescription().getVersion());
	     getLogger().info(" > Author: " + getDescription().getAuthors());
	     getLogger().info(" > Name: " + getDescription().getName());
	     getLogger().info("======================================");
    }
    
    /**
     * Branches on label, the name or alias the player actually typed, so a label not tested below
     * falls through to return false. Every handled path returns true, including permission
     * failures and unknown targets, so Bukkit's usage text appears only in the cases that reach
     * the final return.
     */
    public boolean onCommand(CommandSender sender, Command cmd,String label, String[] args) {
    	// Only players are served; console and command-block senders skip every branch.
    	if(sender instanceof Player) {
    		Player p = (Player)sender;
    			// /gpe and /galacticeffects share one handler. With no argument it prints the
    			// credits and the plugin.yml version to anyone, with no permission check.
    			if(label.equalsIgnoreCase("gpe") || label.equalsIgnoreCase("galacticeffects")) {
					if(args.length == 0) {
						p.sendMessage(Prefix + ChatColor.WHITE + "Plugin created by " + ChatColor.GOLD + "ExampleAuthor");
						p.sendMessage(Prefix + ChatColor.WHITE + "You are using version " + ChatColor.GOLD + getDescription().getVersion());
						p.sendMessage(Prefix + ChatColor.WHITE + "For a list of available commands type " + ChatColor.GOLD + "/gpe help");
						return true;
					}
					// reload needs gpe.reload. reloadConfig reads config.yml from disk again, then
					// every cached message is rebuilt, because the fields would otherwise keep the
					// old text.
					if (args[0].equalsIgnoreCase("reload")) {
					   		if(p.hasPermission("gpe.reload")) {
								reloadConfig();
								// Prefix is rebuilt before the reply below, so the confirmation
								// already shows the new prefix and the new ReloadMessage.
								Prefix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix"));
								ReloadMessage = ChatColor.translateAlternateColorCodes('&', getConfig().getString("ReloadMessage"));
								NoPermission = ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPermission"));
								HelpMessage = ChatColor.translateAlternateColorCodes('&', getConfig().getString("HelpMessage"));
								PotionApplied = ChatColor.translateAlternateColorCodes('&', getConfig().getString("PotionApplied"));
								ClearEffects = ChatColor.translateAlternateColorCodes('&', getConfig().getString("ClearEffects"));
								PlayerNotFound = ChatColor.translateAlternateColorCodes('&', getConfig().getString("PlayerNotFound"));
								GiveEffect = ChatColor.translateAlternateColorCodes('&', getConfig().getString("GiveEffect"));
								TookEffects = ChatColor.translateAlternateColorCodes('&', getConfig().getString("TookEffects"));
								GaveEffect = ChatColor.translateAlternateColorCodes('&', getConfig().getString("GaveEffect"));
								RemovedEffects = ChatColor.translateAlternateColorCodes('&', getConfig().getString("RemovedEffects"));
								p.sendMessage(Prefix + ReloadMessage);
								return true;
							} else {
								p.sendMessage(Prefix + NoPermission);
								return true;
							}	
					   	}
					// help needs gpe.help and sends each entry of the HelpMessage list as its own
					// chat line, without the prefix and with & codes translated per line. An empty
					// or missing list sends nothing but still counts as handled.
					if(args[0].equalsIgnoreCase("help")) {
						if(!p.hasPermission("gpe.help")) {
				   			p.sendMessage(Prefix + NoPermission);
							return true;
				   		}
						for (String msg : getConfig().getStringList("HelpMessage")) {
				   	        p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
					   	}
						return true;
				   	}
				}
    			// Each effect command below has the same shape. With no argument it affects the
    			// sender and needs gpe.<name>. With an argument it affects the named player and
    			// needs gpe.<name>.other. Only args[0] is read, so extra words are ignored.
    			if(label.equalsIgnoreCase("redbull")) {
					if(args.length == 0) {
						if(p.hasPermission("gpe.redbull")) { 
							// The config duration is in seconds and PotionEffect takes ticks,
							// hence the factor 20: a Redbull.Duration of 30 gives 600 ticks. The
							// amplifier is zero-based, so a Redbull.Amplifier of 1 yields Speed
							// II.
							p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 20*getConfig().getInt("Redbull.Duration"), getConfig().getInt("Redbull.Amplifier")));
							p.sendMessage(Prefix + PotionApplied);
							return true;
						} else {
							p.sendMessage(Prefix + NoPermission);
							return true;
						}	
					}
			   		// The lookup runs before the permission test, but its result is used only
			   		// after that test passes. Bukkit.getPlayer searches online players and returns
			   		// null when none matches args[0].
			   		Player target = Bukkit.getPlayer(args[0]);
			   		// The .other permission is separate from the self permission, so a player may
			   		// be allowed to buff others but not themselves, or the reverse. A player who
			   		// names themselves still goes through this branch.
			   		if(p.hasPermission("gpe.redbull.other")) {
			   			if(target == null) {
							// The not-found message echoes the argument as typed, since there is
							// no Player to take a name from.
							p.sendMessage(Prefix + PlayerNotFound.replace("%player%", args[0]));
							return true;
				   		}
				   		target.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 20*getConfig().getInt("Redbull.Duration"), getConfig().getInt("Redbull.Amplifier")));
				   		// The two messages swap names. The target gets GaveEffect with the
				   		// sender's name, and the sender gets GiveEffect with the target's name as
				   		// the server reports it, which may differ in case from what was typed.
				   		target.sendMessage(Prefix + GaveEffect.replaceAll("%player%", p.getName()));
				   		p.sendMessage(Prefix + GiveEffect.replaceAll("%player%", target.getName()));
				   		return true;
			   		} else {
						p.sendMessage(Prefix + NoPermission);
						return true;
					}
			   	}
    			// Same flow as redbull, with Jump Boost, the Tigger.* keys and the gpe.tigger
    			// permissions.
    			if(label.equalsIgnoreCase("tigger")) {
					if(args.length == 0) {
						if(p.hasPermission("gpe.tigger")) { 
							p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 20*getConfig().getInt("Tigger.Duration"), getConfig().getInt("Tigger.Amplifier")));
					   		p.sendMessage(Prefix + PotionApplied);
					   		return true;
				   		} else {
							p.sendMessage(Prefix + NoPermission);
							return true;
						}
			   		}
			   		Player target = Bukkit.getPlayer(args[0]);
			   		if(p.hasPermission("gpe.tigger.other")) {
			   			if(target == null) {
							p.sendMessage(Prefix + PlayerNotFound.replace("%player%", args[0]));
							return true;
			   			}
			   			target.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 20*getConfig().getInt("Tigger.Duration"), getConfig().getInt("Tigger.Amplifier")));
			   			target.sendMessage(Prefix + GaveEffect.replaceAll("%player%", p.getName()));
			   			p.sendMessage(Prefix + GiveEffect.replaceAll("%player%", target.getName()));
			   			return true;
			   		} else {
						p.sendMessage(Prefix + NoPermission);
						return true;
					}
			   	}
    			// Strength (INCREASE_DAMAGE) from the Berserker.* keys, under the gpe.berserker
    			// permissions.
    			if(label.equalsIgnoreCase("berserker")) {
			   		if(args.length == 0) {
			   			if(p.hasPermission("gpe.berserker")) { 
			   				p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 20*getConfig().getInt("Berserker.Duration"), getConfig().getInt("Berserker.Amplifier")));
			   				p.sendMessage(Prefix + PotionApplied);
				   			return true;
			   			} else {
							p.sendMessage(Prefix + NoPermission);
							return true;
						}
			   		}
			   		Player target = Bukkit.getPlayer(args[0]);
			   		if(p.hasPermission("gpe.berserker.other")) {
			   			if(target == null) {
							p.sendMessage(Prefix + PlayerNotFound.replace("%player%", args[0]));
							return true;
			   			}
			   			target.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 20*getConfig().getInt("Berserker.Duration"), getConfig().getInt("Berserker.Amplifier")));
						target.sendMessage(Prefix + GaveEffect.replaceAll("%player%", p.getName()));
						p.sendMessage(Prefix + GiveEffect.replaceAll("%player%", target.getName()));
			   			return true;
			   		} else {
						p.sendMessage(Prefix + NoPermission);
						return true;
					}
			   	}
    			// Night vision from the Cat.* keys, plus a meow at volume 1 and pitch 1. The sound
    			// plays only to the player who receives the effect, so a sender who targets
    			// someone else hears nothing.
    			if(label.equalsIgnoreCase("cat")) {
			   		if(args.length == 0) {
						if(p.hasPermission("gpe.cat")) { 
							p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 20*getConfig().getInt("Cat.Duration"), getConfig().getInt("Cat.Amplifier")));
							p.playSound(p.getLocation(), Sound.CAT_MEOW, 1, 1);
							p.sendMessage(Prefix + PotionApplied);
							return true;
						} else {
							p.sendMessage(Prefix + NoPermission);
							return true;
						}
			   		}
			   		Player target = Bukkit.getPlayer(args[0]);
			   		if(p.hasPermission("gpe.cat.other")) {
			   			if(target == null) {
							p.sendMessage(Prefix + PlayerNotFound.replace("%player%", args[0]));
							return true;
						}
			   			target.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 20*getConfig().getInt("Cat.Duration"), getConfig().getInt("Cat.Amplifier")));
			   			target.playSound(target.getLocation(), Sound.CAT_MEOW, 1, 1);
			   			target.sendMessage(Prefix + GaveEffect.replaceAll("%player%", p.getName()));
			   			p.sendMessage(Prefix + GiveEffect.replaceAll("%player%", target.getName()));
			   			return true;
			   		} else {
						p.sendMessage(Prefix + NoPermission);
						return true;
					}
			   	}
    			// Saturation from the Metabolism.* keys; the flow is otherwise the same as
    			// redbull.
    			if(label.equalsIgnoreCase("metabolism")) {
			   		if(args.length == 0) {
			   			if(p.hasPermission("gpe.metabolism")) { 
			   				p.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 20*getConfig().getInt("Metabolism.Duration"), getConfig().getInt("Metabolism.Amplifier")));
							p.sendMessage(Prefix + PotionApplied);
							return true;
			   			} else {
							p.sendMessage(Prefix + NoPermission);
							return true;
						}
			   		}
			   		Player target = Bukkit.getPlayer(args[0]);
			   		if(p.hasPermission("gpe.metabolism.other")) {
			   			if(target == null) {
							p.sendMessage(Prefix + PlayerNotFound.replace("%player%", args[0]));
							return true;
			   			}
			   			target.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 20*getConfig().getInt("Metabolism.Duration"), getConfig().getInt("Metabolism.Amplifier")));
			   			target.sendMessage(Prefix + GaveEffect.replaceAll("%player%", p.getName()));
			   			p.sendMessage(Prefix + GiveEffect.replaceAll("%player%", target.getName()));
			   			return true;
			   		} else {
						p.sendMessage(Prefix + NoPermission);
						return true;
					}
			   	}
    			// Fire resistance from the Devil.* keys.
    			if(label.equalsIgnoreCase("devil")) {
			   		if(args.length == 0) {
			   			if(p.hasPermission("gpe.devil")) { 
			   				p.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 20*getConfig().getInt("Devil.Duration"), getConfig().getInt("Devil.Amplifier")));
				   			p.sendMessage(Prefix + PotionApplied);
				   			return true;
			   			} else {
							p.sendMessage(Prefix + NoPermission);
							return true;
						}
			   		}
			   		Player target = Bukkit.getPlayer(args[0]);
			   		if(p.hasPermission("gpe.devil.other")) {
			   			if(target == null) {
							p.sendMessage(Prefix + PlayerNotFound.replace("%player%", args[0]));
							return true;
			   			}
			   			target.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 20*getConfig().getInt("Devil.Duration"), getConfig().getInt("Devil.Amplifier")));
			   			target.sendMessage(Prefix + GaveEffect.replaceAll("%player%", p.getName()));
			   			p.sendMessage(Prefix + GiveEffect.replaceAll("%player%", target.getName()));
			   			return true;
			   		} else {
						p.sendMessage(Prefix + NoPermission);
						return true;
					}
			   	}
    			// Invisibility from the Spy.* keys; the chat replies are sent as in the other
    			// branches.
    			if(label.equalsIgnoreCase("spy")) {
			   		if(args.length == 0) {
			   			if(p.hasPermission("gpe.spy")) { 
			   				p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 20*getConfig().getInt("Spy.Duration"), getConfig().getInt("Spy.Amplifier")));
				   			p.sendMessage(Prefix + PotionApplied);
				   			return true;
			   			} else {
							p.sendMessage(Prefix + NoPermission);
							return true;
						}
			   		}
			   		Player target = Bukkit.getPlayer(args[0]);
			   		if(p.hasPermission("gpe.spy.other")) {
			   			if(target == null) {
							p.sendMessage(Prefix +  PlayerNotFound.replace("%player%", args[0]));
							return true;
			   			}
			   			target.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 20*getConfig().getInt("Spy.Duration"), getConfig().getInt("Spy.Amplifier")));
			   			target.sendMessage(Prefix + GaveEffect.replaceAll("%player%", p.getName()));
			   			p.sendMessage(Prefix + GiveEffect.replaceAll("%player%", target.getName()));
			   			return true;
			   		} else {
						p.sendMessage(Prefix + NoPermission);
						return true;
					}
			   	}
    			// Resistance (DAMAGE_RESISTANCE) from the Shield.* keys.
    			if(label.equalsIgnoreCase("shield")) {
			   		if(args.length == 0) {
			   			if(p.hasPermission("gpe.shield")) { 
			   				p.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 20*getConfig().getInt("Shield.Duration"), getConfig().getInt("Shield.Amplifier")));
				   			p.sendMessage(Prefix + PotionApplied);
				   			return true;
			   			} else {
							p.sendMessage(Prefix + NoPermission);
							return true;
						}
			   		}
			   		Player target = Bukkit.getPlayer(args[0]);
			   		if(p.hasPermission("gpe.shield.other")) {
			   			if(target == null) {
							p.sendMessage(Prefix + PlayerNotFound.replace("%player%", args[0]));
							return true;
			   			}
			   			target.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 20*getConfig().getInt("Shield.Duration"), getConfig().getInt("Shield.Amplifier")));
			   			target.sendMessage(Prefix + GaveEffect.replaceAll("%player%", p.getName()));
			   			p.sendMessage(Prefix + GiveEffect.replaceAll("%player%", target.getName()));
			   			return true;
			   		} else {
						p.sendMessage(Prefix + NoPermission);
						return true;
					}
			   	}
    			if(label.equalsIgnoreCase("health")) {
			   		if(args.length == 0) {
			   			if(p.hasPermission("gpe.health")) { 
			   				p.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, 20*getConfig().getInt("Health.Duration"), getConfig().getInt("Health.Amplifier")));
				   			// Only Health Boost is configurable. The Regeneration added with it is
				   			// fixed at 200 ticks, which is 10 seconds, and amplifier 2, which is
				   			// Regeneration III, whatever the config holds.
				   			p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 200, 2));
				   			p.sendMessage(Prefix + PotionApplied);
				   			return true;
			   			} else {
							p.sendMessage(Prefix + NoPermission);
							return true;
						}
			   		}
			   		Player target = Bukkit.getPlayer(args[0]);
			   		if(p.hasPermission("gpe.health.other")) {
			   			if(target == null) {
							p.sendMessage(Prefix + PlayerNotFound.replace("%player%", args[0]));
							return true;
			   			}
			   			target.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, 20*getConfig().getInt("Health.Duration"), getConfig().getInt("Health.Amplifier")));
			   			// Uses the same fixed Regeneration as the self branch, so a target and a
			   			// sender get identical healing.
			   			target.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 200, 2));
			   			target.sendMessage(Prefix + GaveEffect.replaceAll("%player%", p.getName()));
			   			p.sendMessage(Prefix + GiveEffect.replaceAll("%player%", target.getName()));
			   			return true;
			   		} else {
						p.sendMessage(Prefix + NoPermission);
						return true;
					}
			   	}
    			// Water breathing from the Aquaman.* keys.
    			if(label.equalsIgnoreCase("aquaman")) {
			   		if(args.length == 0) {
			   			if(p.hasPermission("gpe.aquaman")) {
			   				p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 20*getConfig().getInt("Aquaman.Duration"), getConfig().getInt("Aquaman.Amplifier")));
			   				p.sendMessage(Prefix + PotionApplied);
			   				return true;
						} else {
							p.sendMessage(Prefix + NoPermission);
							return true;
						}
			   		}
			   		Player target = Bukkit.getPlayer(args[0]);
			   		if(p.hasPermission("gpe.aquaman.other")) {
			   			if(target == null) {
			   				p.sendMessage(Prefix + PlayerNotFound.replace("%player%", args[0]));
							return true;
			   			}
			   			target.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 20*getConfig().getInt("Aquaman.Duration"), getConfig().getInt("Aquaman.Amplifier")));
			   			target.sendMessage(Prefix + GaveEffect.replaceAll("%player%", p.getName()));
			   			p.sendMessage(Prefix + GiveEffect.replaceAll("%player%", target.getName()));
			   			return true;
			   		} else {
						p.sendMessage(Prefix + NoPermission);
						return true;
					}
			   	}
    			// Haste (FAST_DIGGING) from the Miner.* keys.
    			if(label.equalsIgnoreCase("miner")) {
		   			if(args.length == 0) {
		   				if(p.hasPermission("gpe.miner")) {
		   					p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 20*getConfig().getInt("Miner.Duration"), getConfig().getInt("Miner.Amplifier")));
		   					p.sendMessage(Prefix + PotionApplied);
		   		   			return true;
		   				} else {
							p.sendMessage(Prefix + NoPermission);
							return true;
						}
		   			}
		   			Player target = Bukkit.getPlayer(args[0]);
		   			if(p.hasPermission("gpe.miner.other")) {
		   				if(target == null) {
		   					p.sendMessage(Prefix + PlayerNotFound.replace("%player%", args[0]));
							return true;
						}
		   				target.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 20*getConfig().getInt("Miner.Duration"), getConfig().getInt("Miner.Amplifier")));
		   				target.sendMessage(Prefix + GaveEffect.replaceAll("%player%", p.getName()));
		   				p.sendMessage(Prefix + GiveEffect.replaceAll("%player%", target.getName()));
		   				return true;
		   	    	} else {
						p.sendMessage(Prefix + NoPermission);
						return true;
					}
		   		}
    			// milk gives no effect. It removes every active effect by type, including effects
    			// this plugin did not give.
    			if(label.equalsIgnoreCase("milk")) {
			   		if(args.length == 0) {
			   			if(p.hasPermission("gpe.milk")) {
				   			for (PotionEffect effect : p.getActivePotionEffects()) {
				   				p.removePotionEffect(effect.getType());
				   			}
				   			p.sendMessage(Prefix + ClearEffects);
				   			return true;
			   			} else {
							p.sendMessage(Prefix + NoPermission);
							return true;
						}
			   		}
			   		Player target = Bukkit.getPlayer(args[0]);
			   		if(p.hasPermission("gpe.milk.other")) {
			   			if(target == null) {
							p.sendMessage(Prefix + PlayerNotFound.replace("%player%", args[0]));
							return true;
			   			}
			   			for (PotionEffect effect : target.getActivePotionEffects()) {
			   				target.removePotionEffect(effect.getType());
			   			}
			   			// Clearing another player's effects uses its own message pair:
			   			// RemovedEffects tells the target who cleared them, and TookEffects tells
			   			// the sender whose effects were removed.
			   			target.sendMessage(Prefix + RemovedEffects.replaceAll("%player%", p.getName()));
			   			p.sendMessage(Prefix + TookEffects.replaceAll("%player%", target.getName()));
			   			return true;
			   		} else {
						p.sendMessage(Prefix + NoPermission);
						return true;
					}
			   	}
    		}
    		// Reached by non-player senders, by labels not tested above, and by /gpe with an
    		// unrecognized first argument. Returning false makes Bukkit send the command's usage
    		// text.
    		return false;
    	}
}
