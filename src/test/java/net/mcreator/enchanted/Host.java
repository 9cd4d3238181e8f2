/*
 * Test helper shared by the test classes. It loads the mod when the class is first used, builds
 * stacks enchanted from the enchantment registry, and counts item drops at a position. tool and
 * book both go through enchant and differ only in the item and in the component that holds the
 * levels.
 */
package net.mcreator.enchanted;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.fml.ModLoader;

/** Test helper: the mod loaded once, stacks enchanted from the enchantment registry, and drops counted. */
final class Host {
	static {
		// Runs on first use of any static member, so the mod's enchantments are registered before
		// getOrThrow looks them up in tool or book.
		ModLoader.loadMods();
	}

	/** Each enchantment as "namespace:id" (level 1) or "namespace:id=level". */
	static ItemStack tool(Item item, String... enchantments) {
		return enchant(item, DataComponents.ENCHANTMENTS, enchantments);
	}

	static ItemStack book(String... enchantments) {
		return enchant(Items.ENCHANTED_BOOK, DataComponents.STORED_ENCHANTMENTS, enchantments);
	}

	private static ItemStack enchant(Item item, DataComponentType<ItemEnchantments> type, String... enchantments) {
		ItemEnchantments.Mutable levels = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
		for (String enchantment : enchantments) {
			// Appending =1 supplies the default level. miners_touch becomes miners_touch=1 and
			// splits to [miners_touch, 1]. fortune=3 becomes fortune=3=1, and only its first two
			// parts are read, giving level 3.
			String[] idAndLevel = (enchantment + "=1").split("=");
			// An id that is not registered makes getOrThrow throw, and a level that is not a
			// number makes parseInt throw.
			levels.set(BuiltInRegistries.ENCHANTMENT.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, Identifier.parse(idAndLevel[0]))), Integer.parseInt(idAndLevel[1]));
		}
		ItemStack stack = new ItemStack(item);
		stack.set(type, levels.toImmutable());
		return stack;
	}

	/** Item id to total count of the items spawned at pos, such as {minecraft:cobblestone=8}. */
	static Map<String, Integer> dropsAt(ServerLevel level, BlockPos pos) {
		Map<String, Integer> drops = new TreeMap<>();
		// Matches only entities at exactly the block's centre, pos plus 0.5 on each axis, which is
		// where destroyBlock spawns drops. The TreeMap keeps the ids sorted, so the printed map
		// has a fixed order.
		for (ItemEntity entity : level.getAllEntities())
			if (entity.getX() == pos.getX() + 0.5 && entity.getY() == pos.getY() + 0.5 && entity.getZ() == pos.getZ() + 0.5)
				drops.merge(entity.getItem().getItem().toString(), entity.getItem().getCount(), Integer::sum);
		return drops;
	}
}
