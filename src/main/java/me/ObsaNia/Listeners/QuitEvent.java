/*
 * Listens for players leaving and replaces the leave message with the configured
 * General.QuitMessage template.
 */
package me.ObsaNia.Listeners;

import me.ObsaNia.Main.Main;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * On quit, sets the quit message from config.
 */
public class QuitEvent implements Listener {

    private Main plugin;

    public QuitEvent(Main plugin){
        this.plugin = plugin;
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e){
        String msg = plugin.getConfig().getString("General.QuitMessage");
        // With the test template "&4Bye, %player%", this gives "&4Bye, Alice", and the next step
        // turns "&4" into the section-sign colour code.
        msg = msg.replace("%player%", e.getPlayer().getDisplayName());
        msg = ChatColor.translateAlternateColorCodes('&', msg);
        e.setQuitMessage(msg);
    }
}
