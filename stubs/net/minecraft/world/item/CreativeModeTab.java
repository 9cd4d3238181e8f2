// Stand-in of Minecraft's CreativeModeTab (not the game's code): a tab's contents, built as the game
// builds them: its displayItems, then NeoForge's BuildCreativeModeTabContentsEvent on the mod bus.
// Title and icon are only drawn on screen, so they are not kept.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

public class CreativeModeTab {
	private final DisplayItemsGenerator displayItems;
	private List<ItemStack> displayed = List.of();

	private CreativeModeTab(DisplayItemsGenerator displayItems) {
		this.displayItems = displayItems;
	}

	public static Builder builder() {
		return new Builder();
	}

	public void buildContents(ItemDisplayParameters parameters) {
		List<ItemStack> entries = new ArrayList<>();
		displayItems.accept(parameters, entries::add);
		ResourceKey<CreativeModeTab> key = ResourceKey.create(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB.getKey(this));
		ModLoader.postEvent(new BuildCreativeModeTabContentsEvent(key, parameters, entries));
		displayed = entries;
	}

	public List<ItemStack> getDisplayItems() {
		return displayed;
	}

	public static class Builder {
		private DisplayItemsGenerator displayItems = (parameters, output) -> {
		};

		public Builder title(Component title) {
			return this;
		}

		public Builder icon(Supplier<ItemStack> icon) {
			return this;
		}

		public Builder displayItems(DisplayItemsGenerator displayItems) {
			this.displayItems = displayItems;
			return this;
		}

		public CreativeModeTab build() {
			return new CreativeModeTab(displayItems);
		}
	}

	public interface DisplayItemsGenerator {
		void accept(ItemDisplayParameters parameters, Output output);
	}

	public interface Output {
		void accept(ItemStack stack);

		default void accept(Item item) {
			accept(new ItemStack(item));
		}
	}

	/**
	 * Carries only the holder lookup; the game's parameters also hold the enabled feature flags
	 * and whether the player has operator permissions.
	 */
	public record ItemDisplayParameters(HolderLookup.Provider holders) {
	}

	/**
	 * One of the game's three visibilities; Output here takes none, unlike the game's.
	 */
	public enum TabVisibility {
		PARENT_AND_SEARCH_TABS
	}
}
