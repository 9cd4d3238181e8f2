// Stand-in of Minecraft's HoeItem (not the game's code).
package net.minecraft.world.item;

public class HoeItem extends Item {
	public HoeItem(Item.Properties properties) {
		super(properties);
	}
}
