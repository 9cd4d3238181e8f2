// Stand-in of NeoForge's PlayerInteractEvent (not NeoForge's code): only a player finishing a
// left-click on a block, which canceling stops before the block breaks.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class PlayerInteractEvent extends Event {
	private final Player player;
	private final BlockPos pos;
	private final Level level;

	protected PlayerInteractEvent(Player player, BlockPos pos, Level level) {
		this.player = player;
		this.pos = pos;
		this.level = level;
	}

	public Player getEntity() {
		return player;
	}

	public BlockPos getPos() {
		return pos;
	}

	public Level getLevel() {
		return level;
	}

	public static class LeftClickBlock extends PlayerInteractEvent implements ICancellableEvent {
		public LeftClickBlock(Player player, BlockPos pos, Level level) {
			super(player, pos, level);
		}

		public Action getAction() {
			return Action.STOP;
		}

		public enum Action {
			STOP
		}
	}
}
