// Bukkit API stand-in; the inventory is folded in.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public class Player extends Entity {

    public final List<PotionEffect> effects = new ArrayList<>();
    public double health = 20;
    public ItemStack itemInMainHand;

    public Player getInventory() { return this; }
    public void setItemInMainHand(ItemStack item) { itemInMainHand = item; }
    public void addPotionEffect(PotionEffect effect) { effects.add(effect); }
    public void damage(double amount, Entity source) { health -= amount; }

    /**
     * Always a Snowball; Bukkit spawns the asked type.
     */
    public <T extends Projectile> T launchProjectile(Class<T> type) {
        Snowball snowball = new Snowball();
        snowball.teleport(getLocation());
        snowball.shooter = this;
        return type.cast(snowball);
    }
}
