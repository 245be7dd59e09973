// Stand-in for the Spigot 1.8.8 server.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

/**
 * Carries a player here, unlike Bukkit's BlockEvent.
 */
public abstract class BlockEvent extends PlayerEvent {
	private final Block block;

	protected BlockEvent(Block block, Player player) {
		super(player);
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}
}
