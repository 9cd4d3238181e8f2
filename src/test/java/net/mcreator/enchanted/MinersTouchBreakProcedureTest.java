/*
 * Tests of breaking ore with a miners touch pickaxe, with and without smelters touch, by breaking
 * the origin and counting the drops at its centre. The vein helper builds a column, checks that
 * exactly the five connected ores go with one point of damage each, and returns the drops. The
 * wooden pickaxe helper covers ores that the tool cannot harvest.
 */
package net.mcreator.enchanted;

import static net.mcreator.enchanted.Host.dropsAt;
import static net.mcreator.enchanted.Host.tool;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

class MinersTouchBreakProcedureTest {
	private static final BlockPos ORIGIN = new BlockPos(0, 64, 0);
	/**
	 * Tests that loop over these two sets run every check once per set, so the vein rules must
	 * also hold with smelters touch added.
	 */
	private static final String[][] WITHOUT_AND_WITH_SMELTERS_TOUCH = { { "enchanted:miners_touch" }, { "enchanted:miners_touch", "enchanted:smelters_touch" } };
	private final ServerLevel level = new ServerLevel();

	/** A vein of five ores from the origin up, stone above it, and iron ore beyond the stone; each ore wears the tool once. */
	private Map<String, Integer> dropsOfTheVein(String... enchantments) {
		// Five ores at y 0 to 4, stone at 5 and iron ore at 6. The stone cuts the vein, so the top
		// iron ore must stay although it is an ore.
		Block[] column = { Blocks.IRON_ORE, Blocks.DEEPSLATE_IRON_ORE, Blocks.GOLD_ORE, Blocks.IRON_ORE, Blocks.COAL_ORE, Blocks.STONE, Blocks.IRON_ORE };
		for (int y = 0; y < column.length; y++)
			level.setBlock(ORIGIN.offset(0, y, 0), column[y].defaultBlockState(), 3);
		Player player = new Player(tool(Items.IRON_PICKAXE, enchantments));
		ServerPlayerGameMode.destroyBlock(level, player, ORIGIN);
		// Five ores give five points of damage, one each. The loop below expects y 5 and 6 to stay
		// solid and every lower cell to be air.
		assertEquals(5, player.getMainHandItem().getDamageValue());
		for (int y = 0; y < column.length; y++)
			assertEquals(y >= 5, !level.getBlockState(ORIGIN.offset(0, y, 0)).isAir(), "block " + y);
		return dropsAt(level, ORIGIN);
	}

	/** Breaks the origin of a column with a wooden pickaxe; the origin goes and the block above it stays. */
	private Map<String, Integer> woodenPickaxeBreaks(String[] enchantments, Block... column) {
		// Clears the previous call's drops, since both calls in a loop share this level.
		level.getAllEntities().clear();
		for (int y = 0; y < 3; y++)
			level.setBlock(ORIGIN.offset(0, y, 0), (y < column.length ? column[y] : Blocks.AIR).defaultBlockState(), 3);
		ServerPlayerGameMode.destroyBlock(level, new Player(tool(Items.WOODEN_PICKAXE, enchantments)), ORIGIN);
		assertTrue(level.getBlockState(ORIGIN).isAir());
		assertFalse(level.getBlockState(ORIGIN.offset(0, 1, 0)).isAir());
		return dropsAt(level, ORIGIN);
	}

	@Test
	void oresThatTheToolCannotHarvestStayOrAsTheOriginDropNothing() {
		for (String[] enchantments : WITHOUT_AND_WITH_SMELTERS_TOUCH) {
			// The iron above the origin stays because a wooden pickaxe cannot harvest it. The
			// expected drops from this column are two coal.
			assertEquals(Map.of("minecraft:coal", 2), woodenPickaxeBreaks(enchantments, Blocks.COAL_ORE, Blocks.IRON_ORE, Blocks.COAL_ORE));
			// With iron as the origin nothing drops, and the helper's check keeps the coal above
			// in place. No vein is followed from an ore that the tool cannot harvest.
			assertEquals(Map.of(), woodenPickaxeBreaks(enchantments, Blocks.IRON_ORE, Blocks.COAL_ORE));
		}
	}

	@Test
	void aLargeVeinDropsInStacksOfAtMostTheMaximumSize() {
		for (String[] enchantments : WITHOUT_AND_WITH_SMELTERS_TOUCH) {
			// Without this, the second pass would also count the first pass's drops.
			level.getAllEntities().clear();
			for (int x = 0; x < 3; x++)
				for (int y = 0; y < 3; y++)
					for (int z = 0; z < 3; z++)
						level.setBlock(ORIGIN.offset(x, y, z), Blocks.REDSTONE_ORE.defaultBlockState(), 3);
			ServerPlayerGameMode.destroyBlock(level, new Player(tool(Items.IRON_PICKAXE, enchantments)), ORIGIN);
			// 27 redstone ores at 4 redstone each give 108 in total. The loop below requires that
			// total to be split into item entities of at most 64 each.
			assertEquals(Map.of("minecraft:redstone", 27 * 4), dropsAt(level, ORIGIN));
			for (ItemEntity entity : level.getAllEntities())
				assertTrue(entity.getItem().getCount() <= 64, entity.getItem().toString());
		}
	}

	@Test
	void pickaxeMinesTheConnectedVeinOnce() {
		// Three iron ores, one of them deepslate, give three raw iron. The gold and the coal give
		// one item each.
		assertEquals(Map.of("minecraft:raw_iron", 3, "minecraft:raw_gold", 1, "minecraft:coal", 1), dropsOfTheVein("enchanted:miners_touch"));
	}

	@Test
	void withSmeltersTouchTheWholeVeinIsSmelted() {
		// Raw iron and raw gold come out as ingots, while the coal drop is unchanged.
		assertEquals(Map.of("minecraft:iron_ingot", 3, "minecraft:gold_ingot", 1, "minecraft:coal", 1), dropsOfTheVein("enchanted:miners_touch", "enchanted:smelters_touch"));
	}
}
