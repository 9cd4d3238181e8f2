// Stand-in of Minecraft's ServerPlayerGameMode (not the game's code): a player finishing breaking a
// block, in the game's order: NeoForge's left-click event, its break event, then the normal break,
// which drops only what the tool can harvest.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;

public class ServerPlayerGameMode {
	public static void destroyBlock(ServerLevel level, Player player, BlockPos pos) {
		if (NeoForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, pos, level)).isCanceled())
			return;
		BlockState state = level.getBlockState(pos);
		if (NeoForge.EVENT_BUS.post(new BreakBlockEvent(level, pos, state, player)).isCanceled())
			return;
		ItemStack tool = player.getMainHandItem();
		if (player.hasCorrectToolForDrops(state))
			for (ItemStack drop : Block.getDrops(state, level, pos, null, player, tool))
				level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, drop));
		level.removeBlock(pos, false);
		tool.hurtAndBreak(1, player, player.getEquipmentSlotForItem(tool));
	}
}
