// Stand-in for the Minecraft server: a console that loads the plug-in named by plugin.yml, enables
// it and reads lines from standard input:
//   join NAME PING      a player joins
//   grant NAME NODE     gives that player a permission node
//   NAME /COMMAND ARGS  the player types a command; /COMMAND ARGS alone is typed at the console
//   stop                disables the plug-in and ends (so does the end of input)
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_7_R3.entity.CraftPlayer;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main {
    public final Map<String, CraftPlayer> players = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final World world = new World();
    private final CommandSender console = System.out::println;
    private final PluginDescriptionFile description;
    private final JavaPlugin plugin;

    /** Loads and enables the plug-in, with its data folder under pluginsFolder. */
    public Main(File pluginsFolder) throws ReflectiveOperationException {
        Bukkit.setPluginManager(pluginManager);
        description = new PluginDescriptionFile(Main.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(description, new File(pluginsFolder, description.getName()));
        plugin.onEnable();
    }

    /** Carries out one console line; returns false once the server has stopped. */
    public boolean handle(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].equals("stop")) {
            plugin.onDisable();
            return false;
        } else if (words[0].equals("join")) {
            CraftPlayer player = new CraftPlayer(words[1], Integer.parseInt(words[2]), world, new Location(0, 64, 0));
            players.put(player.getName(), player);
            PlayerJoinEvent event = new PlayerJoinEvent(player, player.getName() + " joined the game.");
            pluginManager.callEvent(event);
            System.out.println(event.getJoinMessage());
        } else if (words[0].equals("grant")) {
            players.get(words[1]).grant(words[2]);
        } else if (!words[0].isEmpty()) {
            boolean atConsole = words[0].startsWith("/");
            CommandSender sender = atConsole ? console : players.get(words[0]);
            String label = words[atConsole ? 0 : 1].substring(1);
            String[] args = Arrays.copyOfRange(words, atConsole ? 1 : 2, words.length);
            // Only declared names match, in any case; Bukkit would also accept the aliases
            // plugin.yml declares.
            String name = description.getCommands().stream().filter(label::equalsIgnoreCase).findFirst().orElse(null);
            if (name == null) {
                sender.sendMessage("Unknown command.");
            } else {
                // The result is ignored; Bukkit shows the command's usage text when onCommand
                // returns false.
                plugin.onCommand(sender, new Command(name), label, args);
            }
        }
        return true;
    }

    public static void main(String[] args) throws Exception {
        Main server = new Main(new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        boolean running = true;
        while (running) {
            String line = in.readLine();
            try {
                running = server.handle(line == null ? "stop" : line);
            } catch (RuntimeException e) {
                Logger.getLogger("Minecraft").log(Level.SEVERE, "Could not carry out: " + line, e);
            }
        }
    }
}
