/*
 * Answers the rsinfo command with a fixed block of gray help text sent to the player who ran it;
 * any other sender gets one line printed to the server's standard output instead.
 */
package me.ObsaNia.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class InfoCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        if (cs instanceof Player) {
            Player p = (Player) cs;
            // The label check is the only gate, with no permission test, so every player can read
            // this text.
            if(cmd.getLabel().equalsIgnoreCase("rsinfo")){
                p.sendMessage(ChatColor.RED + "["+ ChatColor.WHITE + "ObsaNia" + ChatColor.RED + "] " + ChatColor.GRAY);
                p.sendMessage(ChatColor.GRAY + "Hello, this Informations will help you setting up the Plugin and using it InGame!");
                p.sendMessage(ChatColor.GRAY + "The Min- and Maxpoints can be set in the Config. The RankUppoints can also be set there.");
                p.sendMessage(ChatColor.GRAY + "The ranks cant be edited in this Version (1.0) and MySQL isn't supported yet!");
                p.sendMessage(ChatColor.GRAY + "Good Luck and Have Fun!");
            }
        } else {
            System.out.println("Please look on the SpigotMC-page for more Info!");
        }
        // Returning true in every path means Bukkit never falls back to sending the command's
        // usage line.
        return true;
    }
}
