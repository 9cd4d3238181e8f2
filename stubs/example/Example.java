// Example, beside the stand-in of Minecraft and NeoForge: loads the mod as the game would and prints
// its items and its creative tab.
package example;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;

public class Example {
	public static void main(String[] args) {
		ModLoader.loadMods();
		BuiltInRegistries.ITEM.listElements().forEach(item -> {
			ItemStack stack = new ItemStack(item.value());
			System.out.println(item + " rarity=" + stack.getRarity() + " maxStackSize=" + stack.getMaxStackSize() + " foil=" + stack.hasFoil());
		});
		CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Identifier.parse("enchanted:enchanted"));
		tab.buildContents(new CreativeModeTab.ItemDisplayParameters(BuiltInRegistries.REGISTRY_ACCESS));
		System.out.println("Tab enchanted:enchanted:");
		tab.getDisplayItems().forEach(stack -> System.out.println("  " + stack));
	}
}
