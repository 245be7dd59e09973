/*
 * Writes a Location as six keys under its name and rebuilds it from them. Each call reloads the
 * whole file and nothing is cached, so a save is seen at once by the next locationExists or
 * getLocation.
 */
package net.dalvirix.BauDuell.APIs;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Keeps the named locations in plugins/BauDuell/locations.yml, so they outlive the reload at the
 * end of each round and a restart of the server.
 */
public class LocationAPI {
	
	private static File file = new File("plugins/BauDuell", "locations.yml");
	
	public static void setLocation(Location loc, String name){
		// Loading the file first keeps other names' keys in the save, and setting the same name
		// again overwrites its six keys.
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.set(name + ".world", loc.getWorld().getName());
		cfg.set(name + ".x", loc.getX());
		cfg.set(name + ".y", loc.getY());
		cfg.set(name + ".z", loc.getZ());
		cfg.set(name + ".yaw", loc.getYaw());
		cfg.set(name + ".pitch", loc.getPitch());
		try{
			cfg.save(file);
		}catch(IOException e){
			e.printStackTrace();
		}
	}
	
	public static boolean locationExists(String name){
		return YamlConfiguration.loadConfiguration(file).contains(name);
	}
	
	public static Location getLocation(String name){
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// Yaw and pitch come back as doubles and are cast to float, and a key that was never set
		// reads as 0.
		return new Location(Bukkit.getWorld(cfg.getString(name + ".world")), cfg.getDouble(name + ".x"), cfg.getDouble(name + ".y"),
				cfg.getDouble(name + ".z"), (float) cfg.getDouble(name + ".yaw"), (float) cfg.getDouble(name + ".pitch"));
	}

}
