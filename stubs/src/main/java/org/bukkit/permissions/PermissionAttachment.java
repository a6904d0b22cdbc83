// Stand-in for Bukkit's PermissionAttachment: one permission value that a plug-in set on a player.
package org.bukkit.permissions;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PermissionAttachment {
    private final JavaPlugin plugin;
    private final Player player;

    public PermissionAttachment(JavaPlugin plugin, Player player) {
        this.plugin = plugin;
        this.player = player;
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }

    /** Takes the attachment off its player; false when it was already taken off. */
    public boolean remove() {
        return player.removeAttachment(this);
    }
}
