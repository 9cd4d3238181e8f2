// Stand-in of Minecraft's BlockState (not the game's code): a block with its property values.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public record BlockState(Block getBlock, Map<IntegerProperty, Integer> values) {
	public boolean isAir() {
		return getBlock == Blocks.AIR;
	}

	public boolean is(Block block) {
		return getBlock == block;
	}

	public boolean is(TagKey<Block> tag) {
		return getBlock.builtInRegistryHolder().is(tag);
	}

	/**
	 * Properties the block lacks read as 0 here and setValue adds them, where the game's
	 * BlockState throws.
	 */
	public int getValue(IntegerProperty property) {
		return values.getOrDefault(property, 0);
	}

	public BlockState setValue(IntegerProperty property, int value) {
		Map<IntegerProperty, Integer> changed = new HashMap<>(values);
		changed.put(property, value);
		return new BlockState(getBlock, Map.copyOf(changed));
	}

	/** Negative for blocks that cannot be broken. */
	public float getDestroySpeed(ServerLevel level, BlockPos pos) {
		return getBlock.destroySpeed();
	}
}
