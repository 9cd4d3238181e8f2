// Stand-in of Minecraft's Level (not the game's code): the type that events hand out; the only world
// here is ServerLevel.
package net.minecraft.world.level;

public abstract class Level {
}
