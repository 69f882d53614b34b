// Bukkit API stand-in
package org.bukkit.util;

public record Vector(double getX, double getY, double getZ) {

    /**
     * Returns a copy; Bukkit's mutates itself.
     */
    public Vector multiply(double factor) { return new Vector(getX * factor, getY * factor, getZ * factor); }
}
