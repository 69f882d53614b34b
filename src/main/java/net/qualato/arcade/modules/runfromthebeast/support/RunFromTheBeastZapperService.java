/*
 * Implements the beast's zapper weapon. fire launches a double-speed snowball, spends one shot
 * from the arena state and registers the projectile in the state's map. hit later consumes that
 * registration, removes the projectile and, if the shooter still qualifies, blinds, confuses,
 * slows and damages nearby playing opponents. Both paths share the canUse gate, which re-reads the
 * store.yml toggles on every call.
 */
package net.qualato.arcade.modules.runfromthebeast.support;

import net.qualato.arcade.api.config.ModuleConfigAPI;
import net.qualato.arcade.api.game.GameContext;
import net.qualato.arcade.api.game.GamePhase;
import net.qualato.arcade.modules.runfromthebeast.state.RunFromTheBeastArenaState;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class RunFromTheBeastZapperService {

    private final ModuleConfigAPI config;
    private final RunFromTheBeastStoreService store;

    public RunFromTheBeastZapperService(ModuleConfigAPI config, RunFromTheBeastStoreService store) {
        this.config = config;
        this.store = store;
    }

    public boolean fire(GameContext<Player, Location, World, Material, ItemStack, Sound, Block, Entity> context,
            RunFromTheBeastArenaState state, Player beast, ItemStack item) {
        // Returning false only for non-zapper items lets the caller pass other items on; true
        // means the zapper claimed the interaction, even if nothing was fired.
        if (!store.isZapper(item)) {
            return false;
        }
        if (!canUse(context, state, beast) || state.getZapperShots() <= 0) {
            return true;
        }

        Snowball projectile = beast.launchProjectile(Snowball.class);
        projectile.setVelocity(projectile.getVelocity().multiply(2));
        // hit acts only on snowballs registered in this map, so unregistered snowballs never zap.
        state.getZapperProjectiles().put(projectile.getUniqueId(), projectile);
        state.setZapperShots(state.getZapperShots() - 1);
        // For example, the last shot takes the count from 1 to 0 and clears the item from the main
        // hand.
        if (state.getZapperShots() == 0) {
            beast.getInventory().setItemInMainHand(null);
        }
        return true;
    }

    public void hit(GameContext<Player, Location, World, Material, ItemStack, Sound, Block, Entity> context,
            RunFromTheBeastArenaState state, Projectile projectile) {
        // Removing the entry also serves as the lookup, so each projectile can apply its effect
        // only once, even if hit is called twice for it.
        if (state == null || state.getZapperProjectiles().remove(projectile.getUniqueId()) == null) {
            return;
        }

        Location location = projectile.getLocation();
        // The projectile is removed before eligibility is checked, so a shot landing after the
        // beast lost eligibility still vanishes without effect.
        projectile.remove();

        if (!(projectile.getShooter() instanceof Player beast) || !canUse(context, state, beast)) {
            return;
        }

        // Negative config values are clamped to 0; a radius of 0 only matches a target at the
        // exact impact coordinates.
        double radius = Math.max(0.0D, config.getDoubleFrom("store.yml", "gameplay.zapper.radius", 2.0D));
        double damage = Math.max(0.0D, config.getDoubleFrom("store.yml", "gameplay.zapper.damage", 5.0D));
        int effectTicks = Math.max(1, config.getIntFrom("store.yml", "gameplay.zapper.effect_duration_ticks", 200));

        for (Player target : context.getAlivePlayers()) {
            // Damage dealt below may end the game mid-loop, and this check stops the remaining
            // targets from being zapped.
            if (state.isEnded()) {
                break;
            }
            if (target.equals(beast) || !context.isPlayerPlaying(target)) {
                continue;
            }
            Location targetLocation = target.getLocation();
            // Checking each axis separately makes the area a cube: with radius 2, a target offset
            // by (2, 2, 2) is hit despite being about 3.46 blocks away.
            if (!location.getWorld().equals(targetLocation.getWorld())
                    || Math.abs(location.getX() - targetLocation.getX()) > radius
                    || Math.abs(location.getY() - targetLocation.getY()) > radius
                    || Math.abs(location.getZ() - targetLocation.getZ()) > radius) {
                continue;
            }

            // Potion amplifiers are zero-based, so 4 gives level five blindness.
            target.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, effectTicks, 4));
            target.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, effectTicks, 5));
            target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, effectTicks, 2));
            target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, effectTicks, 5));
            target.damage(damage, beast);
        }
    }

    private boolean canUse(GameContext<Player, Location, World, Material, ItemStack, Sound, Block, Entity> context,
            RunFromTheBeastArenaState state, Player beast) {
        // The null check must come first, because every later condition dereferences state.
        return state != null
                && !state.isEnded()
                && context.getPhase() == GamePhase.PLAYING
                && state.isBeastReleased()
                && beast.getUniqueId().equals(state.getBeastId())
                && context.isPlayerPlaying(beast)
                && config.getBooleanFrom("store.yml", "gameplay.enabled", true)
                && config.getBooleanFrom("store.yml", "category_settings.root.enabled", true)
                && config.getBooleanFrom("store.yml", "category_settings.zappers.enabled", true);
    }
}
