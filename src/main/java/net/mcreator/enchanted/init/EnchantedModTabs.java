/*
 * Registers one creative tab with a translated title and a vanilla enchanted book as its icon,
 * listing the harvester and excavator book items as its contents.
 */
package net.mcreator.enchanted.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class EnchantedModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "enchanted");
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ENCHANTED = REGISTRY.register("enchanted",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.enchanted.enchanted")).icon(() -> new ItemStack(Items.ENCHANTED_BOOK)).displayItems((parameters, tabData) -> {
				// The items are taken from their deferred handles only when the tab contents are
				// built, after item registration has completed.
				tabData.accept(EnchantedModItems.HARVESTER_BOOK.get());
				tabData.accept(EnchantedModItems.EXCAVATOR_BOOK.get());
			}).build());
}
