/*
 * Tests of breaking a wheat crop with a harvester tool in a row of crops along x. The helper
 * plants the row, breaks the origin as the given player would, and returns each cell's age from x
 * = -1 to 3, with an underscore after any cell that is now air.
 */
package net.mcreator.enchanted;

import static net.mcreator.enchanted.Host.dropsAt;
import static net.mcreator.enchanted.Host.tool;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;

class HarvesterBreakProcedureTest {
	private static final BlockPos ORIGIN = new BlockPos(0, 64, 0);
	private final ServerLevel level = new ServerLevel();

	/** A row from x = -1: grown carrots, three grown wheat from the origin on, then wheat of age 3. */
	private String rowAfterBreaking(Item tool, int originAge, boolean sneaking) {
		// The carrots at x = -1 are grown but are a different crop from the wheat. Every expected
		// row keeps them at 7.
		level.setBlock(ORIGIN.offset(-1, 0, 0), ((CropBlock) Blocks.CARROTS).getStateForAge(7), 3);
		for (int x = 0; x <= 3; x++)
			level.setBlock(ORIGIN.offset(x, 0, 0), ((CropBlock) Blocks.WHEAT).getStateForAge(x == 0 ? originAge : x == 3 ? 3 : 7), 3);
		Player player = new Player(tool(tool, "enchanted:harvester"));
		player.setShiftKeyDown(sneaking);
		ServerPlayerGameMode.destroyBlock(level, player, ORIGIN);
		StringBuilder row = new StringBuilder();
		for (int x = -1; x <= 3; x++)
			row.append(level.getBlockState(ORIGIN.offset(x, 0, 0)).getValue(CropBlock.AGE)).append(level.getBlockState(ORIGIN.offset(x, 0, 0)).isAir() ? "_ " : " ");
		return row.toString().trim();
	}

	@Test
	void hoeHarvestsAndReplantsTheConnectedGrownCrops() {
		// The grown wheat from x 0 to 2 is harvested and replanted at age 0 rather than left as
		// air. The carrots and the age-3 wheat stay, and three wheat and three seeds drop at the
		// origin.
		assertEquals("7 0 0 0 3", rowAfterBreaking(Items.IRON_HOE, 7, false));
		assertEquals(Map.of("minecraft:wheat", 3, "minecraft:wheat_seeds", 3), dropsAt(level, ORIGIN));
	}

	@Test
	void immatureOriginSneakingOrAnotherToolBreakOnlyTheOrigin() {
		// Only the origin becomes air, shown as 0_, and its neighbours keep age 7. Breaking an
		// age-3 origin drops just one seed.
		assertEquals("7 0_ 7 7 3", rowAfterBreaking(Items.IRON_HOE, 3, false));
		assertEquals(Map.of("minecraft:wheat_seeds", 1), dropsAt(level, ORIGIN));
		assertEquals("7 0_ 7 7 3", rowAfterBreaking(Items.IRON_HOE, 7, true));
		assertEquals("7 0_ 7 7 3", rowAfterBreaking(Items.IRON_PICKAXE, 7, false));
	}
}
