/*
 * Ends a round when a team player leaves: the first player listed on the opposing team is declared
 * winner and moved to the saved end location. Timed tasks then count down, kick everyone and
 * reload the server. The countdown and restart methods each schedule one delayed task on the main
 * thread, and their delays alone fix the order, not the order of the calls.
 */
package net.dalvirix.BauDuell.listener;

import net.dalvirix.BauDuell.APIs.LocationAPI;
import net.dalvirix.BauDuell.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class OnQuit implements Listener {
	
	/**
	 * Owning plugin, needed to register the delayed tasks.
	 */
	private Main plugin;
	
	public OnQuit(Main plugin) {
		this.plugin = plugin;
	}
	
/**
 * Runs 80 ticks after scheduling, about 4 seconds at 20 ticks per second, so it follows the "1"
 * message at 60 ticks; every online player is kicked before the console reload.
 */
public void scheduleRestart() {
		
		Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
			
			@Override
			public void run() {
				for(Player all : Bukkit.getOnlinePlayers()) {
					all.sendMessage(Main.prefix + "§7Die Runde startet neu !");
					all.kickPlayer("§7 --- \n §bDie Runde startet neu \n §7---");
				}
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "reload");
			}
			
		}, 80);
		
	}
	
	/**
	 * The delays of 60, 40 and 20 ticks in the three countdown methods show 1, 2 and 3 seconds
	 * left at roughly three, two and one seconds after the quit.
	 */
	public void scheduleCountdown1() {
		
		Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

			@Override
			public void run() {
				for(Player all : Bukkit.getOnlinePlayers()) {
					all.sendMessage(Main.prefix + "§7Die Runde startet neu in §c1 §7Sekunden!");
				}
			}
			
		}, 60L);
		
	}
	
	public void scheduleCountdown2() {
		
		Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

			@Override
			public void run() {
				for(Player all : Bukkit.getOnlinePlayers()) {
					all.sendMessage(Main.prefix + "§7Die Runde startet neu in §c2 §7Sekunden!");
				}
			}
			
		}, 40L);
		
	}
	
	public void scheduleCountdown3() {
		
		Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

			@Override
			public void run() {
				for(Player all : Bukkit.getOnlinePlayers()) {
					all.sendMessage(Main.prefix + "§7Die Runde startet neu in §c3 §7Sekunden!");
				}
			}
			
		}, 20L);
		
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		
		if(OnJoin.blau.contains(p)) {
			if(LocationAPI.locationExists("end")) {
				e.setQuitMessage(Main.prefix + "§7Der Spieler §9" + p.getName() + " §7hat das Spiel §cverlassen!");
				OnJoin.blau.remove(p);
				// Only the player at index 0 is chosen and removed from the list; with no red
				// players left, the round still restarts without a winner.
				if(!OnJoin.rot.isEmpty()) {
					Player winner = OnJoin.rot.get(0);
					OnJoin.rot.remove(winner);
					winner.teleport(LocationAPI.getLocation("end"));
					winner.sendMessage(Main.prefix + "§7Du hast die Runde Gewonnen!");
				}
				scheduleCountdown3();
				scheduleCountdown2();
				scheduleCountdown1();
				scheduleRestart();
			}else{
				OnJoin.blau.remove(p);
				if(!OnJoin.rot.isEmpty()) {
					OnJoin.rot.get(0).sendMessage(Main.prefix + "§7Die Location §a*§7end§a* §7wurde noch nicht gesetzt!");
				}
			}
		}else if(OnJoin.rot.contains(p)) {
			if(LocationAPI.locationExists("end")) {
				e.setQuitMessage(Main.prefix + "§7Der Spieler §c" + p.getName() + " §7hat das Spiel §cverlassen!");
				OnJoin.rot.remove(p);
				if(!OnJoin.blau.isEmpty()) {
					Player winner = OnJoin.blau.get(0);
					OnJoin.blau.remove(winner);
					winner.teleport(LocationAPI.getLocation("end"));
					winner.sendMessage(Main.prefix + "§7Du hast die Runde Gewonnen!");
				}
				scheduleCountdown3();
				scheduleCountdown2();
				scheduleCountdown1();
				scheduleRestart();
			}else{
				OnJoin.rot.remove(p);
				if(!OnJoin.blau.isEmpty()) {
					OnJoin.blau.get(0).sendMessage(Main.prefix + "§7Die Location §a*§7end§a* §7wurde noch nicht gesetzt!");
				}
			}
			
		}else {
			e.setQuitMessage("");
		}
		
		
	}
	

}
