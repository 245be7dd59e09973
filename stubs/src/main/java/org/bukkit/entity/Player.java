// Stand-in for the Spigot 1.8.8 server.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Declares only a few of Bukkit's Player methods.
 */
public interface Player extends Entity, CommandSender {

	boolean hasPermission(String permission);

	void setGameMode(GameMode mode);

	PlayerInventory getInventory();

	void kickPlayer(String reason);

	Player getKiller();

	void setScoreboard(Scoreboard scoreboard);
}
