// Bukkit API stand-in
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

public class Entity {

    private final UUID uniqueId = UUID.randomUUID();
    private Location location;
    public boolean removed;

    public UUID getUniqueId() { return uniqueId; }
    public Location getLocation() { return location; }
    public void teleport(Location location) { this.location = location; }
    /**
     * Only flags removal; Bukkit despawns the entity.
     */
    public void remove() { removed = true; }
}
