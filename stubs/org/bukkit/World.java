// Bukkit API stand-in
package org.bukkit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {

    private final Map<List<Integer>, Material> types = new HashMap<>();

    public Block getBlockAt(int x, int y, int z) {
        // A fixed snapshot, unlike Bukkit's live blocks.
        return new Block(new Location(this, x, y, z), types.getOrDefault(List.of(x, y, z), Material.AIR));
    }

    public void setType(int x, int y, int z, Material type) { types.put(List.of(x, y, z), type); }
}
