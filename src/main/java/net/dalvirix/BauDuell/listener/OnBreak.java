/*
 * Cancels block breaks by any player outside the build command's list, so only players in build
 * mode can break blocks.
 */
package net.dalvirix.BauDuell.listener;

import net.dalvirix.BauDuell.commands.CMD_build;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class OnBreak implements Listener {
	
	@EventHandler
	public void onBreak(BlockBreakEvent e){
		Player p = e.getPlayer();
		if(!CMD_build.build.contains(p)){
		e.setCancelled(true);
		}	
	}

}
