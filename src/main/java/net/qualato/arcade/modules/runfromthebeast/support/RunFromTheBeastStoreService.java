/*
 * Treats any non-null stack of blaze rods as the zapper, whatever its other data.
 */
package net.qualato.arcade.modules.runfromthebeast.support;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class RunFromTheBeastStoreService {

    public boolean isZapper(ItemStack item) {
        return item != null && item.getType() == Material.BLAZE_ROD;
    }
}
