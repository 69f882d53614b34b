/*
 * Drives the plugin by hand through stub events. play enables it on a data folder, lays blocks at
 * x -1, 1 and 2 around a blast at x 0.5, and records which x values each blast leaves in the block
 * list. It then sets up a PLAYING round with a released beast holding a blaze rod and two runners,
 * clicks three times and lands every stored zapper projectile. The tests run play on src/test/data
 * and check the records; main runs it on a folder from the command line and prints them.
 */
package net.qualato.arcade;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.qualato.arcade.api.game.GamePhase;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.junit.jupiter.api.Test;

// The example: it plays the server for the start command and the tests.
public class ArcadeTest {

    /**
     * JUnit makes a new instance per test, so plugin state does not carry over.
     */
    final QualatoArcade plugin = new QualatoArcade();
    final File data = new File("src/test/data");
    final World world = new World();
    /**
     * Centre of block (0, 0, 0), which floors to x 0.
     */
    final Location at = new Location(world, 0.5, 0.5, 0.5);
    /**
     * near stands on the beast; far is placed nine blocks away.
     */
    final Player beast = new Player(), near = new Player(), far = new Player();
    List<Integer> fireball, tnt;
    List<Boolean> clicks;
    List<Projectile> snowballs;

    public static void main(String[] args) {
        // args[0] must name the data folder.
        new ArcadeTest().play(new File(args[0]), Material.OBSIDIAN);
    }

    void play(File dataFolder, Material shield) {
        plugin.enable(dataFolder);
        // x 0 stays AIR as the blast centre.
        world.setType(-1, 0, 0, Material.STONE);
        world.setType(1, 0, 0, shield);
        world.setType(2, 0, 0, Material.STONE);
        fireball = explode(new Fireball());
        // A plain Entity is not a Fireball, so the TNT rules apply.
        tnt = explode(new Entity());
        System.out.println("STONE x -1, " + shield + " x 1, STONE x 2: fireball breaks x " + fireball + ", TNT x " + tnt);
        beast.teleport(at);
        near.teleport(at);
        far.teleport(new Location(world, 9, 0, 0));
        beast.setItemInMainHand(new ItemStack(Material.BLAZE_ROD));
        plugin.context.setPhase(GamePhase.PLAYING);
        plugin.context.getAlivePlayers().addAll(List.of(beast, near, far));
        plugin.state.setBeastId(beast.getUniqueId());
        plugin.state.setBeastReleased(true);
        // Clicked while zapperShots is still zero.
        boolean withoutShots = click();
        plugin.state.setZapperShots(1);
        // Order: zero shots, one shot, then again after that shot.
        clicks = List.of(withoutShots, click(), click());
        // Copied first so hit handling may change the map while the loop runs.
        snowballs = List.copyOf(plugin.state.getZapperProjectiles().values());
        snowballs.forEach(snowball -> plugin.onProjectileHit(new ProjectileHitEvent(snowball)));
        System.out.println("Zapper clicks with 0, 1, 0 shots: taken " + clicks + ", hand " + beast.itemInMainHand
                + "; health by it " + near.health + near.effects + ", away " + far.health + ", beast " + beast.health);
    }

    List<Integer> explode(Entity blast) {
        blast.teleport(at);
        // Mutable, since the handler's removeIf would throw on a List.of.
        var blocks = new ArrayList<>(List.of(world.getBlockAt(-1, 0, 0), world.getBlockAt(1, 0, 0), world.getBlockAt(2, 0, 0)));
        plugin.onEntityExplode(new EntityExplodeEvent(blast, at, blocks));
        // The x of each block still marked to break.
        return blocks.stream().map(block -> block.getLocation().getBlockX()).toList();
    }

    boolean click() {
        PlayerInteractEvent event = new PlayerInteractEvent(beast);
        plugin.onPlayerInteract(event);
        return event.cancelled;
    }

    @Test
    void explosionsSpareProtectedAndShieldedBlocks() {
        play(data, Material.END_STONE);
        // Expects the fireball to break only x 1 and the TNT only x -1.
        assertEquals(List.of(List.of(1), List.of(-1)), List.of(fireball, tnt));
    }

    @Test
    void zapperFiresItsShotAndHitsTheRunnerBeside() {
        play(data, Material.OBSIDIAN);
        assertEquals(List.of(true, true, false), clicks);
        // Expects one projectile with z velocity 3.0, removed after its hit, and four effects on
        // near.
        assertEquals(List.of(1, 3.0, true, 4), List.of(snowballs.size(), snowballs.get(0).getVelocity().getZ(), snowballs.get(0).removed, near.effects.size()));
        // near loses five health; far and the beast stay at 20.
        assertEquals(List.of(15.0, 20.0, 20.0), List.of(near.health, far.health, beast.health));
    }
}
