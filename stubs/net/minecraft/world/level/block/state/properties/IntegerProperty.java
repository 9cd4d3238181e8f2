// Stand-in of Minecraft's IntegerProperty (not the game's code): a numbered block state property, 0 by default.
package net.minecraft.world.level.block.state.properties;

public record IntegerProperty(String name) {
}
