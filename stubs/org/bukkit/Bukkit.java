// Stand-in for the Minecraft server's Bukkit API: hands out the running server's PluginManager.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static PluginManager pluginManager;

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static void setPluginManager(PluginManager manager) {
        pluginManager = manager;
    }
}
