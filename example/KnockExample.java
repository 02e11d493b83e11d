// Plays the server's part with the stand-in in stubs/: loads KnockKnock, places two doors and a
// [KnockKnock] sign for Alice, puts three players online and has them click the doors.
import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPluginLoader;

public class KnockExample{
    static World world = new World();
    static Server server = new Server();
    static List<Player> players = Arrays.asList(new Player("Alice", "Alice"), new Player("Bob", "Sir Bob", "knockknock.knock"), new Player("Eve", "Eve"));

    public static void main(String[] args) throws Exception{
        world.getBlockAt(0, 0, 0).setType(Material.WOODEN_DOOR);
        world.getBlockAt(9, 0, 0).setType(Material.IRON_DOOR_BLOCK);
        world.getBlockAt(1, 1, 0).setType(Material.WALL_SIGN);
        Sign sign = (Sign)world.getBlockAt(1, 1, 0).getState();
        sign.setLine(0, "[KnockKnock]");
        sign.setLine(1, "Alice");
        for(Player player : players){
            server.addPlayer(player);
        }
        // The first run writes plugins/KnockKnock/config.yml; later runs read it as edited.
        JavaPluginLoader.loadPlugin(server, new File("plugins"));

        click(1, Action.LEFT_CLICK_BLOCK, 0);
        click(1, Action.RIGHT_CLICK_BLOCK, 0);
        click(1, Action.LEFT_CLICK_BLOCK, 9);
        click(2, Action.LEFT_CLICK_BLOCK, 0);
    }

    private static void click(int player, Action action, int x) throws Exception{
        Player clicker = players.get(player);
        Block block = world.getBlockAt(x, 0, 0);
        System.out.println(clicker.getName() + " " + action + " on the " + block.getType() + ":");
        server.getPluginManager().callEvent(new PlayerInteractEvent(clicker, action, block));
        for(Player p : players){
            System.out.println("  " + p.getName() + " read " + p.messages + " and heard " + p.sounds);
            p.messages.clear();
            p.sounds.clear();
        }
    }
}
