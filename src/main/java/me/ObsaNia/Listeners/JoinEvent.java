/*
 * On each join it sets the broadcast join message from General.JoinMessage, then makes sure the
 * player has a Players.<uuid> section in the config. A first join seeds points from
 * Ranking.startPoints, zero kills and deaths, rank SILVER and the display name, and saves; later
 * joins reload the config from disk instead.
 */
package me.ObsaNia.Listeners;

import me.ObsaNia.Main.Main;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener {

    private Main plugin;

    public JoinEvent(Main plugin){
        this.plugin = plugin;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e){
        String msg = plugin.getConfig().getString("General.JoinMessage");
        // %player% is replaced before the & colour codes are translated, so an & code inside a
        // display name is translated too.
        msg = msg.replace("%player%", e.getPlayer().getDisplayName());
        msg = ChatColor.translateAlternateColorCodes('&', msg);
        e.setJoinMessage(msg);
        int startPoints = plugin.getConfig().getInt("Ranking.startPoints");
        String uuid = e.getPlayer().getUniqueId().toString();
        if(!plugin.getConfig().contains("Players." + uuid + ".Points")) {
            plugin.getConfig().set("Players." + uuid + ".Points", startPoints);
            plugin.getConfig().set("Players." + uuid + ".Kills", 0.0);
            plugin.getConfig().set("Players." + uuid + ".Death", 0.0);
            plugin.getConfig().set("Players." + uuid + ".Rank", "SILVER");
            plugin.getConfig().set("Players." + uuid + ".ingameName", e.getPlayer().getDisplayName());
            plugin.saveConfig();
        } else {
            plugin.reloadConfig();
        }
    }
}
