// Stand-in of the Bukkit server API.
package org.bukkit;

public enum Material{
    AIR, ACACIA_DOOR, BIRCH_DOOR, SPRUCE_DOOR, WOODEN_DOOR, JUNGLE_DOOR, DARK_OAK_DOOR, IRON_DOOR_BLOCK, WALL_SIGN
}
