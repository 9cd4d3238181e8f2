/*
 * Tests of a smelters touch pickaxe breaking a single block at the origin. Each break must leave
 * the origin as air, and the drops at the origin are returned for comparison.
 */
package net.mcreator.enchanted;

import static net.mcreator.enchanted.Host.dropsAt;
import static net.mcreator.enchanted.Host.tool;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

class SmeltersTouchBreakProcedureTest {
	private static final BlockPos ORIGIN = new BlockPos(0, 64, 0);
	private final ServerLevel level = new ServerLevel();

	private Map<String, Integer> drops(Block block, String... enchantments) {
		// Each call clears earlier drops, because the fortune test reuses one level fifty times.
		level.getAllEntities().clear();
		level.setBlock(ORIGIN, block.defaultBlockState(), 3);
		ServerPlayerGameMode.destroyBlock(level, new Player(tool(Items.IRON_PICKAXE, enchantments)), ORIGIN);
		assertTrue(level.getBlockState(ORIGIN).isAir());
		return dropsAt(level, ORIGIN);
	}

	@Test
	void ironOreDropsOneIngot() {
		assertEquals(Map.of("minecraft:iron_ingot", 1), drops(Blocks.IRON_ORE, "enchanted:smelters_touch"));
	}

	@Test
	void fortuneGivesOneToLevelPlusOneAndStoneBreaksNormally() {
		// Fortune makes the drops random, so fifty runs check a range rather than a single value.
		// At fortune 3, any count from 1 to 3 + 1 = 4 passes.
		for (int i = 0; i < 50; i++) {
			// If no ingot drops, get gives null and unboxing it throws, so a missing ingot also
			// fails the test.
			int ingots = drops(Blocks.IRON_ORE, "enchanted:smelters_touch", "minecraft:fortune=3").get("minecraft:iron_ingot");
			assertTrue(ingots >= 1 && ingots <= 4, ingots + " ingots");
		}
		// Stone still gives cobblestone and is not smelted.
		assertEquals(Map.of("minecraft:cobblestone", 1), drops(Blocks.STONE, "enchanted:smelters_touch"));
	}
}
