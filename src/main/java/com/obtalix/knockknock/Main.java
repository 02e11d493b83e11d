/*
 * Plugin entry point that holds every setting as a public static string. When the plugin is
 * enabled it fills these strings from config.yml, then registers KnockListener, which reads them
 * on each door click. It also provides the chat prefix, the door materials that can be knocked,
 * the permission node, and two error helpers: one for a single player and one broadcast to the
 * server.
 */
package com.obtalix.knockknock;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

    /**
     * Black brackets around a gold plugin name; callers append their own colour after it.
     */
    public static final String PREFIX = ChatColor.BLACK + "[" + ChatColor.GOLD + "KnockKnock" + ChatColor.BLACK + "] ";
    private KnockListener kl;

    /**
     * KnockListener compares the clicked block's type against each entry, so only these six door
     * types can be knocked on.
     */
    public static final Material[] knockableIDs = {Material.ACACIA_DOOR, Material.BIRCH_DOOR, Material.SPRUCE_DOOR, Material.WOODEN_DOOR, Material.JUNGLE_DOOR, Material.DARK_OAK_DOOR};

    //Permissions
    public static final String PERM_KNOCK = "knockknock.knock";

    //Config values
    public static String CONFIG_DO_KNOCKER_SOUND = "true";
    /**
     * These literals hold only until loadConfigValues replaces all thirteen fields from
     * config.yml. They stay text and are parsed in KnockListener per knock, so a bad value only
     * shows up when someone knocks.
     */
    public static String CONFIG_DO_KNOCKER_MESSAGE = "true";
    public static String CONFIG_DO_OWNER_SOUND = "true";
    public static String CONFIG_DO_OWNER_MESSAGE = "true";
    public static String CONFIG_KNOCKER_SOUND = "ZOMBIE_WOOD";
    public static String CONFIG_KNOCKER_SOUND_VOLUME = "1";
    public static String CONFIG_KNOCKER_MESSAGE = "Knock knock!";
    public static String CONFIG_KNOCKER_CHAT_COLOR = "AQUA";
    public static String CONFIG_OWNER_SOUND = "LEVEL_UP";
    public static String CONFIG_OWNER_SOUND_VOLUME = "1";
    public static String CONFIG_OWNER_MESSAGE = "is knocking on your door!";
    public static String CONFIG_OWNER_CHAT_COLOR = "GOLD";
    public static String CONFIG_SIGN_RADIUS = "2";

    @Override
    public void onEnable()
    {
        // Writes the bundled config.yml only if none exists yet, so existing edits are kept.
        this.saveDefaultConfig();
        kl = new KnockListener(this);

        // Loading before the listener is registered means the listener sees the configured values,
        // not the literals above.
        loadConfigValues();
        getServer().getPluginManager().registerEvents(kl, this);
    }

    public void sendErrorMessage(Player p, String error)
    {
        p.sendMessage(Main.PREFIX + ChatColor.RED + error);
    }

    /**
     * Used by KnockListener when a config value fails to parse, so every player online sees the
     * error, not just the knocker.
     */
    public void sendErrorMessage(String error)
    {
        this.getServer().broadcastMessage(Main.PREFIX + ChatColor.RED + error);
    }

    /**
     * Each key here matches the name quoted in KnockListener's error for that value, for example
     * 'Sign-Radius'.
     */
    private void loadConfigValues()
    {
        CONFIG_DO_KNOCKER_SOUND = this.getConfig().getString("Do-Knocker-Sound");
        CONFIG_DO_KNOCKER_MESSAGE = this.getConfig().getString("Do-Knocker-Message");
        CONFIG_DO_OWNER_SOUND = this.getConfig().getString("Do-Owner-Sound");
        CONFIG_DO_OWNER_MESSAGE = this.getConfig().getString("Do-Owner-Message");
        CONFIG_KNOCKER_SOUND = this.getConfig().getString("Knocker-Sound");
        CONFIG_KNOCKER_SOUND_VOLUME = this.getConfig().getString("Knocker-Sound-Volume");
        CONFIG_KNOCKER_MESSAGE = this.getConfig().getString("Knocker-Message");
        CONFIG_KNOCKER_CHAT_COLOR = this.getConfig().getString("Knocker-Chat-Color");
        CONFIG_OWNER_SOUND = this.getConfig().getString("Owner-Sound");
        CONFIG_OWNER_SOUND_VOLUME = this.getConfig().getString("Owner-Sound-Volume");
        CONFIG_OWNER_MESSAGE = this.getConfig().getString("Owner-Message");
        CONFIG_OWNER_CHAT_COLOR = this.getConfig().getString("Owner-Chat-Color");
        CONFIG_SIGN_RADIUS = this.getConfig().getString("Sign-Radius");
    }
}
