// Stand-in of Minecraft's Item (not the game's code): an item type with its id, rarity, stack size
// durability and pickaxe tier.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;

public class Item {
	private final Holder.Reference<Item> holder;
	final Rarity rarity;
	final int maxStackSize;
	final int maxDamage;
	final int pickaxeTier;

	public Item(Item.Properties properties) {
		this.holder = new Holder.Reference<>(properties.id, this);
		this.rarity = properties.rarity;
		this.maxStackSize = properties.maxStackSize;
		this.maxDamage = properties.maxDamage;
		this.pickaxeTier = properties.pickaxeTier;
	}

	public Holder.Reference<Item> builtInRegistryHolder() {
		return holder;
	}

	public boolean isFoil(ItemStack stack) {
		return !stack.getEnchantments().isEmpty();
	}

	@Override
	public String toString() {
		return holder.key().identifier().toString();
	}

	public static class Properties {
		private ResourceKey<Item> id;
		private Rarity rarity = Rarity.COMMON;
		private int maxStackSize = 64;
		private int maxDamage;
		private int pickaxeTier;

		/** Set by the registry before the item is made from these properties. */
		public Properties setId(ResourceKey<Item> id) {
			this.id = id;
			return this;
		}

		public Properties rarity(Rarity rarity) {
			this.rarity = rarity;
			return this;
		}

		public Properties stacksTo(int maxStackSize) {
			this.maxStackSize = maxStackSize;
			return this;
		}

		public Properties durability(int maxDamage) {
			this.maxDamage = maxDamage;
			return stacksTo(1);
		}

		/** 1 wood, 2 stone, 3 iron, 4 diamond; 0 for an item that is no pickaxe. */
		public Properties pickaxe(int tier) {
			this.pickaxeTier = tier;
			return this;
		}
	}
}
