// Stand-in for the Spigot 1.8.8 server.
package org.bukkit.event;

/**
 * Every event here can be cancelled; the server reads the flag after the handlers have run.
 */
public abstract class Event {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
