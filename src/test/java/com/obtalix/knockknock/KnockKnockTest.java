/*
 * Drives the plug-in through the stub server and compares what each player received. Every test
 * calls enable first, which sets up a wooden door at the origin with an iron door above it, an
 * owner's sign and three online players, writes any edited config, then loads the plug-in. Each
 * test then fires interact events with click. told reads and clears a player's messages and
 * sounds, so each assertion sees only what arrived since that player's previous told.
 */
package com.obtalix.knockknock;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.junit.Test;

public class KnockKnockTest{
    private final Server server = new Server();
    private final World world = new World();
    private final Player owner = new Player("Alice", "Alice");
    private final Player guest = new Player("Bob", "Sir Bob", Main.PERM_KNOCK);
    private final Player stranger = new Player("Eve", "Eve");
    private final File plugins;
    private final File config;
    private final String bundled;

    public KnockKnockTest() throws Exception{
        // JUnit makes a new instance per test, so each test gets its own plugins folder and starts
        // without a config.yml; createTempDirectory throws if target does not exist.
        plugins = Files.createTempDirectory(Paths.get("target"), "plugins").toFile();
        config = new File(plugins, "KnockKnock/config.yml");
        // The bundled text serves both as the expected file in enableWritesTheBundledConfig and as
        // the base the edits are applied to.
        bundled = new String(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), "UTF-8");
    }

    /**
     * Doors, a sign for Alice at a corner of the default Sign-Radius, the players online; then the
     * plug-in, on config.yml with the edits given.
     */
    private void enable(String... edits) throws Exception{
        world.getBlockAt(0, 0, 0).setType(Material.WOODEN_DOOR);
        world.getBlockAt(0, 1, 0).setType(Material.IRON_DOOR_BLOCK);
        // Offset two on every axis from the door at the origin; a sign at (3, 0, 0) in
        // theOwnerOnASignWithinSignRadiusIsTold draws no notice.
        sign(2, 2, -2);
        server.addPlayer(owner);
        server.addPlayer(guest);
        server.addPlayer(stranger);
        // With no edits nothing is written, so the plug-in must produce config.yml itself, as
        // enableWritesTheBundledConfig checks.
        if(edits.length > 0){
            String edited = bundled;
            // Edits are old and new text in pairs, and each pair replaces every match; an odd
            // count throws ArrayIndexOutOfBoundsException on the last pair.
            for(int i = 0; i < edits.length; i += 2){
                edited = edited.replace(edits[i], edits[i + 1]);
            }
            // The data folder is plugins/KnockKnock, so the edited file is there before loading
            // and the plug-in is expected to keep it.
            config.getParentFile().mkdirs();
            Files.write(config.toPath(), edited.getBytes("UTF-8"));
        }
        JavaPluginLoader.loadPlugin(server, plugins);
    }

    private void sign(int x, int y, int z){
        world.getBlockAt(x, y, z).setType(Material.WALL_SIGN);
        Sign sign = (Sign)world.getBlockAt(x, y, z).getState();
        sign.setLine(0, "[knockknock]");
        sign.setLine(1, "alice");
    }

    private void click(Player player, Action action, int y) throws Exception{
        // The clicked block is always (0, y, 0): y 0 is the wooden door and y 1 the iron door.
        server.getPluginManager().callEvent(new PlayerInteractEvent(player, action, world.getBlockAt(0, y, 0)));
    }

    /**
     * What the player read and heard since the last call.
     */
    private String told(Player player){
        // Lists print as [a, b], so a player told nothing gives "[] []", and one message with one
        // sound gives "[text] [ZOMBIE_WOOD 1.0]".
        String told = player.messages + " " + player.sounds;
        player.messages.clear();
        player.sounds.clear();
        return told;
    }

    private String read(ChatColor color, String message){
        // The trailing space matches the gap told puts between the two lists, so read(...) + "[]"
        // is one message and no sound.
        return "[" + Main.PREFIX + color + message + "] ";
    }

    @Test
    public void enableWritesTheBundledConfig() throws Exception{
        enable();
        assertEquals(bundled, new String(Files.readAllBytes(config.toPath()), "UTF-8"));
    }

    @Test
    public void anEditedConfigIsKeptAndDoKnockerSoundOtherThanTrueTurnsTheSoundOff() throws Exception{
        enable("Knock knock!", "Who is there?", "Do-Knocker-Sound: true", "Do-Knocker-Sound: no");
        click(guest, Action.LEFT_CLICK_BLOCK, 0);
        assertEquals(read(ChatColor.AQUA, "Who is there?") + "[]", told(guest));
    }

    @Test
    public void onlyALeftClickOnAWoodenDoorKnocks() throws Exception{
        enable();
        click(guest, Action.LEFT_CLICK_BLOCK, 0);
        assertEquals(read(ChatColor.AQUA, "Knock knock!") + "[ZOMBIE_WOOD 1.0]", told(guest));
        // Drops the owner's notice from the first knock, so the next check covers only the right
        // click and the iron door.
        told(owner);
        click(guest, Action.RIGHT_CLICK_BLOCK, 0);
        click(guest, Action.LEFT_CLICK_BLOCK, 1);
        // One "[] []" for each player, joined.
        assertEquals("[] [][] []", told(guest) + told(owner));
    }

    @Test
    public void theOwnerOnASignWithinSignRadiusIsTold() throws Exception{
        enable();
        click(guest, Action.LEFT_CLICK_BLOCK, 0);
        assertEquals(read(ChatColor.GOLD, "Sir Bob is knocking on your door!") + "[LEVEL_UP 1.0]", told(owner));
        // Removes the first sign and puts another three blocks along x, so the owner must hear
        // nothing.
        world.getBlockAt(2, 2, -2).setType(Material.AIR);
        sign(3, 0, 0);
        click(guest, Action.LEFT_CLICK_BLOCK, 0);
        assertEquals("[] []", told(owner));
    }

    @Test
    public void aPlayerWithoutThePermissionIsRefused() throws Exception{
        enable();
        click(stranger, Action.LEFT_CLICK_BLOCK, 0);
        assertEquals(read(ChatColor.RED, "You do not have permission to do this") + "[]", told(stranger));
        assertEquals("[] [][] []", told(owner) + told(guest));
    }

    @Test
    public void aBadSettingIsToldToEveryoneAndStopsTheKnock() throws Exception{
        enable("Knocker-Sound: ZOMBIE_WOOD", "Knocker-Sound: NOPE");
        click(guest, Action.LEFT_CLICK_BLOCK, 0);
        String error = read(ChatColor.RED, "The value for 'Knocker-Sound' is invalid") + "[]";
        // All three players get the same single error and no sound, so no knock message or sound
        // goes out.
        assertEquals(error + error + error, told(owner) + told(guest) + told(stranger));
    }
}
