// Stand-in of Minecraft's ItemEnchantments (not the game's code): enchantment levels by holder. Its
// text names each enchantment's id with its level, such as {enchanted:timber=1}.
package net.minecraft.world.item.enchantment;

import java.util.Set;
import java.util.stream.Collectors;

import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2IntMap;
import net.minecraft.core.Holder;

public class ItemEnchantments {
	public static final ItemEnchantments EMPTY = new ItemEnchantments(new Object2IntLinkedOpenHashMap<>());

	private final Object2IntLinkedOpenHashMap<Holder<Enchantment>> levels;

	private ItemEnchantments(Object2IntLinkedOpenHashMap<Holder<Enchantment>> levels) {
		this.levels = levels;
	}

	public boolean isEmpty() {
		return levels.isEmpty();
	}

	public Set<Object2IntMap.Entry<Holder<Enchantment>>> entrySet() {
		return levels.object2IntEntrySet();
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ItemEnchantments enchantments && levels.equals(enchantments.levels);
	}

	@Override
	public int hashCode() {
		return levels.hashCode();
	}

	@Override
	public String toString() {
		return levels.object2IntEntrySet().stream().map(entry -> entry.getKey() + "=" + entry.getIntValue()).collect(Collectors.joining(", ", "{", "}"));
	}

	public static class Mutable {
		private final Object2IntLinkedOpenHashMap<Holder<Enchantment>> levels;

		public Mutable(ItemEnchantments enchantments) {
			this.levels = new Object2IntLinkedOpenHashMap<>(enchantments.levels);
		}

		public int getLevel(Holder<Enchantment> enchantment) {
			return levels.getInt(enchantment);
		}

		/**
		 * Stores any level, zero and negatives too; the game's Mutable removes the enchantment at
		 * zero or below and caps levels at 255.
		 */
		public void set(Holder<Enchantment> enchantment, int level) {
			levels.put(enchantment, level);
		}

		public ItemEnchantments toImmutable() {
			return new ItemEnchantments(new Object2IntLinkedOpenHashMap<>(levels));
		}
	}
}
