// Stand-in of Minecraft's Block (not the game's code). Drops follow a plain rule per block instead of
// loot tables.
package net.minecraft.world.level.block;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
	public static final int UPDATE_ALL = 3;

	private final Holder.Reference<Block> holder;
	private final float destroySpeed;
	private final List<ItemStack> drops;
	int harvestTier;

	public Block(String name, float destroySpeed, ItemStack... drops) {
		this.holder = new Holder.Reference<>(ResourceKey.create(Registries.BLOCK, Identifier.parse(name)), this);
		this.destroySpeed = destroySpeed;
		this.drops = List.of(drops);
	}

	public Holder.Reference<Block> builtInRegistryHolder() {
		return holder;
	}

	public BlockState defaultBlockState() {
		return new BlockState(this, Map.of());
	}

	public float destroySpeed() {
		return destroySpeed;
	}

	/** The pickaxe tier needed for drops (1 wood, 2 stone, 3 iron, 4 diamond); 0 when any tool or the hand will do. */
	public int harvestTier() {
		return harvestTier;
	}

	public String getDescriptionId() {
		Identifier id = holder.key().identifier();
		return "block." + id.namespace() + "." + id.path();
	}

	protected List<ItemStack> getDrops(BlockState state) {
		return drops.stream().map(ItemStack::copy).toList();
	}

	public static List<ItemStack> getDrops(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity, LivingEntity entity, ItemStack tool) {
		return state.getBlock().getDrops(state);
	}
}
