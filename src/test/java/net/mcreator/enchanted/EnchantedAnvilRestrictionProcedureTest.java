/*
 * Tests of the anvil result for a tool and an enchanted book, taken from AnvilMenu.createResult,
 * which gives the posted update event or null when there is no result. Each case builds its stacks
 * with Host's book and tool helpers and compares the output's enchantments as text of the form
 * {id=level}.
 */
package net.mcreator.enchanted;

import static net.mcreator.enchanted.Host.book;
import static net.mcreator.enchanted.Host.tool;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.event.AnvilUpdateEvent;

class EnchantedAnvilRestrictionProcedureTest {
	/**
	 * Turns the result into the output's enchantment text, or into null when createResult gives no
	 * event, so a refused combination can be checked with assertNull.
	 */
	private static String applied(ItemStack left, ItemStack right) {
		AnvilUpdateEvent result = AnvilMenu.createResult(left, right);
		return result == null ? null : result.getOutput().getEnchantments().toString();
	}

	@Test
	void bookAppliesItsEnchantmentToAPickaxe() {
		AnvilUpdateEvent result = AnvilMenu.createResult(new ItemStack(Items.IRON_PICKAXE), book("enchanted:miners_touch"));
		assertEquals(Items.IRON_PICKAXE, result.getOutput().getItem());
		assertEquals("{enchanted:miners_touch=1}", result.getOutput().getEnchantments().toString());
		// A single level-one enchantment uses up one book and costs one level.
		assertEquals(1, result.getMaterialCost());
		assertEquals(1, result.getXpCost());
	}

	@Test
	void onlyABookOnTheRightOfANonBookApplies() {
		assertNull(AnvilMenu.createResult(book("enchanted:timber"), book("enchanted:excavator")));
		assertNull(AnvilMenu.createResult(new ItemStack(Items.IRON_PICKAXE), tool(Items.IRON_AXE, "enchanted:timber")));
	}

	@Test
	void enchantmentsTheToolCannotTakeAreSkipped() {
		// Timber is left off the pickaxe while excavator goes on. In the second case silk touch is
		// the book's only entry and the pickaxe already has fortune, so there is nothing to add
		// and the whole result is refused.
		assertEquals("{enchanted:excavator=1}", applied(new ItemStack(Items.IRON_PICKAXE), book("enchanted:timber", "enchanted:excavator")));
		assertNull(applied(tool(Items.IRON_PICKAXE, "minecraft:fortune"), book("minecraft:silk_touch")));
	}

	@Test
	void levelsMergeUpWhenEqualAndKeepTheHigherOtherwise() {
		// Equal levels rise by one (1 and 1 give 2) but stay at 3 when both are 3. Unequal levels
		// keep the higher one, whichever side it is on.
		assertEquals("{minecraft:fortune=2}", applied(tool(Items.IRON_PICKAXE, "minecraft:fortune"), book("minecraft:fortune")));
		assertEquals("{minecraft:fortune=3}", applied(tool(Items.IRON_PICKAXE, "minecraft:fortune=3"), book("minecraft:fortune=3")));
		assertEquals("{minecraft:fortune=3}", applied(tool(Items.IRON_PICKAXE, "minecraft:fortune=1"), book("minecraft:fortune=3")));
		assertEquals("{minecraft:fortune=3}", applied(tool(Items.IRON_PICKAXE, "minecraft:fortune=3"), book("minecraft:fortune=1")));
	}
}
