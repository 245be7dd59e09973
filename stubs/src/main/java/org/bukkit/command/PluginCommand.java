// Stand-in for the Spigot 1.8.8 server.
package org.bukkit.command;

/**
 * A command declared in plugin.yml. When its executor returns false, the sender gets the usage text.
 */
public final class PluginCommand extends Command {
	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String name, String usage) {
		super(name);
		this.usage = usage == null ? "/" + name : usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		if(executor != null && executor.onCommand(sender, this, label, args)){
			return true;
		}
		for(String line : usage.replace("<command>", label).split("\n")){
			sender.sendMessage(line);
		}
		return false;
	}
}
