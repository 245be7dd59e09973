// Stand-in for the Spigot 1.8.8 server.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/**
 * Declares few of Bukkit's scheduler methods.
 */
public interface BukkitScheduler {

	int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay);

	BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay);
}
