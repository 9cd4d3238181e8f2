/*
 * Entry point of the mod enchanted: the loader builds it with the mod event bus, and it attaches
 * the item registry and then the creative tab registry to that bus.
 */
package net.mcreator.enchanted;

import net.mcreator.enchanted.init.EnchantedModItems;
import net.mcreator.enchanted.init.EnchantedModTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("enchanted")
public class EnchantedMod {
	public EnchantedMod(IEventBus modEventBus) {
		EnchantedModItems.REGISTRY.register(modEventBus);
		EnchantedModTabs.REGISTRY.register(modEventBus);
	}
}
