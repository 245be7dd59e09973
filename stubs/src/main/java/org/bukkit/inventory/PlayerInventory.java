// Stand-in for the Spigot 1.8.8 server.
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {

	void clear();

	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	ItemStack[] getContents();
}
