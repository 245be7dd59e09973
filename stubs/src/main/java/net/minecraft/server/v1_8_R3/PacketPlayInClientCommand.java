// Stand-in for the Spigot 1.8.8 server.
package net.minecraft.server.v1_8_R3;

public class PacketPlayInClientCommand {
	final EnumClientCommand command;

	public PacketPlayInClientCommand(EnumClientCommand command) {
		this.command = command;
	}

	/**
	 * This stub has only PERFORM_RESPAWN, while Spigot's enum has further client commands.
	 */
	public enum EnumClientCommand {
		PERFORM_RESPAWN
	}
}
