// Stand-in for the MCStats stats client: its stats server is gone, so start() sends nothing.
package me.JalmeTro.GiveMeInfo;

import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
    private final JavaPlugin plugin;

    public Metrics(JavaPlugin plugin) throws IOException {
        this.plugin = plugin;
    }

    public boolean start() {
        Logger.getLogger("Minecraft").info("[" + plugin.getDescription().getName()
                + "] Metrics stand-in: no stats server, nothing is sent");
        return true;
    }
}
