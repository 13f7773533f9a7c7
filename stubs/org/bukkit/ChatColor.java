// Stand-in for the Minecraft server's Bukkit API: the chat colours that the plug-in uses.
package org.bukkit;

public enum ChatColor {
    BLUE('9'), LIGHT_PURPLE('d'), BOLD('l'), GREEN('a'), RED('c'), GOLD('6'), WHITE('f'), AQUA('b');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
