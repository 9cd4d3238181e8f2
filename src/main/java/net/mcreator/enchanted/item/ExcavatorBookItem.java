/*
 * Defines a book item that stacks to one, has rare rarity and always shows the enchantment glint.
 */
package net.mcreator.enchanted.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class ExcavatorBookItem extends Item {
	public ExcavatorBookItem(Item.Properties properties) {
		super(properties.rarity(Rarity.RARE).stacksTo(1));
	}

	@Override
	public boolean isFoil(ItemStack itemstack) {
		return true;
	}
}
