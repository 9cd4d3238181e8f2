// Stand-in of Minecraft's DataComponentType (not the game's code): the kind of a value an item stack carries.
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {
	@Override
	public String toString() {
		return name;
	}
}
