// Stand-in for the Spigot 1.8.8 server.
package org.bukkit.craftbukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.craftbukkit.block.CraftBlock;

/**
 * A flat world of air that keeps every block set in it.
 */
public class CraftWorld implements World {
	private final String name;
	private final Map<String, CraftBlock> blocks = new HashMap<>();

	public CraftWorld(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Location getSpawnLocation() {
		return new Location(this, 0.5, 64, 0.5, 0, 0);
	}

	public CraftBlock getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new CraftBlock(Material.AIR));
	}
}
