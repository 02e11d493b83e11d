// Stand-in of the Bukkit server API.
package org.bukkit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;

public class World{
    /** What has been placed, by x, y, z. */
    public final Map<List<Integer>, BlockState> states = new HashMap<>();

    public Block getBlockAt(int x, int y, int z){
        return new Block(this, x, y, z);
    }
}
