// Stand-in of Minecraft's ItemStack (not the game's code): an item, a count, its components and its
// damage.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.block.state.BlockState;

public class ItemStack {
	/**
	 * Its item is null here where the game's empty stack holds air, so getMaxStackSize, getRarity
	 * and getMaxDamage throw on it.
	 */
	public static final ItemStack EMPTY = new ItemStack(null, 0);

	private final Item item;
	private int count;
	private int damage;
	private final Map<DataComponentType<?>, Object> components = new HashMap<>();

	public ItemStack(Item item) {
		this(item, 1);
	}

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean isEmpty() {
		return item == null || count <= 0;
	}

	public Item getItem() {
		return item;
	}

	public boolean is(Item other) {
		return item == other;
	}

	public boolean is(TagKey<Item> tag) {
		return item != null && item.builtInRegistryHolder().is(tag);
	}

	public ItemStack copy() {
		ItemStack copy = new ItemStack(item, count);
		copy.damage = damage;
		copy.components.putAll(components);
		return copy;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	/** Takes up to amount items off this stack into a new one. */
	public ItemStack split(int amount) {
		ItemStack taken = copy();
		taken.count = Math.min(amount, count);
		count -= taken.count;
		return taken;
	}

	public void grow(int amount) {
		count += amount;
	}

	public void shrink(int amount) {
		count -= amount;
	}

	public int getMaxStackSize() {
		return item.maxStackSize;
	}

	public Rarity getRarity() {
		return item.rarity;
	}

	public boolean hasFoil() {
		return item.isFoil(this);
	}

	@SuppressWarnings("unchecked")
	public <T> T getOrDefault(DataComponentType<T> type, T defaultValue) {
		return (T) components.getOrDefault(type, defaultValue);
	}

	public <T> void set(DataComponentType<T> type, T value) {
		components.put(type, value);
	}

	public ItemEnchantments getEnchantments() {
		return getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
	}

	public Map<DataComponentType<?>, Object> getComponents() {
		return components;
	}

	public boolean isDamageableItem() {
		return item != null && item.maxDamage > 0;
	}

	public int getDamageValue() {
		return damage;
	}

	public void setDamageValue(int damage) {
		this.damage = damage;
	}

	public int getMaxDamage() {
		return item.maxDamage;
	}

	public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
		hurtAndBreak(amount, null, entity, broken -> {
		});
	}

	/** Adds the damage; a tool worn to its maximum breaks, leaving the stack empty. */
	public void hurtAndBreak(int amount, ServerLevel level, LivingEntity entity, Consumer<Item> onBreak) {
		// The full amount is added here; the game first lets enchantments such as Unbreaking lower
		// it, and never damages the tools of creative players.
		if (!isDamageableItem())
			return;
		damage += amount;
		if (damage >= getMaxDamage()) {
			shrink(1);
			onBreak.accept(item);
		}
	}

	/** True when the block's drops need no pickaxe, or this is a pickaxe of the tier they need or above. */
	public boolean isCorrectToolForDrops(BlockState state) {
		return (item == null ? 0 : item.pickaxeTier) >= state.getBlock().harvestTier();
	}

	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
		return a.item == b.item && a.components.equals(b.components);
	}

	public static int hashItemAndComponents(ItemStack stack) {
		return Objects.hash(stack.item, stack.components);
	}

	@Override
	public String toString() {
		return count + " " + item + (components.isEmpty() ? "" : " " + components);
	}
}
