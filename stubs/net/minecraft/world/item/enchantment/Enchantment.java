// Stand-in of Minecraft's Enchantment (not the game's code): what the game reads from an enchantment's
// data file that the mod relies on: max level, supported items and exclusive set.
package net.minecraft.world.item.enchantment;

import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Enchantment {
	private final int maxLevel;
	private final TagKey<Item> supportedItems;
	private final Set<Identifier> exclusiveSet;

	public Enchantment(int maxLevel, TagKey<Item> supportedItems, Set<Identifier> exclusiveSet) {
		this.maxLevel = maxLevel;
		this.supportedItems = supportedItems;
		this.exclusiveSet = exclusiveSet;
	}

	public int getMaxLevel() {
		return maxLevel;
	}

	public boolean canEnchant(ItemStack stack) {
		return stack.is(supportedItems);
	}

	public static boolean areCompatible(Holder<Enchantment> a, Holder<Enchantment> b) {
		return !a.equals(b) && a.value().exclusiveSet.stream().noneMatch(b::is) && b.value().exclusiveSet.stream().noneMatch(a::is);
	}
}
