/*
 * Shows the calling player their own kills, deaths, rank and K/D from the Players.<uuid> section
 * of the config, framed by a prefix line above and below. The Elo points line is added only when
 * the config flag Players.ShowElo is true. Console senders get nothing.
 */
package me.ObsaNia.Commands;

import java.text.DecimalFormat;

import me.ObsaNia.Main.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Stats implements CommandExecutor {

    private Main plugin;
    /**
     * Sent both first and last, so the stat lines sit between two identical banners.
     */
    private String prefix = ChatColor.RED + "[" + ChatColor.BLUE + "---" + ChatColor.GRAY + "RankSystem" + ChatColor.BLUE + "---" + ChatColor.RED + "]";
    public Stats(Main plugin){
        this.plugin = plugin;
    }
    public Stats(){}

    /**
     * Two decimal places at most for K/D, so 10 kills over 3 deaths shows 3.33 and 4 over 2 shows
     * 2.
     */
    private DecimalFormat df = new DecimalFormat("#.##");
    /**
     * No decimals, used for the kill and death counts, which are stored as doubles such as 0.0.
     */
    private DecimalFormat normal = new DecimalFormat("#");

    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        if(cs instanceof Player){
            Player p = (Player)cs;
            String uuid = p.getUniqueId().toString();
            if(cmd.getLabel().equalsIgnoreCase("rsstats")){
                // A player with no section reads as 0 kills, 0 deaths and a null rank, which
                // string concatenation prints as "null".
                double kills = plugin.getConfig().getDouble("Players." + uuid + ".Kills");
                double death = plugin.getConfig().getDouble("Players." + uuid + ".Death");
                String rank = plugin.getConfig().getString("Players." + uuid + ".Rank");
                int elo = plugin.getConfig().getInt("Players." + uuid + ".Points");
                // With no deaths yet, the K/D is the kills.
                double kd = death == 0 ? kills : kills / death;
                // getBoolean yields false when Players.ShowElo is missing, so Elo is hidden by
                // default.
                if(plugin.getConfig().getBoolean("Players.ShowElo") == false){
                    p.sendMessage(prefix);
                    p.sendMessage(ChatColor.RED + "Kills: " + ChatColor.GRAY + normal.format(kills));
                    p.sendMessage(ChatColor.RED + "Death: " + ChatColor.GRAY + normal.format(death));
                    p.sendMessage(ChatColor.RED + "Rank: " + ChatColor.GRAY + rank);
                    p.sendMessage(ChatColor.RED + "K/D: " + ChatColor.GRAY + df.format(kd));
                    p.sendMessage(prefix);
                } else {
                    p.sendMessage(prefix);
                    p.sendMessage(ChatColor.RED + "Kills: " + ChatColor.GRAY + normal.format(kills));
                    p.sendMessage(ChatColor.RED + "Death: " + ChatColor.GRAY + normal.format(death));
                    p.sendMessage(ChatColor.RED + "Rank: " + ChatColor.GRAY + rank);
                    p.sendMessage(ChatColor.RED + "K/D: " + ChatColor.GRAY + df.format(kd));
                    p.sendMessage(ChatColor.RED + "Elo Points: " + ChatColor.GRAY + elo);
                    p.sendMessage(prefix);
                }

            }
            return true;
        }
        return true;
    }
}
