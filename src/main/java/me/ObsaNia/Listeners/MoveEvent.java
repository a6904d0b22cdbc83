/*
 * On every player move it copies the player's rank permission into the Rank field of their config
 * section and saves the config. The permissions are the ones Updater's timer attaches from the
 * point totals, so this is where a points change finally shows up as the Rank text that the stats
 * command prints.
 */
package me.ObsaNia.Listeners;

import me.ObsaNia.Main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class MoveEvent implements Listener {

    private Main main;

    public MoveEvent(Main main){
        this.main = main;
    }

    @EventHandler
    public void Move(PlayerMoveEvent e) {
        Player p = e.getPlayer();
        String uuid = p.getUniqueId().toString();
        // Checks run in a fixed order and stop at the first permission held; with none held,
        // nothing is written.
        if (p.hasPermission("rank.silver")) {
            main.getConfig().set("Players." + uuid + ".Rank", "SILVER");
            main.saveConfig();
        } else if (p.hasPermission("rank.gold")) {
            main.getConfig().set("Players." + uuid + ".Rank", "GOLD");
            main.saveConfig();
        } else if (p.hasPermission("rank.diamond")) {
            main.getConfig().set("Players." + uuid + ".Rank", "DIAMOND");
            main.saveConfig();
        } else if (p.hasPermission("rank.master")) {
            main.getConfig().set("Players." + uuid + ".Rank", "MASTER");
            main.saveConfig();
        } else if (p.hasPermission("rank.hacker")) {
            main.getConfig().set("Players." + uuid + ".Rank", "HACKER");
            main.saveConfig();
        } else if (p.hasPermission("rank.god")) {
            main.getConfig().set("Players." + uuid + ".Rank", "GOD");
            main.saveConfig();
        } else if (p.hasPermission("rank.unranked")) {
            main.getConfig().set("Players." + uuid + ".Rank", "UNRANKED");
            main.saveConfig();
        }
    }
}
