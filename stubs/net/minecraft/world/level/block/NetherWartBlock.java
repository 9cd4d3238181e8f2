// Stand-in of Minecraft's NetherWartBlock (not the game's code): grows from age 0 to 3; grown, it drops
// three warts, else one.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class NetherWartBlock extends Block {
	public static final IntegerProperty AGE = new IntegerProperty("age");

	public NetherWartBlock(String name) {
		super(name, 0, new ItemStack(Items.NETHER_WART, 3));
	}

	@Override
	protected List<ItemStack> getDrops(BlockState state) {
		return state.getValue(AGE) >= 3 ? super.getDrops(state) : List.of(new ItemStack(Items.NETHER_WART));
	}
}
