// Stand-in of NeoForge's AnvilUpdateEvent (not NeoForge's code): a listener may set the anvil's output
// and its costs.
package net.neoforged.neoforge.event;

import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public class AnvilUpdateEvent extends Event {
	private final ItemStack left;
	private final ItemStack right;
	private ItemStack output = ItemStack.EMPTY;
	private int xpCost;
	private int materialCost;

	/**
	 * Unlike NeoForge's AnvilUpdateEvent, this stub's constructor takes no item name or player.
	 */
	public AnvilUpdateEvent(ItemStack left, ItemStack right, int xpCost) {
		this.left = left;
		this.right = right;
		this.xpCost = xpCost;
	}

	public ItemStack getLeft() {
		return left;
	}

	public ItemStack getRight() {
		return right;
	}

	public ItemStack getOutput() {
		return output;
	}

	public void setOutput(ItemStack output) {
		this.output = output;
	}

	public int getXpCost() {
		return xpCost;
	}

	public void setXpCost(int xpCost) {
		this.xpCost = xpCost;
	}

	public int getMaterialCost() {
		return materialCost;
	}

	public void setMaterialCost(int materialCost) {
		this.materialCost = materialCost;
	}
}
