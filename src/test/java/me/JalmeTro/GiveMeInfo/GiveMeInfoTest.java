package me.JalmeTro.GiveMeInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.craftbukkit.Main;
import org.bukkit.craftbukkit.v1_7_R3.entity.CraftPlayer;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

/** Drives the plug-in through the stand-in server's console lines. */
public class GiveMeInfoTest {
    /**
     * Tests compare this text with endsWith, so a colour code may come before it.
     */
    private static final String REFUSAL = "You don't have access to that command!";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * This reads the same /config.yml resource that JavaPlugin.getConfig uses as defaults, so it
     * yields the bundled values the plug-in falls back on.
     */
    private final Map<String, Object> defaults = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final PrintStream stdout = System.out;
    private Main server;

    @Before
    public void captureOutput() {
        // This must run before run() builds the server: Main's console is System.out::println,
        // which binds the stream current at that moment, so console output also lands in out.
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void restoreOutput() {
        System.setOut(stdout);
    }

    /**
     * The server is built lazily, so grants, players and messages carry over between calls within
     * one test. The return value of handle is ignored. The result is null until a "join Alice"
     * line has run.
     */
    private CraftPlayer run(String... lines) throws Exception {
        if (server == null) {
            server = new Main(folder.getRoot());
        }
        for (String line : lines) {
            server.handle(line);
        }
        return server.players.get("Alice");
    }

    /**
     * This throws IndexOutOfBoundsException when the player has received nothing.
     */
    private static String last(CraftPlayer player) {
        return player.messages.get(player.messages.size() - 1);
    }

    @Test
    public void enableWritesConfigKeepingOwnerValuesAndDisableLogs() throws Exception {
        // Main names the data folder after plugin.yml's name, so this path assumes that name is
        // GiveMeInfo.
        File config = new File(folder.getRoot(), "GiveMeInfo/config.yml");
        config.getParentFile().mkdirs();
        // Only one owner key is written, so the saved file must gain every other default key while
        // keeping '&aHello'.
        Files.write(config.toPath(), "Server Info: '&aHello'\n".getBytes(StandardCharsets.UTF_8));
        List<String> logged = new ArrayList<>();
        // Collects the raw messages logged to the "Minecraft" logger, where the enable and disable
        // lines are expected.
        Handler handler = new Handler() {
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }
            public void flush() {
            }
            public void close() {
            }
        };
        Logger.getLogger("Minecraft").addHandler(handler);
        // The "stop" line calls onDisable, which the disable log check depends on.
        CraftPlayer alice = run("join Alice 5", "grant Alice GMI.sinfo", "Alice /sinfo", "stop");
        // Loggers are global to the JVM, so the handler is removed to keep it from collecting in
        // later tests.
        Logger.getLogger("Minecraft").removeHandler(handler);

        Map<String, Object> written = new Yaml().load(new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8));
        // Equal key sets mean every default was added and no extra key appeared.
        assertEquals(defaults.keySet(), written.keySet());
        assertEquals("&aHello", written.get("Server Info"));
        // The shown value follows white (§f), with its &a already turned into §a.
        assertTrue(last(alice).endsWith("\u00a7f\u00a7aHello"));
        assertTrue(logged.containsAll(Arrays.asList("[GiveMeInfo] v1.0 Has Been Enabled!", "[GiveMeInfo] Has Been Disabled!")));
    }

    @Test
    public void joinGreetsPlayerReplacesBroadcastAndExplodes() throws Exception {
        CraftPlayer alice = run("join Alice 5");

        assertTrue(alice.messages.get(0).contains("This server's running v1.0"));
        // The second message is the private join text with %player% replaced by the name.
        assertEquals(defaults.get("Private Join Message").toString().replace("%player%", "Alice"), alice.messages.get(1));
        // Main prints the event's join message after the listeners have run, so the plug-in must
        // have replaced the default broadcast.
        assertTrue(out.toString().contains(defaults.get("Public Join Message").toString().replace("%player%", "Alice")));
        assertFalse(out.toString().contains("Alice joined the game."));
        assertEquals(Arrays.asList(alice.getLocation()), alice.getWorld().explosions);
    }

    @Test
    public void gmiTellsAboutThePluginAndHelpListsTheCommands() throws Exception {
        CraftPlayer alice = run("join Alice 5", "Alice /gmi");
        assertTrue(last(alice).contains("GiveMeInfo gives the player info"));

        run("Alice /gmi help");
        // 19 = 2 join messages + 1 from /gmi + 16 from help. That puts items 1 to 16 at indexes 3
        // to 18, with no header line.
        assertEquals(19, alice.messages.size());
        assertTrue(last(alice).contains("16. /sping"));
        assertTrue(alice.messages.get(17).contains("15. /smaintenance - "));
    }

    @Test
    public void serverInfoCommandsNeedTheirNodeAndShowTheirSetting() throws Exception {
        // Each row holds the command label, the node it needs and the config key whose default it
        // shows.
        String[][] commands = {{"sinfo", "GMI.sinfo", "Server Info"}, {"smotd", "GMI.smotd", "MOTD"},
            {"svote", "GMI.svote", "Voting Links"}, {"sowner", "GMI.sowner", "Owner"},
            {"sadmins", "GMI.sadmins", "Admins"}, {"smods", "GMI.smods", "Mods"},
            {"shelpers", "GMI.shelpers", "Helpers"}, {"sversion", "GMI.sversion", "Server Version"},
            {"srules", "GMI.srules", "Rules"}, {"sdifficulty", "GMI.sdifficulty", "Difficulty"},
            {"sip", "GMI.sip", "Server IP"}, {"sram", "GMI.sram", "RAM"},
            {"smaintenance", "GMI.smaintenance", "Maintenance"}};
        CraftPlayer alice = run("join Alice 5");
        for (String[] command : commands) {
            run("Alice /" + command[0]);
            // The command name is the assertion message, so a failure names the row.
            assertTrue(command[0], last(alice).endsWith(REFUSAL));
            // Grants accumulate on the same server, so earlier rows stay granted.
            run("grant Alice " + command[1], "Alice /" + command[0]);
            assertTrue(command[0], last(alice).contains("\u00a7f" + defaults.get(command[2])));
        }
    }

    @Test
    public void spingShowsThePingThePlayerJoinedWith() throws Exception {
        // The 42 is stored as the EntityPlayer ping that the plug-in reads back.
        CraftPlayer alice = run("join Alice 42", "grant Alice GMI.sping", "Alice /sping");
        assertTrue(last(alice).endsWith("42ms!"));
    }

    @Test
    public void consoleCommandsSendNothingAndUndeclaredCommandsAreUnknown() throws Exception {
        // A line starting with "/" is typed at the console, which prints to standard output, so
        // Alice keeps only her 2 join messages.
        CraftPlayer alice = run("join Alice 5", "/gmi");
        assertEquals(2, alice.messages.size());

        // plugin.yml does not declare this command, so Main answers without calling the plug-in.
        run("Alice /nosuch");
        assertEquals("Unknown command.", last(alice));
    }
}
