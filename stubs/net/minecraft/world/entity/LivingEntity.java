// Stand-in of Minecraft's LivingEntity (not the game's code): what wears a tool.
package net.minecraft.world.entity;

public abstract class LivingEntity {
}
