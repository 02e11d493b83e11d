// Stand-in of the Minecraft server API (Bukkit).
package org.bukkit;

public class Location{
}
