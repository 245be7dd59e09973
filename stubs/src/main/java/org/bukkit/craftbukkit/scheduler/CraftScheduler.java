// Stand-in for the Spigot 1.8.8 server.
package org.bukkit.craftbukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/**
 * Runs each task on the tick its delay names; tasks due on the same tick run in the order they
 * were scheduled.
 */
public class CraftScheduler implements BukkitScheduler {
	private final List<CraftTask> queue = new ArrayList<>();
	private long currentTick;
	private int lastId;

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return runTaskLater(plugin, task, delay).getTaskId();
	}

	public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
		// Nothing is checked here, unlike Bukkit, which rejects a null plugin or task or a
		// disabled plugin.
		CraftTask scheduled = new CraftTask(++lastId, plugin, task, currentTick + Math.max(delay, 0));
		queue.add(scheduled);
		return scheduled;
	}

	public void tick() {
		currentTick++;
		for(CraftTask task = nextDue(); task != null; task = nextDue()){
			queue.remove(task);
			try{
				task.task.run();
			}catch(RuntimeException e){
				System.out.println("Task #" + task.id + " generated an exception");
				e.printStackTrace(System.out);
			}
		}
	}

	private CraftTask nextDue() {
		CraftTask next = null;
		for(CraftTask task : queue){
			if(task.due <= currentTick && (next == null || task.due < next.due)){
				next = task;
			}
		}
		return next;
	}

	public void cancelTasks(Plugin plugin) {
		queue.removeIf(task -> task.plugin == plugin);
	}

	private static class CraftTask implements BukkitTask {
		private final int id;
		private final Plugin plugin;
		private final Runnable task;
		private final long due;

		CraftTask(int id, Plugin plugin, Runnable task, long due) {
			this.id = id;
			this.plugin = plugin;
			this.task = task;
			this.due = due;
		}

		public int getTaskId() {
			return id;
		}
	}
}
