// Stand-in of the Bukkit server API.
package org.bukkit;

public class Location{
}
