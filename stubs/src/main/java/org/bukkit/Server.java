// Stand-in for the Bukkit server API, which is not served here: only what the effects plugin calls.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.PluginClassLoader;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Runs plugins as a server would, driven by typed lines: "join NAME [PERMISSION...]" brings a
 * player online, "NAME /LABEL [ARGS...]" or "console /LABEL [ARGS...]" types a command. It prints
 * one line for each thing a player would see or feel.
 */
public class Server {
    private final File pluginsFolder;
    private final PrintStream out;
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<Command, JavaPlugin> owners = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final CommandSender console = new Sender("console", null);

    public Server(File pluginsFolder, PrintStream out) {
        this.pluginsFolder = pluginsFolder;
        this.out = out;
        // Each new server replaces the one Bukkit holds, whereas Bukkit's own setServer throws
        // once a server is set.
        Bukkit.server = this;
    }

    /** Loads a plugin jar or classes folder, creates its main class and enables it. */
    public void load(File plugin) throws Exception {
        PluginClassLoader loader = new PluginClassLoader(plugin, pluginsFolder);
        PluginDescriptionFile description = loader.getDescription();
        JavaPlugin main = (JavaPlugin) Class.forName(description.getMain(), true, loader)
                .getDeclaredConstructor().newInstance();
        for (Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet()) {
            Command command = new Command((String) entry.getValue().get("usage"));
            owners.put(command, main);
            commands.put(entry.getKey().toLowerCase(), command);
            Object aliases = entry.getValue().get("aliases");
            for (Object alias : aliases instanceof List ? (List<?>) aliases : new ArrayList<>()) {
                commands.put(alias.toString().toLowerCase(), command);
            }
        }
        plugins.add(main);
        main.onEnable();
    }

    /** Reads lines to the end of input, then disables the plugins. */
    public void run(Reader input) throws Exception {
        BufferedReader lines = new BufferedReader(input);
        for (String line = lines.readLine(); line != null; line = lines.readLine()) {
            String[] words = line.trim().split("\\s+");
            CommandSender sender = words[0].equals("console") ? console : players.get(words[0].toLowerCase());
            if (words[0].equals("join") && words.length > 1) {
                Set<String> permissions = new HashSet<>(Arrays.asList(words).subList(2, words.length));
                players.put(words[1].toLowerCase(), new OnlinePlayer(words[1], permissions));
            } else if (sender != null && words.length > 1 && words[1].startsWith("/")) {
                dispatch(sender, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
            } else if (!line.trim().isEmpty()) {
                out.println("Cannot read: " + line);
            }
        }
        for (JavaPlugin plugin : plugins) {
            plugin.onDisable();
        }
    }

    private void dispatch(CommandSender sender, String label, String[] args) {
        Command command = commands.get(label.toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command");
        } else if (!owners.get(command).onCommand(sender, command, label, args)) {
            sender.sendMessage(command.getUsage().replace("<command>", label));
        }
    }

    /** The online player of that name in any case, or null. */
    public Player getPlayer(String name) {
        // Matches the whole name only, ignoring case; the Bukkit server's getPlayer also falls
        // back to an online player whose name starts with the given text, so there al could find
        // Alex while here it gives null.
        return players.get(name.toLowerCase());
    }

    private class Sender implements CommandSender {
        private final String name;
        private final Set<String> permissions;

        /** Null permissions hold every node, as the console does. */
        Sender(String name, Set<String> permissions) {
            this.name = name;
            this.permissions = permissions;
        }

        public void sendMessage(String message) {
            out.println(name + ": " + ChatColor.stripColor(message));
        }

        public boolean hasPermission(String node) {
            return permissions == null || permissions.contains(node);
        }

        public String getName() {
            return name;
        }
    }

    private class OnlinePlayer extends Sender implements Player {
        private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
        private final Location location = new Location();

        OnlinePlayer(String name, Set<String> permissions) {
            super(name, permissions);
        }

        public boolean addPotionEffect(PotionEffect effect) {
            effects.put(effect.getType(), effect);
            out.println(getName() + " gets " + effect.getType() + " for " + effect.getDuration()
                    + " ticks, amplifier " + effect.getAmplifier());
            return true;
        }

        public Collection<PotionEffect> getActivePotionEffects() {
            return new ArrayList<>(effects.values());
        }

        public void removePotionEffect(PotionEffectType type) {
            if (effects.remove(type) != null) {
                out.println(getName() + " loses " + type);
            }
        }

        public void playSound(Location at, Sound sound, float volume, float pitch) {
            out.println(getName() + " hears " + sound);
        }

        public Location getLocation() {
            return location;
        }
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
        Server server = new Server(new File("plugins"), System.out);
        for (String jar : args) {
            server.load(new File(jar));
        }
        server.run(new InputStreamReader(System.in));
    }
}
