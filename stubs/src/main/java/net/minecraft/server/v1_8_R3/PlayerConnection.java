// Stand-in for the Spigot 1.8.8 server.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class PlayerConnection {
	private final CraftPlayer player;

	public PlayerConnection(CraftPlayer player) {
		this.player = player;
	}

	/**
	 * Takes a client command as if the client had sent it: PERFORM_RESPAWN brings a dead player back.
	 */
	public void a(PacketPlayInClientCommand packet) {
		if(packet.command == PacketPlayInClientCommand.EnumClientCommand.PERFORM_RESPAWN){
			player.respawn();
		}
	}
}
