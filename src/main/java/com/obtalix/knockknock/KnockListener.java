/*
 * Turns a left click on a wooden door into a knock. The knocker can get a sound and a chat
 * message. Then wall signs near the door whose first line is [KnockKnock] are searched, and the
 * player named on the second line gets their own sound and message. All settings are the static
 * strings in Main, parsed again on every knock. Any value that cannot be parsed broadcasts an
 * error through Main.sendErrorMessage and ends the handling of that click, so every later step is
 * skipped.
 */
package com.obtalix.knockknock;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Main.onEnable registers this listener; it keeps the plugin reference only to reach the server
 * and the error helpers.
 */
public class KnockListener implements Listener{
    Main main;

    public KnockListener(Main main){
        this.main = main;
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent e){
        Block block = e.getClickedBlock();
        Player knocker = e.getPlayer();

        // Stays false when the click hit no block (a null clicked block) or a block whose type is
        // not in Main.knockableIDs.
        boolean door = false;
        if(block != null) {
            if(block.getType() != null) {
            for (Material mat : Main.knockableIDs) {
                if (block.getType().equals(mat)) {
                    door = true;
                }
            }
            }
        }
        // Only left clicks knock, so right-clicking a door to open it never triggers this. The
        // permission check runs only once both conditions hold, so a player without permission
        // sees an error only when knocking.
        if(door && e.getAction().equals(Action.LEFT_CLICK_BLOCK))
        {
            if(knocker.hasPermission(Main.PERM_KNOCK))
            {
                if(Main.CONFIG_DO_KNOCKER_SOUND.equalsIgnoreCase("true"))
                {
                    Sound sound = null;
                    float volume = 1;
                    try
                    {
                        // Sound.valueOf throws on a null or unknown name, and this catch covers
                        // both. Returning here also skips the knocker message, the sign search and
                        // the owner notification.
                        sound = Sound.valueOf(Main.CONFIG_KNOCKER_SOUND);
                    }
                    catch(Exception ex)
                    {
                        main.sendErrorMessage("The value for 'Knocker-Sound' is invalid");
                        return;
                    }
                    try
                    {
                        volume = Float.parseFloat(Main.CONFIG_KNOCKER_SOUND_VOLUME);
                    }
                    catch(Exception ex)
                    {
                        main.sendErrorMessage("The value for 'Knocker-Sound-Volume' is invalid");
                        return;
                    }
                    // Only the knocker hears this, at their own location, with pitch fixed at 1.
                    knocker.playSound(knocker.getLocation(), sound, volume, 1);
                }

                if(Main.CONFIG_DO_KNOCKER_MESSAGE.equalsIgnoreCase("true"))
                {
                    ChatColor color = null;
                    try
                    {
                        color = ChatColor.valueOf(Main.CONFIG_KNOCKER_CHAT_COLOR);
                    }
                    catch(Exception ex)
                    {
                        main.sendErrorMessage("The value for 'Knocker-Chat-Color' is invalid");
                        return;
                    }
                    knocker.sendMessage(Main.PREFIX + color + Main.CONFIG_KNOCKER_MESSAGE);
                }

                // An unparsable radius aborts the knock after the knocker feedback has already
                // been given.
                int signRadius = 1;
                try
                {
                    signRadius = Integer.parseInt(Main.CONFIG_SIGN_RADIUS);
                }
                catch(Exception ex)
                {
                    main.sendErrorMessage("The value for 'Sign-Radius' is invalid");
                    return;
                }

                //Look for a [KnockKnock] wall sign around the door; its second line names the owner
                Player owner = null;
                // Scans a cube of side 2r+1 centred on the door, with the door included. A radius
                // of 2 checks 5×5×5 = 125 blocks and a radius of 0 checks only the door. A
                // negative radius skips the loop, so owner stays null.
                for(int x = -signRadius; x <= signRadius; x++) {
                    for(int y = -signRadius; y <= signRadius; y++) {
                        for(int z = -signRadius; z <= signRadius; z++) {
                            Block relBlock = block.getRelative(x, y, z);
                            if(relBlock.getState().getType().equals(Material.WALL_SIGN))
                            {
                                Sign sign = (Sign)relBlock.getState();
                                if(sign.getLine(0).equalsIgnoreCase("[KnockKnock]"))
                                {
                                    // Each match overwrites owner, so the last matching sign in x,
                                    // y, z order decides. If getPlayer finds no player for that
                                    // sign's second line, owner ends up null even when an earlier
                                    // sign matched.
                                    owner = main.getServer().getPlayer(sign.getLine(1));
                                }
                            }
                        }
                    }
                }

                // With no sign or no player found, the knocker has still had their feedback, but
                // nobody else is told.
                if(owner == null)
                {
                    return;
                }

                if(Main.CONFIG_DO_OWNER_SOUND.equalsIgnoreCase("true"))
                {
                    Sound sound = null;
                    float volume = 1;
                    try
                    {
                        sound = Sound.valueOf(Main.CONFIG_OWNER_SOUND);
                    }
                    catch(Exception ex)
                    {
                        main.sendErrorMessage("The value for 'Owner-Sound' is invalid");
                        return;
                    }
                    try
                    {
                        volume = Float.parseFloat(Main.CONFIG_OWNER_SOUND_VOLUME);
                    }
                    catch(Exception ex)
                    {
                        main.sendErrorMessage("The value for 'Owner-Sound-Volume' is invalid");
                        return;
                    }
                    // Played at the owner's own location, wherever they are, so the owner hears it
                    // even when far from the door.
                    owner.playSound(owner.getLocation(), sound, volume, 1);
                }

                if(Main.CONFIG_DO_OWNER_MESSAGE.equalsIgnoreCase("true"))
                {
                    ChatColor color = null;
                    try
                    {
                        color = ChatColor.valueOf(Main.CONFIG_OWNER_CHAT_COLOR);
                    }
                    catch(Exception ex)
                    {
                        main.sendErrorMessage("The value for 'Owner-Chat-Color' is invalid");
                        return;
                    }
                    // With the default settings this reads: prefix, gold, the knocker's display
                    // name, a space, then "is knocking on your door!".
                    owner.sendMessage(Main.PREFIX + color + knocker.getDisplayName() + " " + Main.CONFIG_OWNER_MESSAGE);
                }
            }
            else
            {
                // Sent only to the knocker, not broadcast like the config errors.
                main.sendErrorMessage(knocker, "You do not have permission to do this");
            }
        }
    }
}
