// Stand-in of Minecraft's HolderLookup (not the game's code): registries looked up by key.
package net.minecraft.core;

import java.util.List;

import net.minecraft.resources.ResourceKey;

public interface HolderLookup {
	interface RegistryLookup<T> {
		Holder.Reference<T> getOrThrow(ResourceKey<T> key);
	}

	record Provider(List<Registry<?>> registries) {
		@SuppressWarnings("unchecked")
		public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
			return (Registry<T>) registries.stream().filter(registry -> registry.key().equals(key)).findFirst()
					.orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
		}
	}
}
