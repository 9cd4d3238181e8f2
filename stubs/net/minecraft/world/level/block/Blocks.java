// Stand-in of Minecraft's Blocks (not the game's code): the blocks that the mod names and those the
// tests build with, each with its destroy speed, the pickaxe tier that its drops need, and plain drops.
package net.minecraft.world.level.block;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class Blocks {
	public static final Block AIR = new Block("air", 0);
	public static final Block STONE = block("stone", 1.5F, 1, Items.COBBLESTONE);
	public static final Block COBBLESTONE = block("cobblestone", 2, 1, Items.COBBLESTONE);
	public static final Block DIRT = block("dirt", 0.5F, 0, Items.DIRT);
	public static final Block BEDROCK = new Block("bedrock", -1);
	public static final Block OAK_LOG = block("oak_log", 2, 0, Items.OAK_LOG);
	public static final Block STRIPPED_OAK_LOG = block("stripped_oak_log", 2, 0, Items.STRIPPED_OAK_LOG);
	public static final Block COAL_ORE = block("coal_ore", 3, 1, Items.COAL);
	public static final Block IRON_ORE = block("iron_ore", 3, 2, Items.RAW_IRON);
	public static final Block DEEPSLATE_IRON_ORE = block("deepslate_iron_ore", 4.5F, 2, Items.RAW_IRON);
	public static final Block GOLD_ORE = block("gold_ore", 3, 3, Items.RAW_GOLD);
	public static final Block DEEPSLATE_GOLD_ORE = block("deepslate_gold_ore", 4.5F, 3, Items.RAW_GOLD);
	public static final Block COPPER_ORE = block("copper_ore", 3, 2, Items.RAW_COPPER);
	public static final Block DEEPSLATE_COPPER_ORE = block("deepslate_copper_ore", 4.5F, 2, Items.RAW_COPPER);
	public static final Block NETHER_GOLD_ORE = block("nether_gold_ore", 3, 1, Items.GOLD_NUGGET);
	public static final Block ANCIENT_DEBRIS = block("ancient_debris", 30, 4, Items.ANCIENT_DEBRIS);
	/**
	 * Always four redstone, where the game rolls four or five.
	 */
	public static final Block REDSTONE_ORE = new Block("redstone_ore", 3, new ItemStack(Items.REDSTONE, 4));
	public static final Block REDSTONE_WIRE = block("redstone_wire", 0, 0, Items.REDSTONE);
	public static final Block WHEAT = new CropBlock("wheat", Items.WHEAT_SEEDS, new ItemStack(Items.WHEAT), new ItemStack(Items.WHEAT_SEEDS, 2));
	public static final Block BEETROOTS = new CropBlock("beetroots", Items.BEETROOT_SEEDS, new ItemStack(Items.BEETROOT), new ItemStack(Items.BEETROOT_SEEDS, 2));
	public static final Block CARROTS = new CropBlock("carrots", Items.CARROT, new ItemStack(Items.CARROT, 3));
	public static final Block POTATOES = new CropBlock("potatoes", Items.POTATO, new ItemStack(Items.POTATO, 3));
	public static final Block NETHER_WART = new NetherWartBlock("nether_wart");

	static {
		OAK_LOG.builtInRegistryHolder().bindTags(BlockTags.LOGS);
		STRIPPED_OAK_LOG.builtInRegistryHolder().bindTags(BlockTags.LOGS);
		REDSTONE_ORE.harvestTier = 3;
	}

	/**
	 * Drops here are one fixed item whatever the tool, while the game's loot tables apply Fortune
	 * and Silk Touch and give some ores more, such as two to five raw copper.
	 */
	private static Block block(String name, float destroySpeed, int harvestTier, Item drop) {
		Block block = new Block(name, destroySpeed, new ItemStack(drop));
		block.harvestTier = harvestTier;
		return block;
	}
}
