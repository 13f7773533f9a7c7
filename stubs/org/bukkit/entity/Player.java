// Stand-in for the Minecraft server's Bukkit API: a player on the server.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
    String getName();

    boolean hasPermission(String node);

    World getWorld();

    Location getLocation();
}
