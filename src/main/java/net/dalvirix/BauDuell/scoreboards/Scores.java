/*
 * Builds sidebar scoreboards for one player at a time, each a fresh board with a single objective
 * and thirteen lines ranked by score from 12 at the top to 0 at the bottom. The four methods
 * differ only in the status line: waiting, in game or end, with the spectator board showing the
 * same end text. Each call replaces the player's current scoreboard, and nothing here updates it
 * afterwards, so the online count stays as it was when the method ran.
 */
package net.dalvirix.BauDuell.scoreboards;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class Scores {
	
	public static void setLobbyScore(Player p) {
		
		ScoreboardManager sm = Bukkit.getScoreboardManager();
		// A new board per call means the objective name never collides, so registerNewObjective
		// cannot fail on a repeat call.
		Scoreboard board = sm.getNewScoreboard();
		
		Objective b = board.registerNewObjective("hehe", "dummy");
		b.setDisplaySlot(DisplaySlot.SIDEBAR);
		b.setDisplayName("§6§l•● Bau Duell ●•");
		
		// Entry text is the key of a score, so each blank spacer uses a different color code or
		// length; two identical texts would share one line.
		b.getScore("§a ").setScore(12);
		
		b.getScore("§7Online ").setScore(11);
		// Shows players online over the server maximum, for example 3/16, computed once at this
		// call.
		b.getScore("§8➜ §a" + Bukkit.getOnlinePlayers().size() + "/" + Bukkit.getMaxPlayers()).setScore(10);
		
		b.getScore("§c ").setScore(9);
		
		b.getScore("§7Status").setScore(8);
		b.getScore("§8➜ §aWarten ...").setScore(7);
		
		b.getScore("").setScore(6);
		
		b.getScore("§7Teamspeak").setScore(5);
		b.getScore("§8➜ §aServer.example§c").setScore(4);
		
		b.getScore("§b ").setScore(3);
		
		b.getScore("§7Website").setScore(2);
		b.getScore("§8➜ §aServer.example").setScore(1);
		
		b.getScore("§7 ").setScore(0);
		
		// Setting the board switches this player only; other players keep theirs until the method
		// is called for them.
		p.setScoreboard(board);
		
	}
	
	public static void setInGameScore(Player p) {
		
		ScoreboardManager sm = Bukkit.getScoreboardManager();
		Scoreboard board = sm.getNewScoreboard();
		
		// The dummy criterion means scores change only through the setScore calls below.
		Objective b = board.registerNewObjective("hehe", "dummy");
		b.setDisplaySlot(DisplaySlot.SIDEBAR);
		b.setDisplayName("§6§l•● Bau Duell ●•");
		
		b.getScore("§a ").setScore(12);
		
		b.getScore("§7Online ").setScore(11);
		b.getScore("§8➜ §a" + Bukkit.getOnlinePlayers().size() + "/" + Bukkit.getMaxPlayers()).setScore(10);
		
		b.getScore("§c ").setScore(9);
		
		b.getScore("§7Status").setScore(8);
		b.getScore("§8➜ §aInGame").setScore(7);
		
		b.getScore("").setScore(6);
		
		b.getScore("§7Teamspeak").setScore(5);
		b.getScore("§8➜ §aServer.example§c").setScore(4);
		
		b.getScore("§b ").setScore(3);
		
		b.getScore("§7Website").setScore(2);
		b.getScore("§8➜ §aServer.example").setScore(1);
		
		b.getScore("§7 ").setScore(0);
		
		p.setScoreboard(board);
		
	}
	
	public static void setEndScore(Player p) {
ScoreboardManager sm = Bukkit.getScoreboardManager();
		
		Scoreboard board = sm.getNewScoreboard();
		
		Objective b = board.registerNewObjective("hehe", "dummy");
		b.setDisplaySlot(DisplaySlot.SIDEBAR);
		b.setDisplayName("§6§l•● Bau Duell ●•");
		
		b.getScore("§a ").setScore(12);
		
		b.getScore("§7Online ").setScore(11);
		b.getScore("§8➜ §a" + Bukkit.getOnlinePlayers().size() + "/" + Bukkit.getMaxPlayers()).setScore(10);
		
		b.getScore("§c ").setScore(9);
		
		b.getScore("§7Status").setScore(8);
		b.getScore("§8➜ §aEnde").setScore(7);
		
		b.getScore("").setScore(6);
		
		b.getScore("§7Teamspeak").setScore(5);
		b.getScore("§8➜ §aServer.example§c").setScore(4);
		
		b.getScore("§b ").setScore(3);
		
		b.getScore("§7Website").setScore(2);
		b.getScore("§8➜ §aServer.example").setScore(1);
		
		b.getScore("§7 ").setScore(0);
		
		p.setScoreboard(board);
		
	}
	
	/**
	 * Same layout and status text as setEndScore.
	 */
	public static void setSpectatorScore(Player p) {
		
ScoreboardManager sm = Bukkit.getScoreboardManager();
		
		Scoreboard board = sm.getNewScoreboard();
		
		Objective b = board.registerNewObjective("hehe", "dummy");
		b.setDisplaySlot(DisplaySlot.SIDEBAR);
		b.setDisplayName("§6§l•● Bau Duell ●•");
		
		b.getScore("§a ").setScore(12);
		
		b.getScore("§7Online ").setScore(11);
		b.getScore("§8➜ §a" + Bukkit.getOnlinePlayers().size() + "/" + Bukkit.getMaxPlayers()).setScore(10);
		
		b.getScore("§c ").setScore(9);
		
		b.getScore("§7Status").setScore(8);
		b.getScore("§8➜ §aEnde").setScore(7);
		
		b.getScore("").setScore(6);
		
		b.getScore("§7Teamspeak").setScore(5);
		b.getScore("§8➜ §aServer.example§c").setScore(4);
		
		b.getScore("§b ").setScore(3);
		
		b.getScore("§7Website").setScore(2);
		b.getScore("§8➜ §aServer.example").setScore(1);
		
		b.getScore("§7 ").setScore(0);
		
		p.setScoreboard(board);
		
	}
	
	

}
