/*
 * Handles player deaths in the duel. A member of the red or blue team loses their drops, gets a
 * death message in the team colour and is respawned two ticks later; when their team location is
 * set they are moved there with fresh blocks. Anyone in neither team list is given an empty death
 * message, moved to the spectator location and put into Spectator mode. The plugin reference is
 * kept only to schedule the delayed respawn tasks.
 */
package net.dalvirix.BauDuell.listener;

import net.dalvirix.BauDuell.APIs.LocationAPI;
import net.dalvirix.BauDuell.main.Main;
import net.minecraft.server.v1_8_R3.PacketPlayInClientCommand;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class OnDeath implements Listener {
	private Main plugin;
	
	public OnDeath(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e){
		Player p = e.getEntity();
		
		// The killer check does not change the outcome: with or without a killer, both branches
		// run the same steps.
		if(OnJoin.blau.contains(p)){
			if(p.getKiller() != null){
				// Drops are cleared in both branches, for blue as for red.
				e.getDrops().clear();
				e.setDeathMessage(Main.prefix + "§7Der Spieler §9" + p.getName() + " §7ist gestorben!");
				
				RespawnBlau(p, 2);
			}else{
				e.getDrops().clear();
				e.setDeathMessage(Main.prefix + "§7Der Spieler §9" + p.getName() + " §7ist gestorben!");
				
				RespawnBlau(p, 2);
			}
		}else if(OnJoin.rot.contains(p)){
			if(p.getKiller() != null){
				e.getDrops().clear();
				e.setDeathMessage(Main.prefix + "§7Der Spieler §c" + p.getName() + " §7ist gestorben!");
				
				RespawnRot(p, 2);
			}else{
				e.getDrops().clear();
				e.setDeathMessage(Main.prefix + "§7Der Spieler §c" + p.getName() + " §7ist gestorben!");
				
				RespawnRot(p, 2);
			}			
	}else{
		if(LocationAPI.locationExists("spectator")){
			e.setDeathMessage("");
			p.teleport(LocationAPI.getLocation("spectator"));
			p.getInventory().clear();
			p.setGameMode(GameMode.SPECTATOR);
		}else{
			e.setDeathMessage("");
			p.sendMessage(Main.prefix + "§7Die Location §a*§7spectator§a* §7wurde noch nicht gesetzt!");
			p.getInventory().clear();
			p.setGameMode(GameMode.SPECTATOR);
		}
	}
}
	
	/**
	 * Schedules the respawn of a blue player time ticks later, which is 2 ticks from onDeath, so
	 * it runs after the death event has been handled. With the blue location set, the player is
	 * moved there and given three named stacks of 64 sandstone, 192 blocks in all. Without it they
	 * only get a warning.
	 */
	public void RespawnBlau(Player p, int time){
		{
			Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
				
				@Override
				public void run() {
					ItemStack block = new ItemStack(Material.SANDSTONE, 64);
					ItemMeta blockmeta = block.getItemMeta();
					blockmeta.setDisplayName("§6§l•● Block ●•");
					block.setItemMeta(blockmeta);
					if(LocationAPI.locationExists("blau")){
						((CraftPlayer) p).getHandle().playerConnection.a(new PacketPlayInClientCommand(PacketPlayInClientCommand.EnumClientCommand.PERFORM_RESPAWN));
						p.teleport(LocationAPI.getLocation("blau"));
						p.getInventory().addItem(block);
						p.getInventory().addItem(block);
						p.getInventory().addItem(block);				
					}else{
						((CraftPlayer) p).getHandle().playerConnection.a(new PacketPlayInClientCommand(PacketPlayInClientCommand.EnumClientCommand.PERFORM_RESPAWN));
						p.sendMessage(Main.prefix + "§7Die Location §a*§7blau§a* §7wurde noch nicht gesetzt");
					}
				}
			}, time);
		}	
	}public void RespawnRot(Player p, int time){
		{
			// Same steps as RespawnBlau, but with the red location and its warning.
			Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
				
				@Override
				public void run() {
					ItemStack block = new ItemStack(Material.SANDSTONE, 64);
					ItemMeta blockmeta = block.getItemMeta();
					blockmeta.setDisplayName("§6§l•● Block ●•");
					block.setItemMeta(blockmeta);
					if(LocationAPI.locationExists("rot")){
						((CraftPlayer) p).getHandle().playerConnection.a(new PacketPlayInClientCommand(PacketPlayInClientCommand.EnumClientCommand.PERFORM_RESPAWN));
						p.teleport(LocationAPI.getLocation("rot"));
						p.getInventory().addItem(block);
						p.getInventory().addItem(block);
						p.getInventory().addItem(block);				
					}else{
						((CraftPlayer) p).getHandle().playerConnection.a(new PacketPlayInClientCommand(PacketPlayInClientCommand.EnumClientCommand.PERFORM_RESPAWN));
						p.sendMessage(Main.prefix + "§7Die Location §a*§7rot§a* §7wurde noch nicht gesetzt");
					}
				}
			}, time);
		}
	}

}
