/*
 * Tests of breaking a block with an excavator tool inside a 3x3x3 stone cube centred on the
 * origin. Each test breaks the origin through ServerPlayerGameMode.destroyBlock, then reads which
 * cells of the cube became air, written as xyz offsets. Some tests also check the drops gathered
 * at the origin's centre and the damage on the tool.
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

class ExcavatorBreakProcedureTest {
	/**
	 * The centre of the cube, and also the block whose centre Host.dropsAt counts drops at.
	 */
	private static final BlockPos ORIGIN = new BlockPos(0, 64, 0);
	private final ServerLevel level = new ServerLevel();

	/** A 3x3x3 cube of stone around the origin; the player faces north. */
	private Player cubeAndPlayer(Item tool) {
		for (int x = -1; x <= 1; x++)
			for (int y = -1; y <= 1; y++)
				for (int z = -1; z <= 1; z++)
					level.setBlock(ORIGIN.offset(x, y, z), Blocks.STONE.defaultBlockState(), 3);
		return new Player(tool(tool, "enchanted:excavator"));
	}

	/**
	 * Lists the air cells as their x, y and z offsets run together, so -1-10 means x -1, y -1, z
	 * 0. The nesting of the loops (x, then y, then z) fixes the order of the expected strings.
	 */
	private String cleared() {
		StringBuilder cleared = new StringBuilder();
		for (int x = -1; x <= 1; x++)
			for (int y = -1; y <= 1; y++)
				for (int z = -1; z <= 1; z++)
					if (level.getBlockState(ORIGIN.offset(x, y, z)).isAir())
						cleared.append(x).append(y).append(z).append(' ');
		return cleared.toString().trim();
	}

	@Test
	void pickaxeClearsThePlaneAcrossTheViewWithDropsAtTheOrigin() {
		Player player = cubeAndPlayer(Items.IRON_PICKAXE);
		ServerPlayerGameMode.destroyBlock(level, player, ORIGIN);
		// Facing north, the cleared plane is z = 0, nine cells in all. The nine stone blocks give
		// nine cobblestone at the origin and nine points of damage, one per block.
		assertEquals("-1-10 -100 -110 0-10 000 010 1-10 100 110", cleared());
		assertEquals(Map.of("minecraft:cobblestone", 9), dropsAt(level, ORIGIN));
		assertEquals(9, player.getMainHandItem().getDamageValue());
	}

	@Test
	void lookingDownClearsAHorizontalLayerAndUnbreakableBlocksStay() {
		Player player = cubeAndPlayer(Items.IRON_PICKAXE);
		level.setBlock(ORIGIN.offset(1, 0, 1), Blocks.BEDROCK.defaultBlockState(), 3);
		// A pitch of 60 looks down, so the plane becomes y = 0. The bedrock at x 1, z 1 is missing
		// from the expected list.
		player.setXRot(60);
		ServerPlayerGameMode.destroyBlock(level, player, ORIGIN);
		assertEquals("-10-1 -100 -101 00-1 000 001 10-1 100", cleared());
	}

	@Test
	void sneakingOrAShovelOnStoneBreaksOneBlock() {
		Player player = cubeAndPlayer(Items.IRON_PICKAXE);
		player.setShiftKeyDown(true);
		ServerPlayerGameMode.destroyBlock(level, player, ORIGIN);
		assertEquals("000", cleared());
		// Clears the first break's drops so that the shovel case counts only its own. A shovel
		// cannot harvest stone, so that break drops nothing.
		level.getAllEntities().clear();
		ServerPlayerGameMode.destroyBlock(level, cubeAndPlayer(Items.IRON_SHOVEL), ORIGIN);
		assertEquals("000", cleared());
		assertEquals(Map.of(), dropsAt(level, ORIGIN));
	}

	@Test
	void neighboursThatTheToolCannotHarvestAndRedstoneWireStay() {
		Player player = cubeAndPlayer(Items.WOODEN_PICKAXE);
		level.setBlock(ORIGIN.offset(1, 0, 0), Blocks.IRON_ORE.defaultBlockState(), 3);
		level.setBlock(ORIGIN.offset(-1, 1, 0), Blocks.REDSTONE_WIRE.defaultBlockState(), 3);
		ServerPlayerGameMode.destroyBlock(level, player, ORIGIN);
		// The wooden pickaxe cannot harvest the iron ore at 100, and the wire sits at -110. Both
		// stay, leaving seven broken stones and seven cobblestone.
		assertEquals("-1-10 -100 0-10 000 010 1-10 110", cleared());
		assertEquals(Map.of("minecraft:cobblestone", 7), dropsAt(level, ORIGIN));
	}
}
