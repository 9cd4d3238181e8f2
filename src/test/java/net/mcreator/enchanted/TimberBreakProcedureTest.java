/*
 * Tests of felling a tree by breaking its lowest log with an iron axe that has timber. logsLeft
 * places the six logs of TREE, breaks the origin and counts the logs still standing. JUnit makes a
 * new instance for each test, so each test starts with a fresh level and an undamaged axe.
 */
package net.mcreator.enchanted;

import static net.mcreator.enchanted.Host.dropsAt;
import static net.mcreator.enchanted.Host.tool;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

class TimberBreakProcedureTest {
	private static final BlockPos ORIGIN = new BlockPos(0, 64, 0);
	/** A trunk of four logs with a branch going off diagonally, two logs long. */
	private static final List<BlockPos> TREE = List.of(ORIGIN, ORIGIN.offset(0, 1, 0), ORIGIN.offset(0, 2, 0), ORIGIN.offset(0, 3, 0), new BlockPos(1, 68, 1), new BlockPos(2, 69, 1));
	private final ServerLevel level = new ServerLevel();
	private final Player player = new Player(tool(Items.IRON_AXE, "enchanted:timber"));

	private long logsLeft() {
		TREE.forEach(pos -> level.setBlock(pos, Blocks.OAK_LOG.defaultBlockState(), 3));
		ServerPlayerGameMode.destroyBlock(level, player, ORIGIN);
		return TREE.stream().filter(pos -> !level.getBlockState(pos).isAir()).count();
	}

	@Test
	void axeFellsTheWholeTreeWithDropsAtTheOrigin() {
		BlockPos top = new BlockPos(2, 70, 1);
		// The stripped log at 2,70,1 touches the end of the branch, yet the test expects it to
		// stay, so stripped oak is not felled along with oak logs here.
		level.setBlock(top, Blocks.STRIPPED_OAK_LOG.defaultBlockState(), 3);
		assertEquals(0, logsLeft());
		// Six logs give six oak logs at the origin and six points of damage.
		assertEquals(Map.of("minecraft:oak_log", 6), dropsAt(level, ORIGIN));
		assertEquals(6, player.getMainHandItem().getDamageValue());
		assertTrue(level.getBlockState(top).is(Blocks.STRIPPED_OAK_LOG));
	}

	@Test
	void axeThatBreaksPartwayStopsTheFelling() {
		// The axe is left with three uses, so it breaks on the third log. The felling stops there
		// and three logs stay.
		player.getMainHandItem().setDamageValue(player.getMainHandItem().getMaxDamage() - 3);
		assertEquals(3, logsLeft());
		assertTrue(player.getMainHandItem().isEmpty());
	}

	@Test
	void loneLogBreaksNormally() {
		// A single log with no neighbours drops only itself.
		level.setBlock(ORIGIN, Blocks.OAK_LOG.defaultBlockState(), 3);
		ServerPlayerGameMode.destroyBlock(level, player, ORIGIN);
		assertTrue(level.getBlockState(ORIGIN).isAir());
		assertEquals(Map.of("minecraft:oak_log", 1), dropsAt(level, ORIGIN));
	}
}
