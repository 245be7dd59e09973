/*
 * Plugin entry point: on enable it registers the event listeners and the build and set command
 * executors, and on disable it only logs a line. Four listeners receive this instance in their
 * constructors, which OnQuit uses to schedule its tasks; the others take no arguments.
 */
package net.dalvirix.BauDuell.main;

import net.dalvirix.BauDuell.commands.CMD_build;
import net.dalvirix.BauDuell.commands.CMD_set;
import net.dalvirix.BauDuell.listener.OnDamage;
import net.dalvirix.BauDuell.listener.OnBreak;
import net.dalvirix.BauDuell.listener.OnChat;
import net.dalvirix.BauDuell.listener.OnClick;
import net.dalvirix.BauDuell.listener.OnDeath;
import net.dalvirix.BauDuell.listener.OnExtras;
import net.dalvirix.BauDuell.listener.OnJoin;
import net.dalvirix.BauDuell.listener.OnMove;
import net.dalvirix.BauDuell.listener.OnPlace;
import net.dalvirix.BauDuell.listener.OnQuit;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Static chat prefix that listeners put in front of their messages; changing it changes every
	 * such message.
	 */
	public static String prefix = "§6§l•● Server.example §7» ";
	
	@Override
	public void onEnable() {
		
		PluginManager pm = Bukkit.getPluginManager();
		
		pm.registerEvents(new OnDeath(this), this);
		pm.registerEvents(new OnPlace(this), this);
		pm.registerEvents(new OnQuit(this), this);
		pm.registerEvents(new OnClick(this), this);
		
		pm.registerEvents(new OnMove(), this);
		pm.registerEvents(new OnChat(), this);
		pm.registerEvents(new OnExtras(), this);
		pm.registerEvents(new OnJoin(), this);
		pm.registerEvents(new OnBreak(), this);
		pm.registerEvents(new OnDamage(), this);
		
		
		//Commands 
		
		getCommand("build").setExecutor(new CMD_build());
		// getCommand returns null for a command not declared in the plugin description, so set and
		// build must be listed there or enabling fails.
		getCommand("set").setExecutor(new CMD_set());
		
		//Started
		System.out.println("[BauDuell] Das Plugin wurde efolgreich aktiviert!");
		System.out.println("[BauDuell] Das Plugin ist von ExampleDev!");
	}
	@Override
	public void onDisable() {
		//Stoped 
		System.out.println("[BauDuell] Das Plugin wurde efolgreich deaktiviert!");
		System.out.println("[BauDuell] Das Plugin ist von ExampleDev!");
	}

}
