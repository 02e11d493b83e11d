// Stand-in of the Bukkit server API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Sound;

/**
 * Keeps in order what the player reads, and what it hears as "SOUND volume".
 */
public class Player{
    public final List<String> messages = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();
    private final String name;
    private final String displayName;
    private final List<String> permissions;

    public Player(String name, String displayName, String... permissions){
        this.name = name;
        this.displayName = displayName;
        this.permissions = Arrays.asList(permissions);
    }

    public String getName(){
        return name;
    }

    public String getDisplayName(){
        return displayName;
    }

    public Location getLocation(){
        return new Location();
    }

    public boolean hasPermission(String permission){
        // Only the listed nodes; Bukkit also grants by op status and plugin.yml defaults.
        return permissions.contains(permission);
    }

    public void sendMessage(String message){
        messages.add(message);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch){
        // Location and pitch are ignored, unlike Bukkit.
        sounds.add(sound + " " + volume);
    }
}
