// Stand-in for the Spigot 1.8.8 server.
package org.bukkit.craftbukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Each added stack takes a slot of its own.
 */
public class CraftInventory implements PlayerInventory {
	private final List<ItemStack> items = new ArrayList<>();

	public void clear() {
		items.clear();
	}

	public HashMap<Integer, ItemStack> addItem(ItemStack... added) {
		items.addAll(Arrays.asList(added));
		return new HashMap<>();
	}

	public ItemStack[] getContents() {
		return items.toArray(new ItemStack[0]);
	}
}
