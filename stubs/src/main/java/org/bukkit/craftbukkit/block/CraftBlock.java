// Stand-in for the Spigot 1.8.8 server.
package org.bukkit.craftbukkit.block;

import org.bukkit.Material;
import org.bukkit.block.Block;

/**
 * Unlike Spigot's, holds no position.
 */
public class CraftBlock implements Block {
	private Material type;

	public CraftBlock(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}
}
