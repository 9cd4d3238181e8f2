/*
 * Mines a connected vein of ore with one dig on the server when the held tool's enchantment text
 * mentions miners touch. At the STOP stage of a left click on an ore the tool can harvest,
 * onLeftClickBlock gathers up to MAX_BLOCKS touching ore-like blocks by breadth-first search and
 * then takes one of two paths. With Smelter's Touch also present, it cancels the event and removes
 * the gathered blocks itself, origin included, smelting iron, gold, copper, nether gold ore and
 * ancient debris. Without it, the origin is left to the ordinary break and only the other blocks
 * are removed. Both paths merge drops through ItemStackKey, spawn them at the origin and damage
 * the tool once per removed block.
 */
package net.mcreator.enchanted.procedures;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber
public class MinersTouchBreakProcedure {

    /**
     * Cap on gathered positions, origin included; blocks the tool cannot harvest are still
     * gathered and count toward it.
     */
    private static final int MAX_BLOCKS = 64;

    public static void execute() {
    }

    @SubscribeEvent
    public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        // Only the STOP stage of the left click is acted on; every other stage returns at once.
        if (event.getAction() != PlayerInteractEvent.LeftClickBlock.Action.STOP) {
            return;
        }

        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }

        Player player = event.getEntity();

        if (player == null) {
            return;
        }

        ItemStack tool = player.getMainHandItem();

        if (tool.isEmpty()) {
            return;
        }

        if (!hasMinersTouch(tool)) {
            return;
        }

        BlockPos origin = event.getPos();
        BlockState originState = level.getBlockState(origin);

        // An origin that the tool cannot harvest is left to the vanilla break, which drops nothing.
        if (!isMineableTarget(originState) || !player.hasCorrectToolForDrops(originState)) {
            return;
        }

        Set<BlockPos> blocks = new HashSet<>();
        Queue<BlockPos> queue = new LinkedList<>();

        blocks.add(origin);
        queue.add(origin);

        // Neighbours qualify by isMineableTarget alone, not by matching the origin, so touching
        // ores of different kinds form one vein; copper ore beside iron ore is gathered with it.
        while (!queue.isEmpty() && blocks.size() < MAX_BLOCKS) {
            BlockPos current = queue.poll();

            for (Direction direction : Direction.values()) {
                BlockPos next = current.relative(direction);

                if (blocks.contains(next)) {
                    continue;
                }

                BlockState state = level.getBlockState(next);

                if (!isMineableTarget(state)) {
                    continue;
                }

                blocks.add(next);
                queue.add(next);

                if (blocks.size() >= MAX_BLOCKS) {
                    break;
                }
            }
        }

        // Canceling means the origin is not broken the ordinary way, so the loop below removes it
        // along with the rest of the vein.
        if (hasSmeltersTouch(tool)) {
            event.setCanceled(true);

            Map<ItemStackKey, Integer> combinedDrops = new HashMap<>();

            for (BlockPos blockPos : blocks) {
                if (tool.isEmpty()) {
                    break;
                }

                BlockState state = level.getBlockState(blockPos);

                // Ores that the tool cannot harvest stay in place.
                if (state.isAir() || !player.hasCorrectToolForDrops(state)) {
                    continue;
                }

                // Ores with a smelted result drop only that result; ores missing from
                // getSmeltedResult fall through to their normal loot.
                ItemStack smelted = getSmeltedResult(level, state, tool);

                if (!smelted.isEmpty()) {
                    // A block that is not removed yields nothing and costs no durability.
                    if (!level.removeBlock(blockPos, false)) {
                        continue;
                    }

                    addDrop(combinedDrops, smelted);
                    damageTool(tool, player, level);
                    continue;
                }

                // Drops are computed before removal, while the block and its block entity are
                // still in place.
                List<ItemStack> normalDrops = Block.getDrops(state, level, blockPos, level.getBlockEntity(blockPos), player, tool);

                if (!level.removeBlock(blockPos, false)) {
                    continue;
                }

                for (ItemStack drop : normalDrops) {
                    if (drop.isEmpty()) {
                        continue;
                    }

                    addDrop(combinedDrops, drop);
                }

                damageTool(tool, player, level);
            }

            // Each merged entry spawns at the origin with the summed count, in stacks of at most the
            // maximum size.
            for (Map.Entry<ItemStackKey, Integer> entry : combinedDrops.entrySet()) {
                ItemStack stack = entry.getKey().stack.copy();
                stack.setCount(entry.getValue());
                dropStack(level, origin, stack);
            }

            return;
        }

        // Without Smelter's Touch the event goes ahead, so the origin breaks the ordinary way and
        // the loop skips it to avoid handling it twice.
        Map<ItemStackKey, Integer> combinedDrops = new HashMap<>();

        for (BlockPos blockPos : blocks) {
            if (blockPos.equals(origin)) {
                continue;
            }

            if (tool.isEmpty()) {
                break;
            }

            BlockState state = level.getBlockState(blockPos);

            if (state.isAir() || !player.hasCorrectToolForDrops(state)) {
                continue;
            }

            List<ItemStack> drops = Block.getDrops(state, level, blockPos, level.getBlockEntity(blockPos), player, tool);

            if (!level.removeBlock(blockPos, false)) {
                continue;
            }

            for (ItemStack drop : drops) {
                if (drop.isEmpty()) {
                    continue;
                }

                addDrop(combinedDrops, drop);
            }

            damageTool(tool, player, level);
        }

        for (Map.Entry<ItemStackKey, Integer> entry : combinedDrops.entrySet()) {
            ItemStack stack = entry.getKey().stack.copy();
            stack.setCount(entry.getValue());
            dropStack(level, origin, stack);
        }
    }

    /**
     * Detected as a substring of the lowercased enchantment list text, not by registry key.
     */
    private static boolean hasMinersTouch(ItemStack tool) {
        String data = tool.getEnchantments().toString().toLowerCase();
        return data.contains("miners_touch") || data.contains("miners touch");
    }

    private static boolean hasSmeltersTouch(ItemStack tool) {
        String data = tool.getEnchantments().toString().toLowerCase();
        return data.contains("smelters_touch") || data.contains("smelters touch") || data.contains("smelter's touch");
    }

    /**
     * Ore-like blocks are recognised by their description id text: ids ending in _ore, containing
     * _ore_, or containing ancient_debris, so modded ores named that way are included.
     */
    private static boolean isMineableTarget(BlockState state) {
        if (state == null || state.isAir()) {
            return false;
        }

        String id = state.getBlock().getDescriptionId().toLowerCase();

        return id.endsWith("_ore") || id.contains("_ore_") || id.endsWith("ancient_debris") || id.contains("ancient_debris");
    }

    /**
     * Resolves each enchantment holder to its registry id and returns the level stored under
     * minecraft:fortune, or 0 when the tool has none.
     */
    private static int getFortuneLevel(ServerLevel level, ItemStack tool) {
        Registry<Enchantment> lookup = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        int fortune = 0;

        for (Object2IntMap.Entry<Holder<Enchantment>> entry : tool.getEnchantments().entrySet()) {
            Identifier key = lookup.getKey(entry.getKey().value());

            if (key != null && key.toString().equals("minecraft:fortune")) {
                fortune = entry.getIntValue();
                break;
            }
        }

        return fortune;
    }

    private static ItemStack getSmeltedResult(ServerLevel level, BlockState state, ItemStack tool) {
        int fortune = getFortuneLevel(level, tool);

        if (state.is(Blocks.IRON_ORE) || state.is(Blocks.DEEPSLATE_IRON_ORE)) {
            // Iron, gold and copper give 1 plus a random 0 to fortune: always 1 without Fortune, 1
            // to 4 with Fortune III.
            int amount = 1 + level.getRandom().nextInt(fortune + 1);
            return new ItemStack(Items.IRON_INGOT, amount);
        }

        if (state.is(Blocks.GOLD_ORE) || state.is(Blocks.DEEPSLATE_GOLD_ORE)) {
            int amount = 1 + level.getRandom().nextInt(fortune + 1);
            return new ItemStack(Items.GOLD_INGOT, amount);
        }

        if (state.is(Blocks.COPPER_ORE) || state.is(Blocks.DEEPSLATE_COPPER_ORE)) {
            int amount = 1 + level.getRandom().nextInt(fortune + 1);
            return new ItemStack(Items.COPPER_INGOT, amount);
        }

        if (state.is(Blocks.NETHER_GOLD_ORE)) {
            // Nether gold ore gives 2 to 6 nuggets, plus 0 to fortune more when Fortune is
            // present; with Fortune II that is 2 to 8.
            int amount = 2 + level.getRandom().nextInt(5);
            if (fortune > 0) {
                amount += level.getRandom().nextInt(fortune + 1);
            }
            return new ItemStack(Items.GOLD_NUGGET, amount);
        }

        if (state.is(Blocks.ANCIENT_DEBRIS)) {
            // Ancient debris gives one scrap whatever the Fortune level.
            return new ItemStack(Items.NETHERITE_SCRAP);
        }

        return ItemStack.EMPTY;
    }

    /**
     * Counts are summed per key without a cap, so 40 and 30 ingots give 70; dropStack later splits
     * the total into legal stacks.
     */
    private static void addDrop(Map<ItemStackKey, Integer> combinedDrops, ItemStack drop) {
        if (drop.isEmpty()) {
            return;
        }

        ItemStackKey key = new ItemStackKey(drop);
        combinedDrops.put(key, combinedDrops.getOrDefault(key, 0) + drop.getCount());
    }

    private static void damageTool(ItemStack tool, Player player, ServerLevel level) {
        if (!tool.isDamageableItem()) {
            return;
        }

        // Each call costs one damage point through hurtAndBreak; once the tool breaks, its stack
        // is empty and the mining loops stop.
        tool.hurtAndBreak(1, player, player.getEquipmentSlotForItem(tool));
    }

    private static void dropStack(ServerLevel level, BlockPos pos, ItemStack stack) {
        if (stack.isEmpty()) {
            return;
        }

        // Full stacks are split off first, so that no entity holds more than the maximum stack size.
        while (stack.getCount() > stack.getMaxStackSize()) {
            // Each split removes one maximum stack and drops it through this same method: 150
            // ingots with a maximum of 64 become entities of 64 and 64, then 22 from the
            // remainder.
            dropStack(level, pos, stack.split(stack.getMaxStackSize()));
        }

        double x = pos.getX() + 0.5;
        double y = pos.getY() + 0.5;
        double z = pos.getZ() + 0.5;

        ItemEntity entity = new ItemEntity(level, x, y, z, stack);
        entity.setDeltaMovement(0.0, 0.15, 0.0);
        level.addFreshEntity(entity);
    }

    /**
     * Map key for merging drops: a count-1 copy, so equality and hash depend on item and
     * components, never on amount.
     */
    private static class ItemStackKey {

        private final ItemStack stack;

        ItemStackKey(ItemStack original) {
            this.stack = original.copy();
            this.stack.setCount(1);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (!(obj instanceof ItemStackKey other)) {
                return false;
            }

            return ItemStack.isSameItemSameComponents(this.stack, other.stack);
        }

        @Override
        public int hashCode() {
            return ItemStack.hashItemAndComponents(this.stack);
        }
    }
}
