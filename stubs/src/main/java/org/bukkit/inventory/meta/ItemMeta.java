// Stand-in for the Spigot 1.8.8 server.
package org.bukkit.inventory.meta;

public interface ItemMeta {

	String getDisplayName();

	void setDisplayName(String name);
}
