// Stand-in for Bukkit's BukkitRunnable: a task that the server's scheduler runs as ticks pass.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    /** First run after delay ticks (0: on the next tick), then every period ticks. */
    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        plugin.getServer().schedule(this, delay, period);
    }
}
