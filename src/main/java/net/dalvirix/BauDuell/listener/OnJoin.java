/*
 * Gives each joining player a role by the online count. The first waits at the spawn and goes on
 * blue, the second goes on red and starts the round, and any later player becomes a spectator. The
 * static rot and blau lists filled here are how the chat, click and death listeners tell the teams
 * apart. Each step needs its location set with /set; if one is missing, the player stays
 * unassigned and gets only a warning.
 */
package net.dalvirix.BauDuell.listener;

import java.util.ArrayList;

import net.dalvirix.BauDuell.APIs.LocationAPI;
import net.dalvirix.BauDuell.main.Main;
import net.dalvirix.BauDuell.scoreboards.Scores;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class OnJoin implements Listener {
	
	public static ArrayList<Player> rot = new ArrayList<>();
	public static ArrayList<Player> blau = new ArrayList<>();
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();
		// One named stack of 64 sandstone, added twice to each player when the round starts, so
		// both begin with 128 blocks.
		ItemStack block = new ItemStack(Material.SANDSTONE, 64);
		ItemMeta blockmeta = block.getItemMeta();
		blockmeta.setDisplayName("§6§l•● Block ●•");
		block.setItemMeta(blockmeta);
		
		if(Bukkit.getOnlinePlayers().size() == 1){
			if(LocationAPI.locationExists("spawn")){
				e.setJoinMessage(Main.prefix + "§7Der Spieler §b" + p.getName() + " §7hat das Spiel §abetreten!");
				p.teleport(LocationAPI.getLocation("spawn"));
				p.getInventory().clear();
				p.setGameMode(GameMode.SURVIVAL);
				Scores.setLobbyScore(p);
				blau.add(p);
			}else{
				p.sendMessage(Main.prefix + "§7Die Location §a*§7spawn§a* §7wurde noch nicht gesetzt!");
			}
		}else if(Bukkit.getOnlinePlayers().size() == 2){
			if(LocationAPI.locationExists("rot")){
				if(LocationAPI.locationExists("blau")){
					rot.add(p);
					e.setJoinMessage(Main.prefix + "§7Der Spieler §b" + p.getName() + " §7hat das Spiel §abetreten!");
					p.getInventory().clear();
					p.setGameMode(GameMode.SURVIVAL);
					p.teleport(LocationAPI.getLocation("rot"));
					// Moves the first joiner from the spawn to the blue location; blue stays empty
					// when the spawn was unset at the first join.
					if(!blau.isEmpty()){
						blau.get(0).teleport(LocationAPI.getLocation("blau"));
					}
					for(Player all : Bukkit.getOnlinePlayers()){
						Scores.setInGameScore(all);
						all.sendMessage(Main.prefix + "§7Die Runde hat begonnen!");
						all.getInventory().addItem(block);
						all.getInventory().addItem(block);
					}					
				}else{
						for(Player all : Bukkit.getOnlinePlayers()){
						all.sendMessage(Main.prefix + "§7Die Location §a*§7blau§a* §7wurde noch nicht gesetzt!");
					}					
				}
			}else{
				p.sendMessage(Main.prefix + "§7Die Location §a*§7rot§a* §7wurde noch nicht gesetzt!");
			}
		}else{
			if(LocationAPI.locationExists("spectator")){
				e.setJoinMessage("");
				p.teleport(LocationAPI.getLocation("spectator"));
				p.getInventory().clear();
				p.setGameMode(GameMode.SPECTATOR);
				Scores.setSpectatorScore(p);
			}else{
				p.sendMessage(Main.prefix + "§7Die Location §a*§7spectator§a* §7wurde noch nicht gesetzt!");
			}
		}
		
		
	}

}
