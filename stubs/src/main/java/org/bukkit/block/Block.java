// Stand-in for the Spigot 1.8.8 server.
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {

	Material getType();

	void setType(Material type);
}
