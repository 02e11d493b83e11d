// Plays the server's part with the stand-in in stubs/: loads KnockKnock, places two doors and a
// [KnockKnock] sign, puts three players online and has them click the doors.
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
    static Server server = new Server();
    static List<Player> players = Arrays.asList(new Player("Alice", "Alice"), new Player("Bob", "Sir Bob", "knockknock.knock"), new Player("Eve", "Eve"));

    public static void main(String[] args) throws Exception{
        World world = new World();
        Block woodenDoor = world.getBlockAt(0, 64, 0);
        woodenDoor.setType(Material.WOODEN_DOOR);
        world.getBlockAt(1, 65, 0).setType(Material.WALL_SIGN);
        Sign sign = (Sign)world.getBlockAt(1, 65, 0).getState();
        sign.setLine(0, "[KnockKnock]");
        sign.setLine(1, "Alice");
        Block ironDoor = world.getBlockAt(10, 64, 0);
        ironDoor.setType(Material.IRON_DOOR_BLOCK);
        for(Player player : players){
            server.addPlayer(player);
        }
        // The first run writes plugins/KnockKnock/config.yml; later runs read it as edited.
        JavaPluginLoader.loadPlugin(server, new File("plugins"));

        click("Bob left-clicks the wooden door", players.get(1), Action.LEFT_CLICK_BLOCK, woodenDoor);
        click("Bob right-clicks the wooden door", players.get(1), Action.RIGHT_CLICK_BLOCK, woodenDoor);
        click("Bob left-clicks the iron door", players.get(1), Action.LEFT_CLICK_BLOCK, ironDoor);
        click("Eve left-clicks the wooden door", players.get(2), Action.LEFT_CLICK_BLOCK, woodenDoor);
    }

    private static void click(String what, Player player, Action action, Block block) throws Exception{
        System.out.println(what + ":");
        server.getPluginManager().callEvent(new PlayerInteractEvent(player, action, block));
        for(Player p : players){
            System.out.println("  " + p.getName() + " read " + p.messages + " and heard " + p.sounds);
            p.messages.clear();
            p.sounds.clear();
        }
    }
}
