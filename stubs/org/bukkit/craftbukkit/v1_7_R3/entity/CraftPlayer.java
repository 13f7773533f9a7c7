// Stand-in for CraftBukkit's player: every player the stand-in server makes. It prints and keeps
// the messages sent to it and holds the permission nodes granted to it.
package org.bukkit.craftbukkit.v1_7_R3.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.v1_7_R3.EntityPlayer;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {
    public final List<String> messages = new ArrayList<>();
    private final Set<String> permissions = new HashSet<>();
    private final EntityPlayer handle = new EntityPlayer();
    private final String name;
    private final World world;
    private final Location location;

    public CraftPlayer(String name, int ping, World world, Location location) {
        this.name = name;
        this.world = world;
        this.location = location;
        handle.ping = ping;
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    public void grant(String node) {
        permissions.add(node.toLowerCase());
    }

    @Override
    public boolean hasPermission(String node) {
        return permissions.contains(node.toLowerCase());
    }

    @Override
    public void sendMessage(String message) {
        // Messages are printed and recorded here; CraftBukkit sends them to the player's client
        // instead.
        System.out.println("[to " + name + "] " + message);
        messages.add(message);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public World getWorld() {
        return world;
    }

    @Override
    public Location getLocation() {
        return location;
    }
}
