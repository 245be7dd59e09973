// Stand-in for the Spigot 1.8.8 server.
package org.bukkit.command;

public interface CommandSender {

	String getName();

	void sendMessage(String message);
}
