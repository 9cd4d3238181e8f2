// Stand-in of Minecraft's ServerLevel (not the game's code): block states by position, air elsewhere,
// and the item entities spawned into it. No chunks, ticking or block entities.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final List<ItemEntity> entities = new ArrayList<>();
	private final Random random = new Random();

	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	public BlockEntity getBlockEntity(BlockPos pos) {
		return null;
	}

	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		if (state.isAir())
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		return true;
	}

	/** True when a block was there to remove. */
	public boolean removeBlock(BlockPos pos, boolean isMoving) {
		return blocks.remove(pos) != null;
	}

	public boolean addFreshEntity(ItemEntity entity) {
		return entities.add(entity);
	}

	public List<ItemEntity> getAllEntities() {
		return entities;
	}

	public Random getRandom() {
		return random;
	}

	public HolderLookup.Provider registryAccess() {
		return BuiltInRegistries.REGISTRY_ACCESS;
	}
}
