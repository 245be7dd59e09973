/*
 * Cancels damage to every entity outside the build list, so only players in build mode can be
 * hurt.
 */
package net.dalvirix.BauDuell.listener;

import net.dalvirix.BauDuell.commands.CMD_build;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class OnDamage implements Listener {
	
	@EventHandler
	public void onDamage(EntityDamageEvent e){
		if(!CMD_build.build.contains(e.getEntity())){
			e.setCancelled(true);
		}
	}

}
