// Bukkit API stand-in
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public record EntityExplodeEvent(Entity getEntity, Location getLocation, List<Block> blockList) {}
