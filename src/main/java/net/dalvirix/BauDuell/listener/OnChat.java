package net.dalvirix.BauDuell.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class OnChat implements Listener {
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e){
		Player p = e.getPlayer();
		 // The message goes into the format, where a lone percent sign would break it.
		 String msg = e.getMessage().replace("%", "%%");
		// Team membership picks the chat prefix. Red is checked first, and players in neither list
		// get a plain grey format.
		if(OnJoin.rot.contains(p)){
			e.setFormat("§cRot §7● §c" + p.getName() + " §7» " + msg);
		}else if(OnJoin.blau.contains(p)){
			e.setFormat("§2Blau §7● §9" + p.getName() + " §7» " + msg);
		}else{
			e.setFormat("§7" + p.getName() + " §8» " + msg);
		}
	}

}
