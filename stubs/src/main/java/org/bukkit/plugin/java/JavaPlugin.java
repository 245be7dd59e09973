// Stand-in for the Spigot 1.8.8 server.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	public void onEnable() {
	}

	public void onDisable() {
	}

	/**
	 * Null unless plugin.yml declares the command.
	 */
	public PluginCommand getCommand(String name) {
		return Bukkit.getServer().getCommand(name);
	}
}
