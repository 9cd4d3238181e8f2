/*
 * Harvests a patch of ripe crops with one hoe swing on the server and replants each one. When a
 * player who is not sneaking breaks a fully grown crop with a hoe whose enchantment text mentions
 * harvester, onBlockBreak collects up to MAX_CROPS connected grown crops of the same block and
 * cancels the normal break. Each collected crop has its drops merged by item, is reset to age zero
 * in place, and pays one planting item back out of the merged drops. The merged stacks are spawned
 * together at the broken block.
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
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;

@EventBusSubscriber
public class HarvesterBreakProcedure {

    /**
     * Cap on crops gathered per swing, origin included.
     */
    private static final int MAX_CROPS = 128;

    @SubscribeEvent
    public static void onBlockBreak(BreakBlockEvent event) {
        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }

        Player player = event.getPlayer();
        if (player == null) {
            return;
        }

        ItemStack tool = player.getMainHandItem();

        if (!(tool.getItem() instanceof HoeItem)) {
            return;
        }

        if (!hasHarvester(tool)) {
            return;
        }

        // Sneaking turns the effect off, so a single crop can still be broken the ordinary way.
        if (player.isShiftKeyDown()) {
            return;
        }

        BlockPos origin = event.getPos();
        BlockState originState = level.getBlockState(origin);

        if (!isFullyGrownCrop(originState)) {
            return;
        }

        Set<BlockPos> crops = new HashSet<>();
        Queue<BlockPos> queue = new LinkedList<>();

        crops.add(origin);
        queue.add(origin);

        // Breadth-first search over the six neighbours of each polled position, with crops
        // doubling as the visited set so no position is queued twice. A neighbour joins only if it
        // is grown and the same block as the origin, so in a wheat field beside carrots the search
        // spreads through the wheat only.
        while (!queue.isEmpty() && crops.size() < MAX_CROPS) {
            BlockPos current = queue.poll();

            for (Direction direction : Direction.values()) {
                BlockPos next = current.relative(direction);

                if (crops.contains(next)) {
                    continue;
                }

                BlockState state = level.getBlockState(next);

                if (!isFullyGrownCrop(state)) {
                    continue;
                }

                if (!sameCropType(originState, state)) {
                    continue;
                }

                crops.add(next);
                queue.add(next);

                // Leaving the direction loop keeps the set at the cap, and the outer while
                // condition then ends the search.
                if (crops.size() >= MAX_CROPS) {
                    break;
                }
            }
        }

        // With the ordinary break canceled, the origin is harvested and replanted by the loop
        // below like the other collected crops.
        event.setCanceled(true);

        Map<String, ItemStack> combinedDrops = new HashMap<>();

        // HashSet order is not fixed, so if the tool breaks partway through, which crops stay
        // unharvested varies from swing to swing.
        for (BlockPos cropPos : crops) {
            if (tool.isEmpty()) {
                break;
            }

            BlockState state = level.getBlockState(cropPos);

            if (!isFullyGrownCrop(state)) {
                continue;
            }

            // Drops come from the grown state read before the block is replaced, with the player
            // and hoe passed so the loot rules see the real tool.
            List<ItemStack> drops = Block.getDrops(state, level, cropPos, level.getBlockEntity(cropPos), player, tool);

            for (ItemStack drop : drops) {
                if (drop.isEmpty()) {
                    continue;
                }

                addCombinedDrop(combinedDrops, drop);
            }

            ItemStack plantingItem = getPlantingItem(state);
            BlockState replantedState = getReplantedState(state);

            // The block is rewritten at age zero rather than removed, so the crop stays planted
            // and neighbours and clients are updated.
            level.setBlock(cropPos, replantedState, Block.UPDATE_ALL);

            // One seed, carrot, potato or nether wart is taken from the merged drops per replant;
            // crop blocks missing from getPlantingItem replant at no cost.
            if (!plantingItem.isEmpty()) {
                removeCombinedDrop(combinedDrops, plantingItem.getItem());
            }

            damageTool(tool, player);

            if (tool.isEmpty()) {
                break;
            }
        }

        for (ItemStack stack : combinedDrops.values()) {
            if (stack.isEmpty()) {
                continue;
            }

            dropStack(level, origin, stack);
        }
    }

    /**
     * Matched as a substring of the lowercased enchantment list text, not by registry key.
     */
    private static boolean hasHarvester(ItemStack tool) {
        String enchantmentData = tool.getEnchantments().toString().toLowerCase();
        return enchantmentData.contains("harvester") || enchantmentData.contains("harvester_touch");
    }

    private static boolean isFullyGrownCrop(BlockState state) {
        if (state.getBlock() instanceof CropBlock crop) {
            return crop.isMaxAge(state);
        }

        // Nether wart is not a CropBlock, so it is checked by its own age property and counts as
        // grown at age 3.
        if (state.is(Blocks.NETHER_WART)) {
            return state.getValue(NetherWartBlock.AGE) >= 3;
        }

        return false;
    }

    private static boolean sameCropType(BlockState first, BlockState second) {
        return first.getBlock() == second.getBlock();
    }

    private static ItemStack getPlantingItem(BlockState state) {
        if (state.is(Blocks.WHEAT)) {
            return new ItemStack(Items.WHEAT_SEEDS);
        }

        if (state.is(Blocks.BEETROOTS)) {
            return new ItemStack(Items.BEETROOT_SEEDS);
        }

        if (state.is(Blocks.CARROTS)) {
            return new ItemStack(Items.CARROT);
        }

        if (state.is(Blocks.POTATOES)) {
            return new ItemStack(Items.POTATO);
        }

        if (state.is(Blocks.NETHER_WART)) {
            return new ItemStack(Items.NETHER_WART);
        }

        return ItemStack.EMPTY;
    }

    /**
     * Any other state comes back unchanged; onBlockBreak only passes states that isFullyGrownCrop
     * accepted, and both branches cover those.
     */
    private static BlockState getReplantedState(BlockState state) {
        if (state.getBlock() instanceof CropBlock crop) {
            return crop.getStateForAge(0);
        }

        if (state.is(Blocks.NETHER_WART)) {
            return state.setValue(NetherWartBlock.AGE, 0);
        }

        return state;
    }

    /**
     * Merges by item registry key only. With a maximum stack of 64, an entry of 60 seeds plus a
     * drop of 10 grows to 64, and the other 6 go under the key plus an underscore and the map
     * size. Once the base entry is full, each later drop of that item gets such a new key.
     */
    private static void addCombinedDrop(Map<String, ItemStack> combined, ItemStack drop) {
        String key = drop.getItem().builtInRegistryHolder().key().toString();

        ItemStack existing = combined.get(key);

        if (existing == null) {
            combined.put(key, drop.copy());
            return;
        }

        int space = existing.getMaxStackSize() - existing.getCount();

        if (space <= 0) {
            String newKey = key + "_" + combined.size();
            combined.put(newKey, drop.copy());
            return;
        }

        int amount = Math.min(space, drop.getCount());

        existing.grow(amount);

        int remaining = drop.getCount() - amount;

        if (remaining > 0) {
            ItemStack extra = drop.copy();
            extra.setCount(remaining);
            combined.put(key + "_" + combined.size(), extra);
        }
    }

    /**
     * Only the base-key entry is reduced, by one. An entry of count 1 is removed outright, and an
     * item with no base entry costs nothing.
     */
    private static void removeCombinedDrop(Map<String, ItemStack> combined, Item item) {
        String key = item.builtInRegistryHolder().key().toString();
        ItemStack existing = combined.get(key);

        if (existing == null) {
            return;
        }

        if (existing.getCount() <= 1) {
            combined.remove(key);
        } else {
            existing.setCount(existing.getCount() - 1);
        }
    }

    private static void damageTool(ItemStack tool, Player player) {
        if (!tool.isDamageableItem()) {
            return;
        }

        if (tool.getDamageValue() >= tool.getMaxDamage()) {
            return;
        }

        tool.hurtAndBreak(1, player, player.getEquipmentSlotForItem(tool));
    }

    private static void dropStack(ServerLevel level, BlockPos pos, ItemStack stack) {
        if (stack.isEmpty()) {
            return;
        }

        // Spawned at the centre of the origin block with a small upward push.
        ItemEntity entity = new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, stack);

        entity.setDeltaMovement(0.0, 0.15, 0.0);

        level.addFreshEntity(entity);
    }
}
