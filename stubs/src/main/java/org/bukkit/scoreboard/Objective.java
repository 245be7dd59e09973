// Stand-in for the Spigot 1.8.8 server.
package org.bukkit.scoreboard;

public interface Objective {

	void setDisplaySlot(DisplaySlot slot);

	void setDisplayName(String displayName);

	Score getScore(String entry);
}
