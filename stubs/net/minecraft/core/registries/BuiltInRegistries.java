// Stand-in of Minecraft's registries (not the game's code). The game keeps enchantments in a registry
// loaded from data packs; here the mod loader fills ENCHANTMENT once, and the level and the creative
// tabs look all three up through REGISTRY_ACCESS.
package net.minecraft.core.registries;

import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;

public class BuiltInRegistries {
	public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM);
	public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>(Registries.CREATIVE_MODE_TAB);
	public static final Registry<Enchantment> ENCHANTMENT = new Registry<>(Registries.ENCHANTMENT);
	public static final HolderLookup.Provider REGISTRY_ACCESS = new HolderLookup.Provider(List.of(ITEM, CREATIVE_MODE_TAB, ENCHANTMENT));
}
