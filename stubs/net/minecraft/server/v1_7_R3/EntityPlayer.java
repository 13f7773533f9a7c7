// Stand-in for the Minecraft server's own player entity: only the ping that the plug-in reads.
package net.minecraft.server.v1_7_R3;

public class EntityPlayer {
    public int ping;
}
