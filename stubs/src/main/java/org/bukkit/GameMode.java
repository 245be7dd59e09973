// Stand-in for the Spigot 1.8.8 server.
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE, SPECTATOR
}
