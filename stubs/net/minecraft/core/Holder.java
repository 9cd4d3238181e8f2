// Stand-in of Minecraft's Holder (not the game's code): a registry entry with its key and tags.
package net.minecraft.core;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
	T value();

	boolean is(Identifier id);

	/** One per entry, so equal only to itself; shown as its id. */
	class Reference<T> implements Holder<T> {
		private final ResourceKey<T> key;
		private final T value;
		private final Set<TagKey<T>> tags = new HashSet<>();

		public Reference(ResourceKey<T> key, T value) {
			this.key = key;
			this.value = value;
		}

		public ResourceKey<T> key() {
			return key;
		}

		@Override
		public T value() {
			return value;
		}

		@Override
		public boolean is(Identifier id) {
			return key.identifier().equals(id);
		}

		public boolean is(TagKey<T> tag) {
			return tags.contains(tag);
		}

		@SafeVarargs
		public final void bindTags(TagKey<T>... tags) {
			Collections.addAll(this.tags, tags);
		}

		@Override
		public String toString() {
			return key.identifier().toString();
		}
	}
}
