/*
 * Starts, on the first player join, a repeating task that turns each online player's Points into
 * rank permissions. The interval comes from RankUpdate.Sec, and a name is put in
 * plugin.startedTimers so later joins return without starting a second task. Every run first calls
 * plugin.removeRankAttachments on the player, then adds one attachment per rank permission,
 * granting the rank whose points band matches and denying the rest.
 */
package me.ObsaNia.Listeners;

import me.ObsaNia.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class Updater implements Listener {

    private Main plugin;

    public Updater(Main plugin){
        this.plugin = plugin;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        try {
            // config value is in seconds, the scheduler counts ticks
            final int ticks = Integer.parseInt(plugin.getConfig().getString("RankUpdate.Sec")) * 20;
            // The guard comes after the parse, so while the value is not a number no timer is
            // recorded and each later join parses and logs the error again.
            if (plugin.startedTimers.size() >= 1) {
                return;
            }
            // Recorded before the task is scheduled; any entry at all in startedTimers blocks
            // further timers, not just this name.
            plugin.startedTimers.add("Updater");
            new BukkitRunnable() {
                public void run() {
                    // Printed to standard output once per run, not once per player.
                    System.out.println("Ranks Updated.");
                    for (Player all : Bukkit.getOnlinePlayers()) {
                        plugin.removeRankAttachments(all);
                        String uuid = all.getUniqueId().toString();
                        // A player with no Points entry reads as 0 and falls to the unranked
                        // branch below.
                        int points = plugin.getConfig().getInt("Players." + uuid + ".Points");
                        // Bands share their edges and the first matching branch wins, so 1300 is
                        // silver, 2000 gold, 2700 diamond, 3700 master and 5000 hacker; gold
                        // starts at 1301.
                        if (points >= 650 && points <= 1300) {
                            // Each addAttachment call creates its own attachment that sets one
                            // permission for this plugin; every branch sets all seven rank
                            // permissions, one true and six false, which lets the first-match
                            // order in MoveEvent find a single rank.
                            all.addAttachment(plugin, "rank.unranked", false);
                            all.addAttachment(plugin, "rank.silver", true);
                            all.addAttachment(plugin, "rank.gold", false);
                            all.addAttachment(plugin, "rank.diamond", false);
                            all.addAttachment(plugin, "rank.master", false);
                            all.addAttachment(plugin, "rank.hacker", false);
                            all.addAttachment(plugin, "rank.god", false);
                        } else if (points >= 1300 && points <= 2000) {
                            all.addAttachment(plugin, "rank.unranked", false);
                            all.addAttachment(plugin, "rank.silver", false);
                            all.addAttachment(plugin, "rank.diamond", false);
                            all.addAttachment(plugin, "rank.gold", true);
                            all.addAttachment(plugin, "rank.master", false);
                            all.addAttachment(plugin, "rank.hacker", false);
                            all.addAttachment(plugin, "rank.god", false);
                        } else if (points >= 2000 && points <= 2700) {
                            all.addAttachment(plugin, "rank.unranked", false);
                            all.addAttachment(plugin, "rank.silver", false);
                            all.addAttachment(plugin, "rank.diamond", true);
                            all.addAttachment(plugin, "rank.gold", false);
                            all.addAttachment(plugin, "rank.silver", false);
                            all.addAttachment(plugin, "rank.master", false);
                            all.addAttachment(plugin, "rank.hacker", false);
                            all.addAttachment(plugin, "rank.god", false);
                        } else if (points >= 2700 && points <= 3700) {
                            all.addAttachment(plugin, "rank.unranked", false);
                            all.addAttachment(plugin, "rank.silver", false);
                            all.addAttachment(plugin, "rank.diamond", false);
                            all.addAttachment(plugin, "rank.gold", false);
                            all.addAttachment(plugin, "rank.silver", false);
                            all.addAttachment(plugin, "rank.master", true);
                            all.addAttachment(plugin, "rank.hacker", false);
                            all.addAttachment(plugin, "rank.god", false);
                        } else if (points >= 3700 && points <= 5000) {
                            all.addAttachment(plugin, "rank.unranked", false);
                            all.addAttachment(plugin, "rank.silver", false);
                            all.addAttachment(plugin, "rank.diamond", false);
                            all.addAttachment(plugin, "rank.gold", false);
                            all.addAttachment(plugin, "rank.silver", false);
                            all.addAttachment(plugin, "rank.master", false);
                            all.addAttachment(plugin, "rank.hacker", true);
                            all.addAttachment(plugin, "rank.god", false);
                        } else if (points >= 5000) {
                            all.addAttachment(plugin, "rank.unranked", false);
                            all.addAttachment(plugin, "rank.silver", false);
                            all.addAttachment(plugin, "rank.diamond", false);
                            all.addAttachment(plugin, "rank.gold", false);
                            all.addAttachment(plugin, "rank.master", false);
                            all.addAttachment(plugin, "rank.hacker", false);
                            all.addAttachment(plugin, "rank.god", true);
                        } else if (points < 650) {
                            all.addAttachment(plugin, "rank.silver", false);
                            all.addAttachment(plugin, "rank.diamond", false);
                            all.addAttachment(plugin, "rank.gold", false);
                            all.addAttachment(plugin, "rank.master", false);
                            all.addAttachment(plugin, "rank.hacker", false);
                            all.addAttachment(plugin, "rank.god", false);
                            all.addAttachment(plugin, "rank.unranked", true);
                        }
                    }
                }
            }.runTaskTimer(plugin, 0L, ticks);
        } catch (NumberFormatException ex){
            // Logged four times; the timer is not started and startedTimers stays empty.
            System.out.println("Configerror: 'RankUpdate.Sec' isn't a Number!");
            System.out.println("Configerror: 'RankUpdate.Sec' isn't a Number!");
            System.out.println("Configerror: 'RankUpdate.Sec' isn't a Number!");
            System.out.println("Configerror: 'RankUpdate.Sec' isn't a Number!");
        }
    }
}
