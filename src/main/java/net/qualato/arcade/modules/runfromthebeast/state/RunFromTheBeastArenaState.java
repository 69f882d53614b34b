/*
 * Keeps one beast arena's mutable round data: the beast's UUID, whether it is released, whether
 * the round ended, a zapper shot counter and zapper projectiles keyed by UUID.
 */
package net.qualato.arcade.modules.runfromthebeast.state;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Projectile;

public class RunFromTheBeastArenaState {

    private final Map<UUID, Projectile> zapperProjectiles = new HashMap<>();
    private UUID beastId;
    private boolean beastReleased;
    private boolean ended;
    /**
     * Starts at zero until set.
     */
    private int zapperShots;

    public UUID getBeastId() { return beastId; }
    public void setBeastId(UUID beastId) { this.beastId = beastId; }
    public boolean isBeastReleased() { return beastReleased; }
    public void setBeastReleased(boolean beastReleased) { this.beastReleased = beastReleased; }
    public boolean isEnded() { return ended; }
    public int getZapperShots() { return zapperShots; }
    public void setZapperShots(int zapperShots) { this.zapperShots = zapperShots; }
    /**
     * The map itself, so callers add and remove in place.
     */
    public Map<UUID, Projectile> getZapperProjectiles() { return zapperProjectiles; }
}
