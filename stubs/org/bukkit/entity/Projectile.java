// Bukkit API stand-in
package org.bukkit.entity;

import org.bukkit.util.Vector;

public class Projectile extends Entity {

    Entity shooter;
    /**
     * Fixed, unlike Bukkit's facing-based launch.
     */
    private Vector velocity = new Vector(0, 0, 1.5);

    public Entity getShooter() { return shooter; }
    public Vector getVelocity() { return velocity; }
    public void setVelocity(Vector velocity) { this.velocity = velocity; }
}
