// Stand-in for the Spigot 1.8.8 server.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.block.CraftBlock;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.weather.WeatherChangeEvent;

/**
 * The console: java -jar spigot.jar PLUGIN.jar loads the plug-in from that jar, then takes one
 * action a line from standard input and prints what players and the console see.
 */
public class Main {
	private static final String HELP = "join NAME | quit NAME | op NAME | cmd NAME|console COMMAND [ARGS...] | chat NAME TEXT...\n"
			+ "move NAME X Y Z | click NAME MATERIAL [left] | place NAME X Y Z | break NAME X Y Z\n"
			+ "damage NAME AMOUNT | die NAME [KILLER] | hunger NAME | rain | wait TICKS\n"
			+ "show NAME | block X Y Z | stop";

	/**
	 * CraftBukkit's Main parses server options and boots a Minecraft server, whereas here args[0]
	 * is only the path of the plug-in jar.
	 */
	public static void main(String[] args) throws IOException {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		URL jar = new File(args[0]).toURI().toURL();
		// A fresh class loader for each load, so that a reload starts the plug-in afresh.
		CraftServer server = new CraftServer(() -> new URLClassLoader(new URL[] { jar }, Main.class.getClassLoader()));
		server.loadPlugin();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for(String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()){
			try{
				handle(server, line);
			}catch(RuntimeException e){
				System.out.println("? " + e);
			}
		}
		server.disablePlugin();
	}

	public static void handle(CraftServer server, String line) {
		String[] w = line.trim().split(" +");
		CraftWorld world = server.getWorld();
		switch(w[0]){
		case "":
			break;
		case "join":
			server.join(w[1]);
			break;
		case "quit":
			server.quit(player(server, w[1]));
			break;
		case "op":
			server.op(w[1]);
			break;
		case "cmd":
			server.dispatchCommand(w[1].equalsIgnoreCase("console") ? server.getConsoleSender() : player(server, w[1]), rest(w, 2));
			break;
		case "chat":
			AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player(server, w[1]), rest(w, 2));
			if(!call(server, chat)){
				// Prints the formatted line once, whereas Spigot sends the chat line to every
				// recipient.
				System.out.println(String.format(chat.getFormat(), chat.getPlayer().getName(), chat.getMessage()));
			}
			break;
		case "move":
			CraftPlayer mover = player(server, w[1]);
			mover.setLocation(new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), 0, 0));
			call(server, new PlayerMoveEvent(mover));
			break;
		case "click":
			Action action = w.length > 3 && w[3].equals("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK;
			// The clicked block is a new block that is not part of the world, unlike in Spigot,
			// where an interact event carries the block that was actually clicked.
			call(server, new PlayerInteractEvent(player(server, w[1]), action, new CraftBlock(Material.valueOf(w[2]))));
			break;
		case "place":
			CraftBlock placed = block(world, w, 2);
			Material before = placed.getType();
			placed.setType(Material.SANDSTONE);
			if(call(server, new BlockPlaceEvent(placed, player(server, w[1])))){
				placed.setType(before);
			}
			break;
		case "break":
			CraftBlock broken = block(world, w, 2);
			if(!call(server, new BlockBreakEvent(broken, player(server, w[1])))){
				broken.setType(Material.AIR);
			}
			break;
		case "damage":
			CraftPlayer victim = player(server, w[1]);
			double amount = Double.parseDouble(w[2]);
			if(!call(server, new EntityDamageEvent(victim))){
				victim.damage(amount);
			}
			break;
		case "die":
			player(server, w[1]).die(w.length > 2 ? player(server, w[2]) : null);
			break;
		case "hunger":
			CraftPlayer hungry = player(server, w[1]);
			if(!call(server, new FoodLevelChangeEvent())){
				System.out.println("* " + hungry.getName() + " gets hungry");
			}
			break;
		case "rain":
			if(!call(server, new WeatherChangeEvent())){
				System.out.println("* it rains");
			}
			break;
		case "wait":
			server.tick(Integer.parseInt(w[1]));
			break;
		case "show":
			player(server, w[1]).show();
			break;
		case "block":
			System.out.println("* " + block(world, w, 1).getType());
			break;
		default:
			System.out.println(HELP);
		}
	}

	/**
	 * Hands the event to the plug-in; true, after printing "(cancelled)", when a handler cancelled it.
	 */
	private static boolean call(CraftServer server, Event event) {
		server.getPluginManager().callEvent(event);
		if(event.isCancelled()){
			System.out.println("(cancelled)");
		}
		return event.isCancelled();
	}

	private static CraftPlayer player(CraftServer server, String name) {
		CraftPlayer player = server.getPlayer(name);
		if(player == null){
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	private static CraftBlock block(CraftWorld world, String[] w, int from) {
		return world.getBlockAt(Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
	}

	private static String rest(String[] w, int from) {
		return String.join(" ", Arrays.copyOfRange(w, from, w.length));
	}
}
