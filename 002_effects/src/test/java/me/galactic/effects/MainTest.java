/*
 * Checks the effects plugin whose effect and milk commands also take a player name. Besides the
 * enable, config, reload and permission checks, it shows that a named online player receives the
 * effect and both sides are told, that the name is matched regardless of case, that targeting
 * needs its own .other node, and that a name nobody online has gets a not-found reply.
 */
package me.galactic.effects;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.io.SequenceInputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs this part's plugin on the stand-in server, as its jar runs, and reads what players see. */
class MainTest {
    /**
     * Each test method starts from its own empty folder, so no config.yml is there before its
     * first run.
     */
    @TempDir
    File plugins;

    private List<String> run(Reader input) throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        Server server = new Server(plugins, new PrintStream(printed, true, "UTF-8"));
        // Loading also enables the plugin, before any input line is read; the config checks depend
        // on this.
        server.load(new File("target/classes"));
        // Returns only after input ends and every plugin's onDisable has run, so the printed
        // output is complete.
        server.run(input);
        return Arrays.asList(printed.toString("UTF-8").split("\\R"));
    }

    private List<String> run(String... lines) throws Exception {
        return run(new StringReader(String.join("\n", lines)));
    }

    @Test
    void enableWritesTheDefaultConfigOnceAndKeepsAnEditedOne() throws Exception {
        run();
        File config = new File(plugins, "Effects/config.yml");
        assertEquals(new String(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), "UTF-8"),
                new String(Files.readAllBytes(config.toPath()), "UTF-8"));
        Files.write(config.toPath(), "Prefix: '> '\n".getBytes(StandardCharsets.UTF_8));
        run();
        assertEquals("Prefix: '> '\n", new String(Files.readAllBytes(config.toPath()), "UTF-8"));
    }

    @Test
    void gpeAndItsAliasShowTheInfoLines() throws Exception {
        List<String> info = Arrays.asList(
                "Steve: [Effects] Plugin created by ExampleAuthor",
                "Steve: [Effects] You are using version 2.0",
                "Steve: [Effects] For a list of available commands type /gpe help");
        assertEquals(info, run("join Steve", "Steve /gpe"));
        assertEquals(info, run("join Steve", "Steve /GalacticEffects"));
    }

    @Test
    void helpSendsTheHelpLinesAndNoUsage() throws Exception {
        List<String> printed = run("join Steve gpe.help", "Steve /gpe help");
        assertEquals(15, printed.size());
        assertEquals("Steve: /gpe - plugin information", printed.get(0));
        // Index 14 is the last of the fifteen lines; the milk line now names its optional player.
        assertEquals("Steve: /milk [player] - removes all effects", printed.get(14));
    }

    @Test
    void reloadAppliesAnEditedDurationToTheNextCommand() throws Exception {
        run();
        Path config = plugins.toPath().resolve("Effects/config.yml");
        // The second part is read, and the file edited, only after the first part's commands ran.
        InputStream afterEdit = new InputStream() {
            private InputStream rest;

            @Override
            public int read() throws IOException {
                // The edit happens on the first byte asked of this stream, after the reader has
                // passed the server both earlier lines; the server acts on each line as it is
                // read.
                if (rest == null) {
                    Files.write(config, new String(Files.readAllBytes(config), "UTF-8")
                            .replace("Duration: 30", "Duration: 5").getBytes(StandardCharsets.UTF_8));
                    rest = new ByteArrayInputStream("Steve /gpe reload\nSteve /redbull\n".getBytes(StandardCharsets.UTF_8));
                }
                return rest.read();
            }
        };
        byte[] before = "join Steve gpe.reload gpe.redbull\nSteve /redbull\n".getBytes(StandardCharsets.UTF_8);
        assertEquals(Arrays.asList(
                "Steve gets SPEED for 600 ticks, amplifier 1",
                "Steve: [Effects] The effect has been applied.",
                "Steve: [Effects] The config has been reloaded.",
                "Steve gets SPEED for 100 ticks, amplifier 1",
                "Steve: [Effects] The effect has been applied."),
                run(new InputStreamReader(new SequenceInputStream(new ByteArrayInputStream(before), afterEdit), "UTF-8")));
    }

    @Test
    void effectCommandsGiveTheConfiguredEffect() throws Exception {
        assertEquals(Arrays.asList(
                "Steve gets SPEED for 600 ticks, amplifier 1",
                "Steve: [Effects] The effect has been applied.",
                "Steve gets NIGHT_VISION for 2400 ticks, amplifier 0",
                "Steve hears CAT_MEOW",
                "Steve: [Effects] The effect has been applied.",
                "Steve gets HEALTH_BOOST for 1200 ticks, amplifier 1",
                "Steve gets REGENERATION for 200 ticks, amplifier 2",
                "Steve: [Effects] The effect has been applied."),
                run("join Steve gpe.redbull gpe.cat gpe.health", "Steve /redbull", "Steve /cat", "Steve /health"));
    }

    @Test
    void milkRemovesEveryActiveEffect() throws Exception {
        // Milk with no name still removes the sender's own effects, in the order they were given.
        List<String> printed = run("join Steve gpe.redbull gpe.devil gpe.milk", "Steve /redbull", "Steve /devil", "Steve /milk");
        assertEquals(Arrays.asList(
                "Steve loses SPEED",
                "Steve loses FIRE_RESISTANCE",
                "Steve: [Effects] All your effects have been removed."),
                printed.subList(4, printed.size()));
    }

    @Test
    void anEffectCommandWithANameWorksOnThatOnlinePlayer() throws Exception {
        // Steve holds only the .other nodes, and those alone allow naming a target. The lookup
        // ignores case, so alex finds Alex; each action prints the target's change, then the
        // target's message, then the sender's.
        assertEquals(Arrays.asList(
                "Alex gets SPEED for 600 ticks, amplifier 1",
                "Alex: [Effects] Steve gave you an effect.",
                "Steve: [Effects] You gave Alex the effect.",
                "Alex loses SPEED",
                "Alex: [Effects] Steve removed your effects.",
                "Steve: [Effects] You removed the effects of Alex."),
                run("join Steve gpe.redbull.other gpe.milk.other", "join Alex", "Steve /redbull Alex", "Steve /milk alex"));
    }

    @Test
    void aMissingPermissionGivesNoPermissionAndNoEffect() throws Exception {
        // gpe.cat.other does not allow /cat on oneself and gpe.redbull does not allow naming Alex:
        // four refusals, and Alex gets nothing.
        assertEquals(Arrays.asList(
                "Steve: [Effects] You do not have permission to do that.",
                "Steve: [Effects] You do not have permission to do that.",
                "Steve: [Effects] You do not have permission to do that.",
                "Steve: [Effects] You do not have permission to do that."),
                run("join Steve gpe.redbull gpe.cat.other", "join Alex", "Steve /cat", "Steve /redbull Alex",
                        "Steve /milk", "Steve /gpe reload"));
    }

    @Test
    void aNameNobodyOnlineHasGivesPlayerNotFound() throws Exception {
        // Alex never joined, so the name matches nobody; the reply repeats it as typed, mixed case
        // included.
        assertEquals(Arrays.asList("Steve: [Effects] No player named alEx is online."),
                run("join Steve gpe.redbull.other", "Steve /redbull alEx"));
    }

    @Test
    void theConsoleAndAnUnknownWordGetTheUsage() throws Exception {
        // The console, naming nobody, gets the usage, which now shows the optional player.
        assertEquals(Arrays.asList("console: /redbull [player]", "Steve: /gpe [reload|help]"),
                run("join Steve gpe.redbull", "console /redbull", "Steve /gpe foo"));
    }
}
