// Stand-in of the Bukkit server API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Server{
    private final PluginManager pluginManager = new PluginManager();
    private final List<Player> players = new ArrayList<>();

    public PluginManager getPluginManager(){
        return pluginManager;
    }

    /**
     * Puts the player online.
     */
    public void addPlayer(Player player){
        players.add(player);
    }

    public void broadcastMessage(String message){
        for(Player player : players){
            player.sendMessage(message);
        }
    }

    public Player getPlayer(String name){
        for(Player player : players){
            // Exact name only, ignoring case; Bukkit's getPlayer also matches a name prefix.
            if(player.getName().equalsIgnoreCase(name)){
                return player;
            }
        }
        return null;
    }
}
