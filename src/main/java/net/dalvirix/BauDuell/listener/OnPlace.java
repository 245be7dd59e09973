package net.dalvirix.BauDuell.listener;

import net.dalvirix.BauDuell.commands.CMD_build;
import net.dalvirix.BauDuell.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

/**
 * Blocks placed outside build mode turn back to air, so the next round starts on the arena as it
 * was built in build mode.
 */
public class OnPlace implements Listener {
	private Main plugin;
	
	public OnPlace(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onPlace(BlockPlaceEvent e){
		Block block = e.getBlock();
		// Removed 3 seconds (3*20 ticks) later, before the restart 4 seconds after the round ends.
		if(!CMD_build.build.contains(e.getPlayer())){
			Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
				
				@Override
				public void run() {
					block.setType(Material.AIR);
				}
			}, 3*20L);
		}
	}

}
