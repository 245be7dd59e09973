// Stand-in for the Spigot 1.8.8 server.
package org.bukkit.entity;

import org.bukkit.Location;

public interface Entity {

	Location getLocation();

	boolean teleport(Location location);
}
