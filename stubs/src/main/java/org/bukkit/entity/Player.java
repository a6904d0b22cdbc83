// Stand-in for Bukkit's Player: an online player of the stand-in server, who reads what is sent to
// them on the console as "[NAME] text".
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Player implements Entity, CommandSender {
    private final String name;
    /** The value of the latest attachment for each permission. */
    private final Map<String, Boolean> permissions = new HashMap<>();
    private boolean dead;

    public Player(String name) {
        this.name = name;
    }

    /** The UUID an offline-mode server gives this name. */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public String getDisplayName() {
        return name;
    }

    @Override
    public EntityType getType() {
        return EntityType.PLAYER;
    }

    @Override
    public boolean isDead() {
        return dead;
    }

    public void setDead(boolean dead) {
        this.dead = dead;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + ChatColor.stripColor(message));
    }

    /** The latest attachment that sets the permission decides; without one, only an op has it. */
    @Override
    public boolean hasPermission(String permission) {
        return permissions.getOrDefault(permission, Bukkit.getServer().isOp(name));
    }

    public void addAttachment(JavaPlugin plugin, String permission, boolean value) {
        permissions.put(permission, value);
    }
}
