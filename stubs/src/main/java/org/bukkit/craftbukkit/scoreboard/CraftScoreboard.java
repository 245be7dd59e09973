// Stand-in for the Spigot 1.8.8 server.
package org.bukkit.craftbukkit.scoreboard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class CraftScoreboard implements Scoreboard {
	private final Map<String, CraftObjective> objectives = new HashMap<>();

	public Objective registerNewObjective(String name, String criteria) {
		if(objectives.containsKey(name)){
			throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
		}
		// The criteria is ignored and the name length unchecked here; Bukkit also rejects names
		// over 16 characters.
		CraftObjective objective = new CraftObjective();
		objectives.put(name, objective);
		return objective;
	}

	/**
	 * The sidebar's title, then its entries, highest score first; empty without a sidebar.
	 */
	public List<String> getSidebar() {
		List<String> lines = new ArrayList<>();
		for(CraftObjective objective : objectives.values()){
			if(objective.slot == DisplaySlot.SIDEBAR){
				lines.add(objective.displayName);
				List<Map.Entry<String, Integer>> entries = new ArrayList<>(objective.scores.entrySet());
				entries.sort((a, b) -> b.getValue() - a.getValue());
				for(Map.Entry<String, Integer> entry : entries){
					lines.add(entry.getValue() + " " + entry.getKey());
				}
			}
		}
		return lines;
	}

	private static class CraftObjective implements Objective {
		private final Map<String, Integer> scores = new HashMap<>();
		/**
		 * Several objectives can hold the sidebar here; in Bukkit, setting a slot takes it from
		 * the previous holder.
		 */
		private DisplaySlot slot;
		private String displayName;

		public void setDisplaySlot(DisplaySlot slot) {
			this.slot = slot;
		}

		public void setDisplayName(String displayName) {
			this.displayName = displayName;
		}

		public Score getScore(String entry) {
			return score -> scores.put(entry, score);
		}
	}
}
