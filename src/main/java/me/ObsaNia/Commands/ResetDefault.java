/*
 * Lets a player holding rs.resetdefault reset an online player's stats through plugin.resetStats,
 * passing the configured Ranking.startPoints, then reports the Points value read back from the
 * config. The target is looked up by exact name, so offline or misspelled names never reach
 * resetStats. Console senders, players lacking the permission and other labels get no reply.
 */
package me.ObsaNia.Commands;

import me.ObsaNia.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ResetDefault implements CommandExecutor{

    private Main plugin;

    public ResetDefault(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        if (cs instanceof Player) {
            Player p = (Player) cs;
            if (cmd.getLabel().equalsIgnoreCase("rsdefault") && cs.hasPermission("rs.resetdefault")) {
                // A missing Ranking.startPoints key reads as 0, so the reset then passes 0, the
                // same value rsreset uses.
                int start = plugin.getConfig().getInt("Ranking.startPoints");
                if (args.length == 1) {
                    String name = args[0];
                    try {
                        // getPlayerExact returns null when no online player has exactly this name;
                        // the next line then throws, and the catch reports the name as not a
                        // player.
                        Player sel = Bukkit.getPlayerExact(name);
                        String uuid = sel.getUniqueId().toString();
                        if (plugin.getConfig().contains("Players." + uuid)) {
                            plugin.resetStats(uuid, sel.getDisplayName(), start);
                            // Points is read back after resetStats instead of being taken as equal
                            // to start, so the message shows whatever resetStats actually stored.
                            int points = plugin.getConfig().getInt("Players." + uuid + ".Points");
                            p.sendMessage(ChatColor.RED + "Der Spieler " + sel.getDisplayName() + " hat nun " + points + " Elopunkte");
                        } else {
                            plugin.resetStats(uuid, sel.getDisplayName(), start);
                            int points = plugin.getConfig().getInt("Players." + uuid + ".Points");
                            p.sendMessage(ChatColor.RED + "Der Spieler " + sel.getDisplayName() + " hat nun " + points + " Elopunkte");
                        }
                    } catch (Exception e) {
                        p.sendMessage(ChatColor.RED + name + " ist kein Spieler.");
                    }
                } else {
                    p.sendMessage(ChatColor.RED + "/rsdefault <Player>");
                }
            }
        }
        return true;
    }
}
