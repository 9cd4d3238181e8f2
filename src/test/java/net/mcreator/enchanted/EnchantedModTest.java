package net.mcreator.enchanted;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.neoforged.fml.ModLoader;

class EnchantedModTest {
	@BeforeAll
	static void load() {
		ModLoader.loadMods();
	}

	@Test
	void registersTheFiveRareFoilBooks() {
		for (String name : List.of("harvester_book", "miners_touch_book", "smelters_touch_book_2", "timber_book", "excavator_book")) {
			ItemStack book = new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("enchanted", name)));
			assertEquals(Rarity.RARE, book.getRarity(), name);
			assertEquals(1, book.getMaxStackSize(), name);
			assertTrue(book.hasFoil(), name);
		}
	}
}
