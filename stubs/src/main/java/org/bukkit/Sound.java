// Stand-in of the Minecraft server API (Bukkit).
package org.bukkit;

public enum Sound{
    ZOMBIE_WOOD, LEVEL_UP
}
