// Stand-in for Bukkit's EntityType: only players exist on the stand-in server.
package org.bukkit.entity;

public enum EntityType {
    PLAYER
}
