/*
 * On the server, breaking a block with a main-hand tool whose enchantment text mentions excavator
 * also breaks the 3x3 plane of neighbours facing the player's view, unless the player is sneaking.
 * The kind of tool and the kind of block are both judged by substring matches on item names and
 * block description ids. Drops from the neighbours are pooled by item and components. They are
 * then spawned at the broken block's centre in stacks no larger than each item's maximum. The
 * origin block itself is left to the normal break.
 */
package net.mcreator.enchanted.procedures;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;

@EventBusSubscriber
public class ExcavatorBreakProcedure {
    /**
     * Half-width of the square; 1 gives 3x3 positions, origin included.
     */
    private static final int RADIUS = 1;

    public static void execute() {
    }

    @SubscribeEvent
    public static void onBlockBreak(BreakBlockEvent event) {
        // Runs only where the level is a ServerLevel, so blocks are removed and items spawned
        // once.
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        Player player = event.getPlayer();
        if (player == null) return;
        if (player.isShiftKeyDown()) return;

        ItemStack tool = player.getMainHandItem();
        if (tool.isEmpty()) return;
        if (!hasExcavator(tool)) return;

        BlockPos origin = event.getPos();
        BlockState originState = event.getState();
        if (originState == null || originState.isAir()) return;

        boolean pickaxe = isPickaxeTool(tool);
        boolean shovel = isShovelTool(tool);
        if (!pickaxe && !shovel) return;
        // The origin must suit the tool, or nothing extra breaks; a pickaxe on dirt breaks one
        // block, yet dirt beside a stone origin is taken.
        if (pickaxe && !isPickaxeBlock(originState)) return;
        if (shovel && !isShovelBlock(originState)) return;

        Direction direction = getLookingDirection(player);
        List<BlockPos> blocks = get3x3Blocks(origin, direction);

        Map<ItemStackKey, Integer> combinedDrops = new HashMap<>();

        for (BlockPos pos : blocks) {
            // The origin is skipped because the event's own break removes it and drops its loot.
            if (pos.equals(origin)) continue;
            // Stops once the tool has broken from the damage applied below.
            if (tool.isEmpty()) break;

            BlockState state = level.getBlockState(pos);
            // A negative destroy speed marks unbreakable blocks such as bedrock.
            if (state.isAir() || state.getDestroySpeed(level, pos) < 0) continue;
            if (pickaxe && !isAllowedPickaxeExcavatorBlock(state)) continue;
            if (shovel && !isShovelBlock(state)) continue;
            // Neighbours that the tool cannot harvest stay in place.
            if (!player.hasCorrectToolForDrops(state)) continue;

            // Drops are computed before removal, while the block and its block entity still exist,
            // with the tool passed so its enchantments affect the loot.
            List<ItemStack> drops = Block.getDrops(state, level, pos, level.getBlockEntity(pos), player, tool);

            // If removal fails, the drops computed for that block are discarded.
            if (!level.removeBlock(pos, false)) continue;

            for (ItemStack drop : drops) {
                if (drop.isEmpty()) continue;

                ItemStackKey key = new ItemStackKey(drop);
                // Example: three neighbours each dropping one cobblestone add up to a count of 3
                // under one key.
                combinedDrops.put(key, combinedDrops.getOrDefault(key, 0) + drop.getCount());
            }

            if (!tool.isEmpty() && tool.isDamageableItem()) {
                // One durability point per extra block broken.
                tool.hurtAndBreak(1, player, player.getEquipmentSlotForItem(tool));
            }
        }

        for (Map.Entry<ItemStackKey, Integer> entry : combinedDrops.entrySet()) {
            ItemStack template = entry.getKey().stack;
            int amount = entry.getValue();

            while (amount > 0) {
                // Example: 70 cobblestone with a maximum stack size of 64 spawns a stack of 64,
                // then one of 6.
                int stackSize = Math.min(amount, template.getMaxStackSize());
                ItemStack stack = template.copy();
                stack.setCount(stackSize);
                dropItem(level, origin, stack);
                amount -= stackSize;
            }
        }
    }

    private static boolean hasExcavator(ItemStack tool) {
        // Matches on the string form of the enchantments, so any enchantment whose id contains
        // excavator counts, at any level.
        String enchantmentData = tool.getEnchantments().toString().toLowerCase();
        return enchantmentData.contains("excavator");
    }

    private static boolean isPickaxeTool(ItemStack tool) {
        // Relies on the item's string form, so any item whose name contains pickaxe counts.
        String itemName = tool.getItem().toString().toLowerCase();
        return itemName.contains("pickaxe");
    }

    private static boolean isShovelTool(ItemStack tool) {
        String itemName = tool.getItem().toString().toLowerCase();
        return itemName.contains("shovel");
    }

    private static boolean isPickaxeBlock(BlockState state) {
        if (state == null || state.isAir()) return false;
        // Description ids are translation keys such as block.minecraft.stone, so each check below
        // is a substring test on that text.
        String id = state.getBlock().getDescriptionId().toLowerCase();
        // Redstone wire, torches, buttons and pressure plates name stone but are circuit parts.
        if (id.contains("redstone_wire") || id.contains("torch") || id.contains("button") ||
                id.contains("pressure_plate")) return false;
        // Broad match: any id containing ore, stone, brick and so on qualifies.
        return id.contains("stone") || id.contains("cobblestone") || id.contains("deepslate") ||
                id.contains("andesite") || id.contains("diorite") || id.contains("granite") ||
                id.contains("tuff") || id.contains("calcite") || id.contains("basalt") ||
                id.contains("blackstone") || id.contains("netherrack") || id.contains("end_stone") ||
                id.contains("prismarine") || id.contains("terracotta") || id.contains("concrete") ||
                id.contains("brick") || id.contains("bricks") || id.contains("ore") ||
                id.contains("obsidian") || id.contains("crying_obsidian");
    }

    private static boolean isShovelBlock(BlockState state) {
        if (state == null || state.isAir()) return false;
        String id = state.getBlock().getDescriptionId().toLowerCase();
        return id.contains("dirt") || id.contains("grass") || id.contains("sand") ||
                id.contains("gravel") || id.contains("clay") || id.contains("mud") ||
                id.contains("snow") || id.contains("powder_snow") ||
                id.contains("soul_sand") || id.contains("soul_soil");
    }

    /**
     * Pickaxe neighbours may be stone-like or any of the soft blocks also listed for shovels.
     */
    private static boolean isAllowedPickaxeExcavatorBlock(BlockState state) {
        if (state == null || state.isAir()) return false;
        if (isPickaxeBlock(state)) return true;
        String id = state.getBlock().getDescriptionId().toLowerCase();
        return id.contains("dirt") || id.contains("grass") || id.contains("sand") ||
                id.contains("gravel") || id.contains("clay") || id.contains("mud") ||
                id.contains("snow") || id.contains("powder_snow") ||
                id.contains("soul_sand") || id.contains("soul_soil");
    }

    private static Direction getLookingDirection(Player player) {
        float pitch = player.getXRot();
        // Pitch above 45 degrees means looking down and below -45 means looking up; in between,
        // the horizontal facing chooses a vertical plane.
        if (pitch > 45.0F) return Direction.DOWN;
        if (pitch < -45.0F) return Direction.UP;
        return player.getDirection();
    }

    private static List<BlockPos> get3x3Blocks(BlockPos origin, Direction direction) {
        List<BlockPos> blocks = new ArrayList<>();

        // Up or down clears a horizontal layer; north or south clears the x-y plane and east or
        // west the y-z plane, nine positions each.
        if (direction == Direction.UP || direction == Direction.DOWN) {
            for (int x = -RADIUS; x <= RADIUS; x++) {
                for (int z = -RADIUS; z <= RADIUS; z++) {
                    blocks.add(origin.offset(x, 0, z));
                }
            }
        } else if (direction == Direction.NORTH || direction == Direction.SOUTH) {
            for (int x = -RADIUS; x <= RADIUS; x++) {
                for (int y = -RADIUS; y <= RADIUS; y++) {
                    blocks.add(origin.offset(x, y, 0));
                }
            }
        } else {
            for (int y = -RADIUS; y <= RADIUS; y++) {
                for (int z = -RADIUS; z <= RADIUS; z++) {
                    blocks.add(origin.offset(0, y, z));
                }
            }
        }

        return blocks;
    }

    private static void dropItem(ServerLevel level, BlockPos pos, ItemStack stack) {
        if (stack.isEmpty()) return;

        // Spawned at the origin block's centre with a small upward push.
        ItemEntity entity = new ItemEntity(
                level,
                pos.getX() + 0.5,
                pos.getY() + 0.5,
                pos.getZ() + 0.5,
                stack.copy()
        );

        entity.setDeltaMovement(0, 0.15, 0);
        level.addFreshEntity(entity);
    }

    /**
     * Map key that treats stacks as equal when item and components match, ignoring count; it
     * stores a count-1 copy that serves as the template.
     */
    private static class ItemStackKey {
        private final ItemStack stack;

        ItemStackKey(ItemStack original) {
            this.stack = original.copy();
            this.stack.setCount(1);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof ItemStackKey other)) return false;
            return ItemStack.isSameItemSameComponents(stack, other.stack);
        }

        @Override
        public int hashCode() {
            return ItemStack.hashItemAndComponents(stack);
        }
    }
}
