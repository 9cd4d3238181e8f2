// Stand-in of Minecraft's CropBlock (not the game's code): grows from age 0 to 7; grown, it drops its
// harvest, else its planting item.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CropBlock extends Block {
	public static final IntegerProperty AGE = new IntegerProperty("age");
	private final Item plantingItem;

	public CropBlock(String name, Item plantingItem, ItemStack... harvest) {
		super(name, 0, harvest);
		this.plantingItem = plantingItem;
	}

	public boolean isMaxAge(BlockState state) {
		return state.getValue(AGE) >= 7;
	}

	public BlockState getStateForAge(int age) {
		return defaultBlockState().setValue(AGE, age);
	}

	@Override
	protected List<ItemStack> getDrops(BlockState state) {
		return isMaxAge(state) ? super.getDrops(state) : List.of(new ItemStack(plantingItem));
	}
}
