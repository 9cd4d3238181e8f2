// Stand-in of Minecraft's BlockTags (not the game's code): the block tags that the mod names.
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;

public class BlockTags {
	public static final TagKey<Block> LOGS = TagKey.create("logs");
}
