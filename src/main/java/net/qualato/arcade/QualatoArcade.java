/*
 * Runs as a Bukkit listener that reads two module config folders under the plugin's data folder
 * when enabled, then routes three events. Explosions lose from their block list every block that
 * the matching ExplosionProtection protects by type name or shields from the blast point, so those
 * blocks survive. Interacts are cancelled when the zapper service reports a fire, and every
 * projectile hit goes to that service. The context and state fields are the one match that all
 * zapper calls share.
 */
package net.qualato.arcade;

import java.io.File;

import net.qualato.arcade.api.config.ModuleConfigAPI;
import net.qualato.arcade.api.game.GameContext;
import net.qualato.arcade.modules.bed_wars.support.special.ExplosionProtection;
import net.qualato.arcade.modules.runfromthebeast.state.RunFromTheBeastArenaState;
import net.qualato.arcade.modules.runfromthebeast.support.*;

import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.*;

public class QualatoArcade extends JavaPlugin implements Listener {

    /**
     * Package-private, so ArcadeTest can set the phase and alive players directly.
     */
    final GameContext<Player, Location, World, Material, ItemStack, Sound, Block, Entity> context = new GameContext<>();
    final RunFromTheBeastArenaState state = new RunFromTheBeastArenaState();
    /**
     * Null until onEnable runs, like the zapper field.
     */
    private ExplosionProtection fireballProtection, tntProtection;
    private RunFromTheBeastZapperService zapper;

    @Override
    public void onEnable() {
        ModuleConfigAPI bedWars = new ModuleConfigAPI(new File(getDataFolder(), "bed_wars"));
        fireballProtection = new ExplosionProtection(bedWars, "fireball");
        tntProtection = new ExplosionProtection(bedWars, "tnt");
        zapper = new RunFromTheBeastZapperService(new ModuleConfigAPI(new File(getDataFolder(), "runfromthebeast")),
                new RunFromTheBeastStoreService());
        getServer().getPluginManager().registerEvents(this, this);
    }

    @EventHandler
    public void onEntityExplode(EntityExplodeEvent event) {
        // Any other source, a creeper included, uses the TNT rules.
        ExplosionProtection protection = event.getEntity() instanceof Fireball ? fireballProtection : tntProtection;
        // removeIf edits the event's own list, which holds the blocks Bukkit will destroy; shields
        // is only asked when protects is false.
        event.blockList().removeIf(block -> protection.protects(block.getType().name())
                || protection.shields(event.getLocation(), block.getLocation()));
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        // Cancelling stops the item's normal use.
        if (zapper.fire(context, state, event.getPlayer(), event.getItem())) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onProjectileHit(ProjectileHitEvent event) {
        zapper.hit(context, state, event.getEntity());
    }
}
