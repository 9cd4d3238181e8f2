// Stand-in of Minecraft's Component (not the game's code): a text shown by its translation key.
package net.minecraft.network.chat;

public record Component(String key) {
	public static Component translatable(String key) {
		return new Component(key);
	}
}
