// Stand-in for the Spigot 1.8.8 server.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.craftbukkit.inventory.CraftItemMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private String displayName;

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	/**
	 * A copy: changes reach the stack only through setItemMeta.
	 */
	public ItemMeta getItemMeta() {
		// Never null here; Bukkit gives null for an air stack.
		return new CraftItemMeta(displayName);
	}

	public boolean setItemMeta(ItemMeta meta) {
		displayName = meta.getDisplayName();
		return true;
	}

	@Override
	public String toString() {
		return amount + " " + type + (displayName == null ? "" : " " + displayName);
	}
}
