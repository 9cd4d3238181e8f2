// Stand-in of Minecraft's Player (not the game's code): a main-hand stack, sneaking, pitch and facing.
package net.minecraft.world.entity.player;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class Player extends LivingEntity {
	private final ItemStack mainHand;
	private boolean shiftKeyDown;
	private float xRot;
	private Direction direction = Direction.NORTH;

	public Player(ItemStack mainHand) {
		this.mainHand = mainHand;
	}

	public ItemStack getMainHandItem() {
		return mainHand;
	}

	public boolean hasCorrectToolForDrops(BlockState state) {
		return mainHand.isCorrectToolForDrops(state);
	}

	/**
	 * MAINHAND for any stack here; the game picks the slot from the item, such as head for a
	 * helmet.
	 */
	public EquipmentSlot getEquipmentSlotForItem(ItemStack stack) {
		return EquipmentSlot.MAINHAND;
	}

	public boolean isShiftKeyDown() {
		return shiftKeyDown;
	}

	public void setShiftKeyDown(boolean shiftKeyDown) {
		this.shiftKeyDown = shiftKeyDown;
	}

	/** Pitch in degrees: positive looks down. */
	public float getXRot() {
		return xRot;
	}

	public void setXRot(float xRot) {
		this.xRot = xRot;
	}

	public Direction getDirection() {
		return direction;
	}

	public void setDirection(Direction direction) {
		this.direction = direction;
	}
}
