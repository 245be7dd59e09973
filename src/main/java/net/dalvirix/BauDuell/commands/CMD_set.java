/*
 * Handles /set, which stores the sender's current position through LocationAPI under one of five
 * names: spawn, spectator, rot, blau or end. The join, death and button listeners read these
 * names, so a round cannot be set up until they exist. The argument is matched case-insensitively
 * and extra arguments are ignored. An unknown or missing argument only repeats the usage line.
 */
package net.dalvirix.BauDuell.commands;

import net.dalvirix.BauDuell.APIs.LocationAPI;
import net.dalvirix.BauDuell.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_set implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = sender instanceof Player ? (Player) sender : null;
		// The name check makes the executor ignore any other command it might be registered for;
		// it then returns true without a message.
		if(cmd.getName().equals("set")){
			if(sender instanceof Player){
				// Either permission node is enough.
				if(p.hasPermission("BauDuell.set") || p.hasPermission("BD.set")){
					// An empty argument list is caught first, because the branches below read
					// args[0] and would otherwise throw ArrayIndexOutOfBoundsException.
					if(args.length == 0){
						p.sendMessage(Main.prefix + "§7Nutze §c/set <spawn, spec, rot, blau, end>");
					}else if(args[0].equalsIgnoreCase("spawn")){
						if(LocationAPI.locationExists("spawn")) {
							LocationAPI.setLocation(p.getLocation(), "spawn");
							p.sendMessage(Main.prefix + "§7Die Location §a*§7spawn§a* §7wurde überschrieben!");
						}else{
							LocationAPI.setLocation(p.getLocation(), "spawn");
							p.sendMessage(Main.prefix + "§7Die Location §a*§7spawn§a* §7wurde gesetzt!");
						}
					}else if(args[0].equalsIgnoreCase("blau")){
						if(LocationAPI.locationExists("blau")) {
							LocationAPI.setLocation(p.getLocation(), "blau");
							p.sendMessage(Main.prefix + "§7Die Location §a*§7blau§a* §7wurde überschrieben!");
						}else{
							LocationAPI.setLocation(p.getLocation(), "blau");
							p.sendMessage(Main.prefix + "§7Die Location §a*§7blau§a* §7wurde gesetzt!");
						}
					}else if(args[0].equalsIgnoreCase("rot")){
						if(LocationAPI.locationExists("rot")) {
							LocationAPI.setLocation(p.getLocation(), "rot");
							p.sendMessage(Main.prefix + "§7Die Location §a*§7rot§a* §7wurde überschrieben!");
						}else{
							LocationAPI.setLocation(p.getLocation(), "rot");
							p.sendMessage(Main.prefix + "§7Die Location §a*§7rot§a* §7wurde gesetzt!");
						}
					}else if(args[0].equalsIgnoreCase("spec")){
						if(LocationAPI.locationExists("spectator")) {
							LocationAPI.setLocation(p.getLocation(), "spectator");
							p.sendMessage(Main.prefix + "§7Die Location §a*§7spectator§a* §7wurde überschrieben!");
						}else{
							LocationAPI.setLocation(p.getLocation(), "spectator");
							p.sendMessage(Main.prefix + "§7Die Location §a*§7spectator§a* §7wurde gesetzt!");
						}
					}else if(args[0].equalsIgnoreCase("end")){
						if(LocationAPI.locationExists("end")) {
							LocationAPI.setLocation(p.getLocation(), "end");
							p.sendMessage(Main.prefix + "§7Die Location §a*§7end§a* §7wurde überschrieben!");
						}else{
							LocationAPI.setLocation(p.getLocation(), "end");
							p.sendMessage(Main.prefix + "§7Die Location §a*§7end§a* §7wurde gesetzt!");
						}
						
					}else{
						p.sendMessage(Main.prefix + "§7Nutze §c/set <spawn, spec, rot, blau, end>");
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
