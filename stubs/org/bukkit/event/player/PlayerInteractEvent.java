// Bukkit API stand-in
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent {

    private final Player player;
    public boolean cancelled;

    public PlayerInteractEvent(Player player) { this.player = player; }

    public Player getPlayer() { return player; }
    /**
     * Main hand only; Bukkit may give off hand.
     */
    public ItemStack getItem() { return player.itemInMainHand; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
