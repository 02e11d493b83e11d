// Stand-in of the Bukkit server API.
package org.bukkit;

public enum Sound{
    ZOMBIE_WOOD, LEVEL_UP
}
