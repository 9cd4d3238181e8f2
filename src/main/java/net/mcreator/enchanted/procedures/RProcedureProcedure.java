/*
 * Reads an entity from a dependency map and, if its main-hand stack (or, failing that, its
 * off-hand stack) carries DashEnchantment and func_184585_cz holds, calls func_213293_j with a
 * vector along the entity's horizontal facing whose size is the enchantment level. Each use of the
 * level calls func_77506_a again rather than storing the result. After each func_213293_j call,
 * func_190777_m(true) is called on the player. The method is static and keeps no state between
 * calls.
 */
package net.mcreator.enchanted.procedures;

import java.util.Map;

import net.mcreator.enchanted.EnchantedMod;
import net.mcreator.enchanted.EnchantedModElements;
import net.mcreator.enchanted.enchantment.DashEnchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;

@EnchantedModElements.ModElement.Tag
public class RProcedureProcedure extends EnchantedModElements.ModElement {
	/**
	 * The constructor only forwards to the superclass; executeProcedure is static and uses no
	 * instance state.
	 */
	public RProcedureProcedure(EnchantedModElements instance) {
		super(instance, 26);
	}

	/**
	 * The map must hold the entity under the key "entity"; no other key is read.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key present with a null value returns silently, while a missing key also logs a
		// warning before returning.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				EnchantedMod.LOGGER.warn("Failed to load dependency entity for procedure RProcedure!");
			return;
		}
		// Reached only with a non-null value, which must be an Entity for this cast.
		Entity entity = (Entity) dependencies.get("entity");
		// Dash along the facing direction with a speed equal to the Dash level of the held item,
		// then disable the player's shield; main hand takes precedence over off hand.
		if (EnchantmentHelper.func_77506_a(DashEnchantment.enchantment,
				(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a) > 0
				&& ((PlayerEntity) entity).func_184585_cz()) {
			// If func_174811_aO returns anything other than these four directions, no branch runs
			// and func_213293_j is not called.
			if ((entity.func_174811_aO()) == Direction.WEST) {
				// West is negative X: a level of 3 gives func_213293_j(-3.0, 0.0, 0.0), with the
				// int level widened to double.
				entity.func_213293_j(EnchantmentHelper.func_77506_a(DashEnchantment.enchantment,
						(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a) * -1,
						0.0, 0.0);
				((PlayerEntity) entity).func_190777_m(true);
			} else if ((entity.func_174811_aO()) == Direction.EAST) {
				// East mirrors west with a positive X, so level 3 gives (3.0, 0.0, 0.0).
				entity.func_213293_j(EnchantmentHelper.func_77506_a(DashEnchantment.enchantment,
						(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a), 0.0,
						0.0);
				((PlayerEntity) entity).func_190777_m(true);
			} else if ((entity.func_174811_aO()) == Direction.NORTH) {
				// North is negative Z: level 2 gives (0.0, 0.0, -2.0).
				entity.func_213293_j(0.0, 0.0,
						-1 * EnchantmentHelper.func_77506_a(DashEnchantment.enchantment,
								(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a));
				((PlayerEntity) entity).func_190777_m(true);
			} else if ((entity.func_174811_aO()) == Direction.SOUTH) {
				// South uses the level unchanged on Z, so level 2 gives (0.0, 0.0, 2.0).
				entity.func_213293_j(0.0, 0.0,
						EnchantmentHelper.func_77506_a(DashEnchantment.enchantment,
								(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a));
				((PlayerEntity) entity).func_190777_m(true);
			}
		} else if (EnchantmentHelper.func_77506_a(DashEnchantment.enchantment,
				(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a) > 0
				&& ((PlayerEntity) entity).func_184585_cz()) {
			// Reached when the main-hand level is zero or func_184585_cz is false; the same four
			// branches repeat using the off-hand stack from func_184592_cb.
			if ((entity.func_174811_aO()) == Direction.WEST) {
				entity.func_213293_j(EnchantmentHelper.func_77506_a(DashEnchantment.enchantment,
						(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a) * -1,
						0.0, 0.0);
				((PlayerEntity) entity).func_190777_m(true);
			} else if ((entity.func_174811_aO()) == Direction.EAST) {
				entity.func_213293_j(EnchantmentHelper.func_77506_a(DashEnchantment.enchantment,
						(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a), 0.0,
						0.0);
				((PlayerEntity) entity).func_190777_m(true);
			} else if ((entity.func_174811_aO()) == Direction.NORTH) {
				entity.func_213293_j(0.0, 0.0,
						-1 * EnchantmentHelper.func_77506_a(DashEnchantment.enchantment,
								(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a));
				((PlayerEntity) entity).func_190777_m(true);
			} else if ((entity.func_174811_aO()) == Direction.SOUTH) {
				// Every func_213293_j call here passes 0.0 for Y, so only the X or Z component
				// follows the level.
				entity.func_213293_j(0.0, 0.0,
						EnchantmentHelper.func_77506_a(DashEnchantment.enchantment,
								(entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184592_cb() : ItemStack.field_190927_a));
				((PlayerEntity) entity).func_190777_m(true);
			}
		}
	}
}
