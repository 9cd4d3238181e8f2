// Stand-in of Minecraft's TagKey (not the game's code): the id of a tag of blocks or items.
package net.minecraft.tags;

import net.minecraft.resources.Identifier;

public record TagKey<T>(Identifier location) {
	public static <T> TagKey<T> create(String id) {
		return new TagKey<>(Identifier.parse(id));
	}
}
