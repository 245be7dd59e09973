// Stand-in for the Spigot 1.8.8 server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * Static access to the one running server.
 */
public final class Bukkit {
	private static CraftServer server;

	private Bukkit() {
	}

	public static CraftServer getServer() {
		return server;
	}

	/**
	 * Replaces any earlier server, whereas Bukkit throws once a server is set; the tests build a
	 * new CraftServer each time.
	 */
	public static void setServer(CraftServer server) {
		Bukkit.server = server;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}

	public static int getMaxPlayers() {
		return server.getMaxPlayers();
	}

	public static World getWorld(String name) {
		return server.getWorld(name);
	}

	public static ScoreboardManager getScoreboardManager() {
		return server.getScoreboardManager();
	}

	public static ConsoleCommandSender getConsoleSender() {
		return server.getConsoleSender();
	}

	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		return server.dispatchCommand(sender, commandLine);
	}
}
