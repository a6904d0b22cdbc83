// Stand-in for Bukkit's Player: an online player of the stand-in server, who reads what is sent to
// them on the console as "[NAME] text".
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.permissions.PermissionAttachmentInfo;
import org.bukkit.plugin.java.JavaPlugin;

public class Player implements Entity, CommandSender {
    private final String name;
    /** The attachments in the order they were added, each with the permission it sets. */
    private final List<PermissionAttachmentInfo> attachments = new ArrayList<>();
    private double health = 20;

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

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        this.health = health;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + ChatColor.stripColor(message));
    }

    /** Each permission that an attachment sets, with the latest attachment that sets it. */
    public Set<PermissionAttachmentInfo> getEffectivePermissions() {
        Map<String, PermissionAttachmentInfo> effective = new HashMap<>();
        for (PermissionAttachmentInfo info : attachments) {
            effective.put(info.getPermission(), info);
        }
        return new HashSet<>(effective.values());
    }

    /** The latest attachment that sets the permission decides; without one, only an op has it. */
    @Override
    public boolean hasPermission(String permission) {
        for (PermissionAttachmentInfo info : getEffectivePermissions()) {
            if (info.getPermission().equals(permission)) {
                return info.getValue();
            }
        }
        return Bukkit.getServer().isOp(name);
    }

    public PermissionAttachment addAttachment(JavaPlugin plugin, String permission, boolean value) {
        PermissionAttachment attachment = new PermissionAttachment(plugin, this);
        attachments.add(new PermissionAttachmentInfo(attachment, permission, value));
        return attachment;
    }

    public boolean removeAttachment(PermissionAttachment attachment) {
        return attachments.removeIf(info -> info.getAttachment() == attachment);
    }
}
