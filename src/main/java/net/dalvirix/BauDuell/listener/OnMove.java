/*
 * Watches every player movement and treats dropping to Y -3 or lower as a death for members of the
 * blue or red team lists held in OnJoin. It announces the death to everyone online and sends the
 * player back to the saved team spawn, or reports that the spawn is unset.
 */
package net.dalvirix.BauDuell.listener;

import net.dalvirix.BauDuell.APIs.LocationAPI;
import net.dalvirix.BauDuell.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class OnMove implements Listener {
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		
		// Falling below Y -3 counts as a death and respawns the player at the team location
		if(p.getLocation().getY() <= -3.0) {
			// Team membership decides the location key; a player in neither list is ignored even
			// below the threshold.
			if(OnJoin.blau.contains(p)) {
				
				for(Player all : Bukkit.getOnlinePlayers()) {
					if(LocationAPI.locationExists("blau")) {
						
						all.sendMessage(Main.prefix + "§7Der Spieler §9" + p.getName() + " §7ist gestorben!");
						p.teleport(LocationAPI.getLocation("blau"));
					}else{
						all.sendMessage(Main.prefix + "§7Die Location §a*§7blau§a* §7wurde noch nicht gesetzt!");
					}
				}
				
				
			}else if(OnJoin.rot.contains(p)){
				
				for(Player all : Bukkit.getOnlinePlayers()) {
					if(LocationAPI.locationExists("rot")) {
						
						all.sendMessage(Main.prefix + "§7Der Spieler §c" + p.getName() + " §7ist gestorben!");
						p.teleport(LocationAPI.getLocation("rot"));
					}else {
						all.sendMessage(Main.prefix + "§7Die Location §a*§7rot§a* §7wurde noch nicht gesetzt!");
					}
				}
				
				
			}
		}
		
	}

}
