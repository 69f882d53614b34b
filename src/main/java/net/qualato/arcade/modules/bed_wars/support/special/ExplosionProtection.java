/*
 * Decides which block materials a special item's explosion cannot break through, and whether such
 * a block lies between an explosion and a target block. The constructor builds the normalized
 * material set from module config under the given prefix, or from defaults. `shields` steps
 * through grid cells on the line from the blast point to the target block's centre and asks
 * `protects` about each one.
 */
package net.qualato.arcade.modules.bed_wars.support.special;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.qualato.arcade.api.config.ModuleConfigAPI;

import org.bukkit.Location;
import org.bukkit.World;

public final class ExplosionProtection {

    private final Set<String> protectedBlocks = new HashSet<>();

    public ExplosionProtection(ModuleConfigAPI config, String prefix) {
        String path = "special_items." + prefix + ".protected_blocks";
        // Only the "fireball" prefix adds END_STONE to the default list.
        List<String> fallback = prefix.equals("fireball")
                ? List.of("OBSIDIAN", "CRYING_OBSIDIAN", "END_STONE", "GLASS")
                : List.of("OBSIDIAN", "CRYING_OBSIDIAN", "GLASS");
        // If the path exists, its list replaces the defaults even when empty, and an empty set
        // makes `shields` always return false.
        List<String> configured = config.contains(path) ? config.getStringList(path) : fallback;

        if (configured != null) {
            for (String block : configured) {
                if (block != null && !block.isBlank()) {
                    protectedBlocks.add(normalize(block));
                }
            }
        }
    }

    private static String normalize(String block) {
        String normalized = block.trim().toUpperCase(Locale.ROOT);
        // Maps the ENDER_STONE alias so both spellings match the same entry.
        return normalized.equals("ENDER_STONE") ? "END_STONE" : normalized;
    }

    public boolean protects(String materialName) {
        return protectedBlocks.contains(normalize(materialName));
    }

    public boolean shields(Location explosion, Location candidate) {
        World world = explosion.getWorld();
        if (protectedBlocks.isEmpty() || world == null || world != candidate.getWorld()) {
            return false;
        }

        int x = explosion.getBlockX();
        int y = explosion.getBlockY();
        int z = explosion.getBlockZ();
        int endX = candidate.getBlockX();
        int endY = candidate.getBlockY();
        int endZ = candidate.getBlockZ();

        // Aims at the candidate block's centre, e.g. blast x=2.3 and block x=5 give dx=3.2.
        double dx = endX + 0.5 - explosion.getX();
        double dy = endY + 0.5 - explosion.getY();
        double dz = endZ + 0.5 - explosion.getZ();
        int stepX = Double.compare(dx, 0);
        int stepY = Double.compare(dy, 0);
        int stepZ = Double.compare(dz, 0);
        // An origin exactly on a cell boundary floors into the cell on the positive side, so a
        // negative ray starts one cell lower.
        if (dx < 0 && explosion.getX() == x) x--;
        if (dy < 0 && explosion.getY() == y) y--;
        if (dz < 0 && explosion.getZ() == z) z--;
        double tDeltaX = dx == 0 ? Double.POSITIVE_INFINITY : Math.abs(1 / dx);
        double tDeltaY = dy == 0 ? Double.POSITIVE_INFINITY : Math.abs(1 / dy);
        double tDeltaZ = dz == 0 ? Double.POSITIVE_INFINITY : Math.abs(1 / dz);
        // Ray fraction where the first x boundary is crossed, e.g. (3-2.3)/3.2≈0.219.
        double tMaxX = dx == 0 ? Double.POSITIVE_INFINITY : (((stepX > 0 ? x + 1 : x) - explosion.getX()) / dx);
        double tMaxY = dy == 0 ? Double.POSITIVE_INFINITY : (((stepY > 0 ? y + 1 : y) - explosion.getY()) / dy);
        double tMaxZ = dz == 0 ? Double.POSITIVE_INFINITY : (((stepZ > 0 ? z + 1 : z) - explosion.getZ()) / dz);

        // Walk the blocks on the line from the explosion to the candidate block
        while (x != endX || y != endY || z != endZ) {
            if (protects(world.getBlockAt(x, y, z).getType().name())) {
                return true;
            }

            double next = Math.min(tMaxX, Math.min(tMaxY, tMaxZ));
            // Near-ties step several axes at once, crossing an edge or corner diagonally.
            if (tMaxX <= next + 1.0E-12) {
                x += stepX;
                tMaxX += tDeltaX;
            }
            if (tMaxY <= next + 1.0E-12) {
                y += stepY;
                tMaxY += tDeltaY;
            }
            if (tMaxZ <= next + 1.0E-12) {
                z += stepZ;
                tMaxZ += tDeltaZ;
            }
        }

        // The candidate cell itself is never tested, since the loop stops on reaching it.
        return false;
    }
}
