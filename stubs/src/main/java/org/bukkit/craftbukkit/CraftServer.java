// Stand-in for the Spigot 1.8.8 server.
package org.bukkit.craftbukkit;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.scheduler.CraftScheduler;
import org.bukkit.craftbukkit.scoreboard.CraftScoreboard;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

/**
 * The server: one plug-in, one world, the online players in join order, and the ticks that run
 * the scheduler.
 */
public class CraftServer {
	private final Supplier<ClassLoader> pluginSource;
	private final SimplePluginManager pluginManager = new SimplePluginManager();
	private final CraftScheduler scheduler = new CraftScheduler();
	private final ScoreboardManager scoreboardManager = CraftScoreboard::new;
	private final CraftWorld world = new CraftWorld("world");
	private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
	private final Set<String> ops = new HashSet<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final ConsoleCommandSender console = new ConsoleCommandSender() {

		public String getName() {
			return "CONSOLE";
		}

		public void sendMessage(String message) {
			System.out.println("[CONSOLE] " + message);
		}
	};
	private JavaPlugin plugin;

	/**
	 * @param pluginSource gives the class loader that holds plugin.yml and the plug-in's classes;
	 *            each load asks it again, so a fresh loader starts the plug-in afresh
	 */
	public CraftServer(Supplier<ClassLoader> pluginSource) {
		this.pluginSource = pluginSource;
		Bukkit.setServer(this);
	}

	/**
	 * Reads plugin.yml, declares its commands, creates the main class and enables it.
	 */
	@SuppressWarnings("unchecked")
	public void loadPlugin() {
		ClassLoader loader = pluginSource.get();
		try(InputStream in = loader.getResourceAsStream("plugin.yml")){
			if(in == null){
				throw new IOException("no plugin.yml");
			}
			Map<String, Object> description = new Yaml().load(in);
			Object declared = description.get("commands");
			if(declared instanceof Map){
				for(Map.Entry<String, Object> command : ((Map<String, Object>) declared).entrySet()){
					Object usage = command.getValue() instanceof Map ? ((Map<?, ?>) command.getValue()).get("usage") : null;
					commands.put(command.getKey().toLowerCase(), new PluginCommand(command.getKey(), usage == null ? null : usage.toString()));
				}
			}
			System.out.println("Enabling " + description.get("name") + " v" + description.get("version"));
			plugin = (JavaPlugin) loader.loadClass(description.get("main").toString()).getDeclaredConstructor().newInstance();
		}catch(IOException | ReflectiveOperationException e){
			throw new IllegalStateException("Cannot load the plug-in", e);
		}
		plugin.onEnable();
	}

	/**
	 * Disables the plug-in: onDisable, then its tasks, listeners and commands are dropped.
	 */
	public void disablePlugin() {
		if(plugin != null){
			plugin.onDisable();
			scheduler.cancelTasks(plugin);
			pluginManager.clearPlugins();
			commands.clear();
			plugin = null;
		}
	}

	public void reload() {
		disablePlugin();
		loadPlugin();
		System.out.println("Reload complete.");
	}

	/**
	 * Runs a command line as the sender types it, without the slash. "reload" is the server's own,
	 * for the console and ops.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		if(words[0].equalsIgnoreCase("reload") && (sender == console || isOp(sender.getName()))){
			reload();
			return true;
		}
		PluginCommand command = getCommand(words[0]);
		if(command == null){
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/**
	 * The player is online when PlayerJoinEvent fires.
	 */
	public void join(String name) {
		if(getPlayer(name) != null){
			throw new IllegalArgumentException(name + " is online already");
		}
		CraftPlayer player = new CraftPlayer(this, name, world.getSpawnLocation());
		players.put(name.toLowerCase(), player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + name + " joined the game.");
		pluginManager.callEvent(event);
		broadcast(event.getJoinMessage());
	}

	/**
	 * The player is still online when PlayerQuitEvent fires.
	 */
	public void quit(CraftPlayer player) {
		PlayerQuitEvent event = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game.");
		pluginManager.callEvent(event);
		players.remove(player.getName().toLowerCase());
		broadcast(event.getQuitMessage());
	}

	public void broadcast(String message) {
		if(message != null && !message.isEmpty()){
			System.out.println("[broadcast] " + message);
		}
	}

	public void tick(int ticks) {
		for(int i = 0; i < ticks; i++){
			scheduler.tick();
		}
	}

	public void op(String name) {
		ops.add(name.toLowerCase());
	}

	public boolean isOp(String name) {
		return ops.contains(name.toLowerCase());
	}

	/**
	 * A copy, so that players can be kicked while it is walked.
	 */
	public Collection<CraftPlayer> getOnlinePlayers() {
		return new ArrayList<>(players.values());
	}

	public CraftPlayer getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	/**
	 * The setting max-players, a system property, 20 unless set.
	 */
	public int getMaxPlayers() {
		return Integer.getInteger("max-players", 20);
	}

	public CraftWorld getWorld() {
		return world;
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public SimplePluginManager getPluginManager() {
		return pluginManager;
	}

	public CraftScheduler getScheduler() {
		return scheduler;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}
}
