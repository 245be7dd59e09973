// Stand-in for the Spigot 1.8.8 server.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.inventory.CraftInventory;
import org.bukkit.craftbukkit.scoreboard.CraftScoreboard;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

/**
 * The one Player implementation. What the player would see is printed as "[NAME] text"; what
 * happens to the player as a line starting with "*".
 */
public class CraftPlayer implements Player {
	private final CraftServer server;
	private final String name;
	private final EntityPlayer handle = new EntityPlayer(this);
	private final CraftInventory inventory = new CraftInventory();
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private CraftScoreboard scoreboard;
	private Player killer;
	private double health = 20;
	private boolean dead;

	public CraftPlayer(CraftServer server, String name, Location location) {
		this.server = server;
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	/**
	 * Ops have every permission; the stand-in knows no other permissions.
	 */
	public boolean hasPermission(String permission) {
		return server.isOp(name);
	}

	public Location getLocation() {
		return location;
	}

	/**
	 * A move of the player's own, without the teleport line.
	 */
	public void setLocation(Location location) {
		this.location = location;
	}

	public boolean teleport(Location location) {
		this.location = location;
		System.out.println("* " + name + " teleported to " + location);
		return true;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
		System.out.println("* " + name + " is now in " + mode);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void kickPlayer(String reason) {
		System.out.println("* " + name + " was kicked: " + reason);
		server.quit(this);
	}

	public Player getKiller() {
		return killer;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = (CraftScoreboard) scoreboard;
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	/**
	 * Damage that no handler cancelled; at 0 health the player dies.
	 */
	public void damage(double amount) {
		health -= amount;
		System.out.println("* " + name + " has " + health + " health");
		if(health <= 0){
			die(null);
		}
	}

	/**
	 * The inventory goes into the drops, and the player stays dead until respawned.
	 */
	public void die(Player killer) {
		this.killer = killer;
		dead = true;
		health = 0;
		List<ItemStack> drops = new ArrayList<>(Arrays.asList(inventory.getContents()));
		inventory.clear();
		PlayerDeathEvent event = new PlayerDeathEvent(this, drops, name + (killer == null ? " died" : " was slain by " + killer.getName()));
		server.getPluginManager().callEvent(event);
		server.broadcast(event.getDeathMessage());
		System.out.println("* drops: " + event.getDrops());
	}

	/**
	 * Brings a dead player back at the world's spawn.
	 */
	public void respawn() {
		if(dead){
			dead = false;
			health = 20;
			teleport(server.getWorld().getSpawnLocation());
		}
	}

	public void show() {
		System.out.println("* " + name + " at " + location + ", " + gameMode + (dead ? ", dead" : ", health " + health));
		for(ItemStack item : inventory.getContents()){
			System.out.println("*   item " + item);
		}
		if(scoreboard != null){
			for(String line : scoreboard.getSidebar()){
				System.out.println("*   | " + line);
			}
		}
	}
}
