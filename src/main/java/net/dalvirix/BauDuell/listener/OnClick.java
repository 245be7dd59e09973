/*
 * Ends a round when a team member presses a stone button. Every online player is sent to the end
 * location, told which team won and given the end scoreboard, and then four delayed tasks count
 * down and restart. The team lists from the join listener decide who may press, and a stone-button
 * click by anyone outside both teams is cancelled. Without the end location every player only gets
 * a warning, and no restart is scheduled.
 */
package net.dalvirix.BauDuell.listener;

import net.dalvirix.BauDuell.APIs.LocationAPI;
import net.dalvirix.BauDuell.main.Main;
import net.dalvirix.BauDuell.scoreboards.Scores;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class OnClick implements Listener {
	private Main plugin;
	
	public OnClick(Main plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Fires 4*20 = 80 ticks after the call, four seconds at twenty ticks a second. It kicks every
	 * online player with a restart message, then makes the console run reload.
	 */
	public void scheduleRestart(){
		Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

			@Override
			public void run() {
				for(Player all : Bukkit.getOnlinePlayers()){
					all.sendMessage(Main.prefix + "§7Die Runde startet neu !");
					all.kickPlayer("§7 --- \n §bDie Runde startet neu \n §7---");
				}
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "reload");
			}
		}, 4*20L);
	}
	
	public void scheduleCountdown1(){
		Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
			
			@Override
			public void run() {
				for(Player all : Bukkit.getOnlinePlayers()){
					all.sendMessage(Main.prefix + "§7Die Runde startet neu in §c1 §7Sekunden!");
				}
				
			}
		}, 3*20L);
	}public void scheduleCountdown2(){
		Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
			
			@Override
			public void run() {
				for(Player all : Bukkit.getOnlinePlayers()){
					all.sendMessage(Main.prefix + "§7Die Runde startet neu in §c2 §7Sekunden!");
				}
				
			}
		}, 2*20L);
	}public void scheduleCountdown3(){
		Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
			
			@Override
			public void run() {
				for(Player all : Bukkit.getOnlinePlayers()){
					all.sendMessage(Main.prefix + "§7Die Runde startet neu in §c3 §7Sekunden!");
				}
				
			}
		}, 1*20L);
	}
	
	@EventHandler
	public void onClick(PlayerInteractEvent e){
		Player p = e.getPlayer();
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.LEFT_CLICK_BLOCK){
			// Only block clicks reach here, so getClickedBlock is not null; clicks on any other
			// material pass through untouched.
			if(e.getClickedBlock().getType() == Material.STONE_BUTTON){
				if(OnJoin.rot.contains(p)){
					for(Player all : Bukkit.getOnlinePlayers()){
						if(LocationAPI.locationExists("end")){
							all.teleport(LocationAPI.getLocation("end"));
							all.sendMessage(Main.prefix + "§7Team §cRot §7hat die Runde Gewonnen!");
							Scores.setEndScore(all);
						}else{
							all.sendMessage(Main.prefix + "§7Die Location §a*§7end§a* §7wurde noch nicht gesetzt!");
						}
					}
					// Once a press, not once a player.
					if(LocationAPI.locationExists("end")){
						// Takes the presser out of red and the first player out of blue, which
						// leaves both lists empty when each team has one player.
						OnJoin.rot.remove(p);
						if(!OnJoin.blau.isEmpty()){
							OnJoin.blau.remove(OnJoin.blau.get(0));
						}
						// The delays run opposite to the method numbers: 3 fires after 20 ticks, 2
						// after 40, 1 after 60 and the restart after 80, so the messages read 3,
						// 2, 1 one second apart.
						scheduleCountdown3();
						scheduleCountdown2();
						scheduleCountdown1();
						scheduleRestart();
					}
				}else if(OnJoin.blau.contains(p)){
					for(Player all : Bukkit.getOnlinePlayers()){
						if(LocationAPI.locationExists("end")){
							all.teleport(LocationAPI.getLocation("end"));
							all.sendMessage(Main.prefix + "§7Team §9Blau §7hat die Runde Gewonnen!");
							Scores.setEndScore(all);
						}else{
							all.sendMessage(Main.prefix + "§7Die Location §a*§7end§a* §7wurde noch nicht gesetzt!");
						}
					}
					if(LocationAPI.locationExists("end")){
						OnJoin.blau.remove(p);
						if(!OnJoin.rot.isEmpty()){
							OnJoin.rot.remove(OnJoin.rot.get(0));
						}
						scheduleCountdown3();
						scheduleCountdown2();
						scheduleCountdown1();
						scheduleRestart();
					}
				}else{
					e.setCancelled(true);
				}
			}
		}
	}

}
