// Stand-in for the Minecraft server's Bukkit API: a world that prints and records explosions.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public class World {
    public final List<Location> explosions = new ArrayList<>();

    public boolean createExplosion(Location location, float power) {
        System.out.println("Explosion of power " + power + " at " + location);
        return explosions.add(location);
    }
}
