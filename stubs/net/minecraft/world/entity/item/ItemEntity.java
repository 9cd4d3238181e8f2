// Stand-in of Minecraft's ItemEntity (not the game's code): a dropped stack at a position.
package net.minecraft.world.entity.item;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity {
	private final double x, y, z;
	private final ItemStack stack;

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.stack = stack;
	}

	/** Motion is not simulated here. */
	public void setDeltaMovement(double x, double y, double z) {
	}

	public ItemStack getItem() {
		return stack;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}
}
