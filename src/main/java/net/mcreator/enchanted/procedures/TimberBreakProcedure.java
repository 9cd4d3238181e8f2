/*
 * Fells a whole tree when a player who is not sneaking breaks a non-stripped log with an axe whose
 * enchantment text contains "timber". A breadth-first search over the six face neighbours collects
 * touching logs. Repeated wider passes then reach logs up to two blocks away on each axis, all
 * kept inside a box around the broken block and capped at 256. If more than one log is found, the
 * normal break is cancelled and each log is removed while the axe lasts, costing one damage per
 * log. Their drops are merged and spawned at the broken block.
 */
package net.mcreator.enchanted.procedures;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;

@EventBusSubscriber
public class TimberBreakProcedure {

	/**
	 * Cap on collected positions, the origin included; both search phases stop once it is reached.
	 */
	private static final int MAX_LOGS = 256;
	/**
	 * Half-widths of the search box: x and z may differ from the origin by at most 8, and y by at
	 * most 32.
	 */
	private static final int MAX_HORIZONTAL_DISTANCE = 8;
	private static final int MAX_VERTICAL_DISTANCE = 32;

	@SubscribeEvent
	public static void onBlockBreak(BreakBlockEvent event) {
		// Block reads, removal and entity spawning only happen on the server level.
		if (!(event.getLevel() instanceof ServerLevel level))
			return;

		Player player = event.getPlayer();
		if (player == null)
			return;

		if (player.isShiftKeyDown())
			return;

		BlockPos origin = event.getPos();
		// Read while the origin log is still in place, before the break finishes.
		BlockState originState = level.getBlockState(origin);

		if (!isTreeLog(originState))
			return;

		ItemStack tool = player.getMainHandItem();

		if (!(tool.getItem() instanceof AxeItem))
			return;

		if (!hasTimber(tool))
			return;

		Set<BlockPos> logs = new HashSet<>();
		Queue<BlockPos> queue = new LinkedList<>();

		logs.add(origin);
		queue.add(origin);

		// The logs set doubles as the visited set, so each position is queued at most once.
		while (!queue.isEmpty() && logs.size() < MAX_LOGS) {
			BlockPos current = queue.poll();

			for (Direction direction : Direction.values()) {
				BlockPos next = current.relative(direction);

				if (logs.contains(next))
					continue;

				if (!withinTreeSearchArea(origin, next))
					continue;

				BlockState state = level.getBlockState(next);

				if (isTreeLog(state)) {
					logs.add(next);
					queue.add(next);

					// This break only leaves the direction loop; the while condition then ends the
					// search.
					if (logs.size() >= MAX_LOGS)
						break;
				}
			}
		}

		boolean changed = true;

		// Also pick up logs that are near but not directly adjacent, such as diagonal branches
		while (changed && logs.size() < MAX_LOGS) {
			changed = false;

			Set<BlockPos> newLogs = new HashSet<>();

			// Each pass rescans every known log, and logs found in a pass become sources only in
			// the next one. The loop ends when a pass adds nothing.
			for (BlockPos log : new HashSet<>(logs)) {
				for (int dx = -2; dx <= 2; dx++) {
					for (int dy = -2; dy <= 2; dy++) {
						for (int dz = -2; dz <= 2; dz++) {
							if (dx == 0 && dy == 0 && dz == 0)
								continue;

							// Trims the 5x5x5 cube by summed offset: (2,1,1) sums to 4 and is
							// checked, while (2,2,1) sums to 5 and is skipped.
							if (Math.abs(dx) + Math.abs(dy) + Math.abs(dz) > 4)
								continue;

							BlockPos check = log.offset(dx, dy, dz);

							if (logs.contains(check) || newLogs.contains(check))
								continue;

							if (!withinTreeSearchArea(origin, check))
								continue;

							BlockState state = level.getBlockState(check);

							if (isTreeLog(state)) {
								newLogs.add(check);
							}
						}
					}
				}
			}

			for (BlockPos newLog : newLogs) {
				if (logs.size() >= MAX_LOGS)
					break;

				logs.add(newLog);
				changed = true;
			}
		}

		// With only the origin found, the event is left alone and the block breaks normally.
		if (logs.size() <= 1)
			return;

		// Cancelling leaves the origin in place, so the loop below removes it and merges its drops
		// with the rest.
		event.setCanceled(true);

		Map<String, ItemStack> combinedDrops = new HashMap<>();

		for (BlockPos logPos : logs) {
			// Once the axe breaks, the remaining logs are left standing.
			if (tool.isEmpty())
				break;

			BlockState state = level.getBlockState(logPos);

			if (!isTreeLog(state))
				continue;

			// Drops are computed before removal because they need the live state and block entity.
			List<ItemStack> drops = Block.getDrops(state, level, logPos, level.getBlockEntity(logPos), player, tool);

			if (!level.removeBlock(logPos, false))
				continue;

			for (ItemStack drop : drops) {
				if (drop.isEmpty())
					continue;

				addCombinedDrop(combinedDrops, drop);
			}

			if (!tool.isEmpty() && tool.isDamageableItem() && tool.getDamageValue() < tool.getMaxDamage()) {
				tool.hurtAndBreak(1, level, player, item -> {
				});
			}
		}

		spawnCombinedDrops(level, origin, combinedDrops);
	}

	private static boolean hasTimber(ItemStack tool) {
		// Matches on the text form of the enchantments; the second test covers the first.
		String enchantmentData = tool.getEnchantments().toString().toLowerCase();
		return enchantmentData.contains("enchanted:timber") || enchantmentData.contains("timber");
	}

	private static boolean isTreeLog(BlockState state) {
		if (state == null || state.isAir())
			return false;

		if (!state.is(BlockTags.LOGS))
			return false;

		String id = state.getBlock().getDescriptionId().toLowerCase();

		if (id.contains("stripped"))
			return false;

		return true;
	}

	private static boolean withinTreeSearchArea(BlockPos origin, BlockPos check) {
		int dx = Math.abs(check.getX() - origin.getX());
		int dy = Math.abs(check.getY() - origin.getY());
		int dz = Math.abs(check.getZ() - origin.getZ());

		if (dx > MAX_HORIZONTAL_DISTANCE)
			return false;

		if (dz > MAX_HORIZONTAL_DISTANCE)
			return false;

		if (dy > MAX_VERTICAL_DISTANCE)
			return false;

		return true;
	}

	private static void addCombinedDrop(Map<String, ItemStack> combinedDrops, ItemStack drop) {
		if (drop.isEmpty())
			return;

		// Same item with different components gives different keys, so those stacks are never
		// merged.
		String key = drop.getItem().toString() + drop.getComponents().toString();

		ItemStack existing = combinedDrops.get(key);

		if (existing == null) {
			int maxStack = drop.getMaxStackSize();

			if (drop.getCount() <= maxStack) {
				combinedDrops.put(key, drop.copy());
				return;
			}

			ItemStack first = drop.copy();
			first.setCount(maxStack);
			combinedDrops.put(key, first);

			drop = drop.copy();
			drop.shrink(maxStack);
		}

		existing = combinedDrops.get(key);

		if (existing != null && !drop.isEmpty()) {
			// Tops up the stored stack first. With 60 of 64 stored and 10 dropped, 4 are added and
			// 6 overflow below.
			int space = existing.getMaxStackSize() - existing.getCount();

			if (space > 0) {
				int amount = Math.min(space, drop.getCount());

				existing.grow(amount);
				drop.shrink(amount);
			}
		}

		while (!drop.isEmpty()) {
			int amount = Math.min(drop.getCount(), drop.getMaxStackSize());

			ItemStack extra = drop.copy();
			extra.setCount(amount);

			drop.shrink(amount);

			// Overflow entries get unique keys from the map size; later drops only top up the base
			// entry, never these.
			String extraKey = key + "_" + combinedDrops.size();
			combinedDrops.put(extraKey, extra);
		}
	}

	private static void spawnCombinedDrops(ServerLevel level, BlockPos origin, Map<String, ItemStack> combinedDrops) {
		double x = origin.getX() + 0.5;
		double y = origin.getY() + 0.5;
		double z = origin.getZ() + 0.5;

		for (ItemStack stack : combinedDrops.values()) {
			if (stack.isEmpty())
				continue;

			ItemEntity itemEntity = new ItemEntity(level, x, y, z, stack.copy());
			// Gives each spawned stack a small upward push from the origin block's centre.
			itemEntity.setDeltaMovement(0.0, 0.05, 0.0);
			level.addFreshEntity(itemEntity);
		}
	}
}
