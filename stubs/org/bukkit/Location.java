// Bukkit API stand-in
package org.bukkit;

/**
 * No yaw or pitch, unlike Bukkit.
 */
public record Location(World getWorld, double getX, double getY, double getZ) {

    public int getBlockX() { return (int) Math.floor(getX); }
    public int getBlockY() { return (int) Math.floor(getY); }
    public int getBlockZ() { return (int) Math.floor(getZ); }
}
