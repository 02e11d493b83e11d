// Stand-in of the Bukkit server API.
package org.bukkit.block;

import org.bukkit.Material;

public class Sign extends BlockState{
    private final String[] lines = {"", "", "", ""};

    public Sign(){
        super(Material.WALL_SIGN);
    }

    public String getLine(int index){
        return lines[index];
    }

    public void setLine(int index, String line){
        // Seen at once; Bukkit needs update().
        lines[index] = line;
    }
}
