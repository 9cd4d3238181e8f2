// Stand-in of Minecraft's anvil (not the game's code): it has no combining rules of its own and takes
// its result from NeoForge's AnvilUpdateEvent.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AnvilUpdateEvent;

public class AnvilMenu {
	/** The event as the result (output, xp cost, material cost), or null when no output was set. */
	public static AnvilUpdateEvent createResult(ItemStack left, ItemStack right) {
		AnvilUpdateEvent event = NeoForge.EVENT_BUS.post(new AnvilUpdateEvent(left, right, 0));
		return event.getOutput().isEmpty() ? null : event;
	}
}
