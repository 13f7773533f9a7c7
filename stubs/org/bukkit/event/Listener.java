// Stand-in for the Minecraft server's Bukkit API: a class whose event handlers are registered.
package org.bukkit.event;

public interface Listener {
}
