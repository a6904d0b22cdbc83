/*
 * Counts a player-on-player hit as a kill when its final damage would take the victim's health to
 * zero or below, then adjusts both players' entries in the Players.<uuid> section, saving after
 * each player. Only direct hits count: when the damager is a projectile, its type is not PLAYER
 * and the hit is ignored.
 */
package me.ObsaNia.Listeners;

import me.ObsaNia.Main.Main;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

/**
 * When a player's hit kills another player, moves points from the victim to the damager and counts
 * a death and a kill.
 */
public class KillListener implements Listener {

    private Main plugin;

    public KillListener(Main plugin){
        this.plugin = plugin;
    }

    @EventHandler
    public void Damager( EntityDamageByEntityEvent e){
        if(e.getEntity().getType() == EntityType.PLAYER && e.getDamager().getType() == EntityType.PLAYER){
            // The event comes before the damage lands, so the hit kills when it takes the health left.
            if(((Player) e.getEntity()).getHealth() - e.getFinalDamage() <= 0) {
                final Player dead = (Player) e.getEntity();
                String uuid = dead.getUniqueId().toString();
                int p = plugin.getConfig().getInt("Players." + uuid + ".Points");
                // The victim loses this draw and the killer gains a second, separate draw below,
                // so the two amounts need not match; no lower bound is applied, so a victim with 5
                // points and a draw of 12 ends at -7.
                int np = plugin.r.nextInt(32);
                int fp = p - np;
                int death = plugin.getConfig().getInt("Players." + uuid + ".Death");
                int fd = death + 1;
                plugin.getConfig().set("Players." + uuid + ".Points", fp);
                plugin.getConfig().set("Players." + uuid + ".Death", fd);
                plugin.saveConfig();
                dead.sendMessage("Du hast nun " + fp + " punkte");
                final Player killer = (Player) e.getDamager();
                String uuid2 = killer.getUniqueId().toString();
                int p2 = plugin.getConfig().getInt("Players." + uuid2 + ".Points");
                int np2 = plugin.r.nextInt(32);
                int fp2 = p2 + np2;
                int kills = plugin.getConfig().getInt("Players." + uuid2 + ".Kills");
                // The kill count is read with getInt, so the 0.0 written on join counts as 0 and
                // becomes 1.
                int fk = kills + 1;
                plugin.getConfig().set("Players." + uuid2 + ".Points", fp2);
                plugin.getConfig().set("Players." + uuid2 + ".Kills", fk);
                plugin.saveConfig();
                killer.sendMessage("Du hast nun " + fp2 + " punkte");
            }
        }
    }
}
