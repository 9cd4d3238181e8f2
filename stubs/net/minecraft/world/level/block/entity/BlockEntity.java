// Stand-in of Minecraft's BlockEntity (not the game's code): no block here has one.
package net.minecraft.world.level.block.entity;

public abstract class BlockEntity {
}
