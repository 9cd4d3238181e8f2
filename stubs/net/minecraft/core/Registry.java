// Stand-in of Minecraft's Registry (not the game's code): entries by id, in registration order.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> implements HolderLookup.RegistryLookup<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
	private final Map<T, Identifier> ids = new IdentityHashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}

	public ResourceKey<? extends Registry<T>> key() {
		return key;
	}

	public Holder.Reference<T> register(ResourceKey<T> entryKey, T value) {
		Holder.Reference<T> holder = new Holder.Reference<>(entryKey, value);
		// Registering a second entry under an id already in use replaces the first without
		// complaint in this stub, whereas the game's registry throws on a duplicate key.
		byId.put(entryKey.identifier(), holder);
		ids.put(value, entryKey.identifier());
		return holder;
	}

	public Identifier getKey(T value) {
		return ids.get(value);
	}

	public T getValue(Identifier id) {
		Holder.Reference<T> holder = byId.get(id);
		return holder == null ? null : holder.value();
	}

	@Override
	public Holder.Reference<T> getOrThrow(ResourceKey<T> entryKey) {
		Holder.Reference<T> holder = byId.get(entryKey.identifier());
		if (holder == null)
			throw new IllegalStateException("Missing element " + entryKey);
		return holder;
	}

	public Stream<Holder.Reference<T>> listElements() {
		return byId.values().stream();
	}
}
