// Stand-in of NeoForge's BuildCreativeModeTabContentsEvent (not NeoForge's code): changes the entries
// of the tab being built.
package net.neoforged.neoforge.event;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class BuildCreativeModeTabContentsEvent extends Event implements IModBusEvent {
	private final ResourceKey<CreativeModeTab> tabKey;
	private final CreativeModeTab.ItemDisplayParameters parameters;
	private final List<ItemStack> entries;

	public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey, CreativeModeTab.ItemDisplayParameters parameters, List<ItemStack> entries) {
		this.tabKey = tabKey;
		this.parameters = parameters;
		this.entries = entries;
	}

	public ResourceKey<CreativeModeTab> getTabKey() {
		return tabKey;
	}

	public CreativeModeTab.ItemDisplayParameters getParameters() {
		return parameters;
	}

	public void accept(ItemStack stack) {
		entries.add(stack);
	}

	/** Takes out every entry of the same item and components; the tab and search are one list here. */
	public void remove(ItemStack stack, CreativeModeTab.TabVisibility visibility) {
		entries.removeIf(entry -> ItemStack.isSameItemSameComponents(entry, stack));
	}
}
