// Stand-in for the Spigot 1.8.8 server.
package org.bukkit.craftbukkit.inventory;

import org.bukkit.inventory.meta.ItemMeta;

public class CraftItemMeta implements ItemMeta {
	private String displayName;

	public CraftItemMeta(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}
}
