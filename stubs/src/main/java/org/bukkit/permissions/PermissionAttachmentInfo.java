// Stand-in for Bukkit's PermissionAttachmentInfo: a permission a player holds, the attachment that
// sets it, and its value.
package org.bukkit.permissions;

public class PermissionAttachmentInfo {
    private final PermissionAttachment attachment;
    private final String permission;
    private final boolean value;

    public PermissionAttachmentInfo(PermissionAttachment attachment, String permission, boolean value) {
        this.attachment = attachment;
        this.permission = permission;
        this.value = value;
    }

    public PermissionAttachment getAttachment() {
        return attachment;
    }

    public String getPermission() {
        return permission;
    }

    public boolean getValue() {
        return value;
    }
}
