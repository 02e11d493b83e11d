// Stand-in of the Bukkit server API.
package org.bukkit.block;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.World;

public class Block{
    private final World world;
    private final int x;
    private final int y;
    private final int z;

    public Block(World world, int x, int y, int z){
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType(){
        return getState().getType();
    }

    public void setType(Material type){
        world.states.put(Arrays.asList(x, y, z), type == Material.WALL_SIGN ? new Sign() : new BlockState(type));
    }

    public Block getRelative(int dx, int dy, int dz){
        return world.getBlockAt(x + dx, y + dy, z + dz);
    }

    /**
     * The placed state itself, so that a sign's lines can be set; air where nothing is placed.
     */
    public BlockState getState(){
        BlockState state = world.states.get(Arrays.asList(x, y, z));
        return state != null ? state : new BlockState(Material.AIR);
    }
}
