/*
 * Lets a player holding rs.resetstats reset an online player's stats through plugin.resetStats
 * with a fixed value of 0, then echoes the Points value read back from the config. A wrong
 * argument count prints the usage line; a name with no exact online match is caught and reported
 * as not a player. Console senders and players without the permission get no reply.
 */
package me.ObsaNia.Commands;

import me.ObsaNia.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ResetStats implements CommandExecutor {

    private Main plugin;

    public ResetStats(Main plugin){
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        if (cs instanceof Player){
            Player p = (Player) cs;
            if(cmd.getLabel().equalsIgnoreCase("rsreset") && cs.hasPermission("rs.resetstats")){
                if(args.length == 1){
                    String name = args[0];
                    try {
                        // Any exception from here on, including the null-pointer one caused by an
                        // unknown or offline name, lands in the catch and produces the same
                        // message.
                        Player sel = Bukkit.getPlayerExact(name);
                        String uuid = sel.getUniqueId().toString();
                        if (plugin.getConfig().contains("Players." + uuid)) {
                            // Both branches call resetStats with 0 and read back the result, so a
                            // player with no Players.<uuid> section yet is handled the same as one
                            // with data.
                            plugin.resetStats(uuid, sel.getDisplayName(), 0);
                            int points = plugin.getConfig().getInt("Players." + uuid + ".Points");
                            p.sendMessage(ChatColor.RED + "Der Spieler " + sel.getDisplayName() + " hat nun " + points + " Elopunkte");
                        } else {
                            plugin.resetStats(uuid, sel.getDisplayName(), 0);
                            int points = plugin.getConfig().getInt("Players." + uuid + ".Points");
                            p.sendMessage(ChatColor.RED + "Der Spieler " + sel.getDisplayName() + " hat nun " + points + " Elopunkte");
                        }
                    } catch (Exception e){
                        p.sendMessage(ChatColor.RED + name + " ist kein Spieler.");
                    }
                } else {
                    p.sendMessage(ChatColor.RED + "/rsreset <Player>");
                }
            }
        }
        return true;
    }
}
