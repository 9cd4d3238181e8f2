/*
 * Loads the mod once before all tests, then checks the five book items it registers and the
 * contents of its creative tab. The item checks look each book up by id in the item registry. The
 * tab check builds the tab with the registry access and reads the stored enchantments of every
 * stack shown.
 */
package net.mcreator.enchanted;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.neoforged.fml.ModLoader;

class EnchantedModTest {
	@BeforeAll
	static void load() {
		// The registries hold none of the mod's entries until it is loaded, so this has to run
		// before any test looks up an id.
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

	@Test
	void tabHoldsOneLevelOneBookPerEnchantment() {
		CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Identifier.parse("enchanted:enchanted"));
		// The tab's contents are filled here from the registries, before getDisplayItems reads
		// them.
		tab.buildContents(new CreativeModeTab.ItemDisplayParameters(BuiltInRegistries.REGISTRY_ACCESS));
		List<ItemStack> books = tab.getDisplayItems();
		assertTrue(books.stream().allMatch(book -> book.is(Items.ENCHANTED_BOOK)));
		// Order matters here: the text lists the books in the order the tab adds them, each at
		// level 1.
		assertEquals("{enchanted:harvester=1}, {enchanted:excavator=1}, {enchanted:timber=1}, {enchanted:miners_touch=1}, {enchanted:smelters_touch=1}",
				books.stream().map(book -> book.getOrDefault(DataComponents.STORED_ENCHANTMENTS, null).toString()).collect(Collectors.joining(", ")));
	}
}
