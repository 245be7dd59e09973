/*
 * Toggles build mode for the /build command, either for the sender or for a player named as the
 * single argument. Membership lives in the static build list, which the block-break and damage
 * listeners read. A player in the list may break blocks and take damage, while everyone else is
 * stopped. Each toggle also switches the game mode between Survival and Creative and empties the
 * inventory.
 */
package net.dalvirix.BauDuell.commands;

import java.util.ArrayList;

import net.dalvirix.BauDuell.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_build implements CommandExecutor {
	
	/**
	 * Players currently in build mode; other classes test membership with contains, so a player
	 * counts as building only while this list holds them.
	 */
	public static ArrayList<Player> build = new ArrayList<>();

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		 Player p = sender instanceof Player ? (Player) sender : null;
		if(cmd.getName().equals("build")){
			if(sender instanceof Player){
				if(p.hasPermission("BauDeull.build") || p.hasPermission("BD.build")){
					if(args.length == 0){
						if(build.contains(p)){
							build.remove(p);
							p.sendMessage(Main.prefix + "§7Du bist nun §cnicht mehr §7im Bau-Modus!");
							p.setGameMode(GameMode.SURVIVAL);
							// The inventory is emptied both on entering and on leaving, so items
							// from one game mode never carry over into the other.
							p.getInventory().clear();
						}else{
							build.add(p);
							p.sendMessage(Main.prefix + "§7Du bist nun im Bau-Modus!");
							p.setGameMode(GameMode.CREATIVE);
							p.getInventory().clear();
						}
						
					}
					else if(args.length == 1){
						Player target = Bukkit.getPlayer(args[0]);
						
						if(target != null){
							if(build.contains(target)){
								build.remove(target);
								target.sendMessage(Main.prefix + "§7Du bist nun §cnicht mehr §7im Bau-Modus!");
								p.sendMessage(Main.prefix + "§7Der Spieler §b" + target.getName() + " §7ist §cnicht mehr §7im Bau-Modus!");
								target.setGameMode(GameMode.SURVIVAL);
								target.getInventory().clear();
							}else{
								build.add(target);
								target.sendMessage(Main.prefix + "§7Du bist nun  §7im Bau-Modus!");
								p.sendMessage(Main.prefix + "§7Der Spieler §b" + target.getName() + " §7ist nun §7im Bau-Modus!");
								target.setGameMode(GameMode.CREATIVE);
								target.getInventory().clear();
							}
						}else{
							p.sendMessage(Main.prefix + "§7Dieser Spieler konnte nicht gefunden werden!");
						}
					}else{
					p.sendMessage(Main.prefix + "§7Nutze §c/build <spieler>");
					}
				}else{
					p.sendMessage(Main.prefix + "§c§lDazu hast du keine Berechtigung!");
				}
			}else{
				sender.sendMessage("[BauDuell] Dazu musst du ein InGame Spieler sein!");
			}
		}
	// The command has sent its own messages, so Bukkit shows no usage text.
	return true;
	}
}
