// Stand-in for the Spigot 1.8.8 server.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * Fired with the block already placed; the server takes it back when the event is cancelled.
 */
public class BlockPlaceEvent extends BlockEvent {

	public BlockPlaceEvent(Block placed, Player player) {
		super(placed, player);
	}
}
