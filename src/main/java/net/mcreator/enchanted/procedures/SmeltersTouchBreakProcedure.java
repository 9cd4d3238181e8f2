/*
 * Replaces the drop of a single mined ore with its smelted item on the server, for tools whose
 * enchantment text mentions smelter's touch but not miners touch. At the STOP stage of a left
 * click, onLeftClickBlock looks up the smelted result, cancels the event, removes the block
 * itself, rolls a Fortune-based count from the enchantment text, and spawns one item entity at the
 * block centre. It then applies its own durability loss.
 */
package net.mcreator.enchanted.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber
public class SmeltersTouchBreakProcedure {

    public static void execute() {
    }

    @SubscribeEvent
    public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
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

        if (!hasSmeltersTouch(tool)) {
            return;
        }

        if (hasMinersTouch(tool)) {
            // MinersTouchBreakProcedure already handles Smelter's Touch here.
            return;
        }

        BlockPos pos = event.getPos();
        BlockState state = level.getBlockState(pos);

        if (state.isAir()) {
            return;
        }

        ItemStack smeltedResult = getSmeltedResult(state);

        // Blocks with no smelted result, or that the tool cannot harvest, break normally.
        if (smeltedResult.isEmpty() || !player.hasCorrectToolForDrops(state)) {
            return;
        }

        // Canceled before removal, so if removeBlock fails, the block stays, nothing drops and the
        // tool takes no damage.
        event.setCanceled(true);

        if (!level.removeBlock(pos, false)) {
            return;
        }

        // Nether gold ore gives 2 to 6 nuggets plus 0 to fortune. Other results give 1, or 1 plus
        // 0 to fortune when Fortune is present, so Fortune III gives 1 to 4.
        int fortuneLevel = getFortuneLevel(tool);
        int amount = 1;

        if (state.is(Blocks.NETHER_GOLD_ORE)) {
            amount = 2 + level.getRandom().nextInt(5);
            if (fortuneLevel > 0) {
                amount += level.getRandom().nextInt(fortuneLevel + 1);
            }
        } else if (fortuneLevel > 0) {
            amount = 1 + level.getRandom().nextInt(fortuneLevel + 1);
        }

        ItemStack drop = smeltedResult.copy();
        drop.setCount(amount);

        // Spawned at the block centre with the entity's default motion.
        ItemEntity itemEntity = new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, drop);
        level.addFreshEntity(itemEntity);

        damageTool(tool, player, level);
    }

    private static boolean hasSmeltersTouch(ItemStack tool) {
        String enchantmentData = tool.getEnchantments().toString().toLowerCase();
        return enchantmentData.contains("smelters_touch")
                || enchantmentData.contains("smelters touch")
                || enchantmentData.contains("smelter's touch");
    }

    private static boolean hasMinersTouch(ItemStack tool) {
        String enchantmentData = tool.getEnchantments().toString().toLowerCase();
        return enchantmentData.contains("miners_touch")
                || enchantmentData.contains("miners touch");
    }

    /**
     * The level is parsed from the lowercased enchantment text. Level 3 is tested first because
     * fortune iii also contains fortune ii. Text that mentions fortune without a recognised level
     * counts as 1.
     */
    private static int getFortuneLevel(ItemStack tool) {
        String enchantmentData = tool.getEnchantments().toString().toLowerCase();

        if (!enchantmentData.contains("fortune")) {
            return 0;
        }

        if (enchantmentData.contains("fortune=3")
                || enchantmentData.contains("fortune 3")
                || enchantmentData.contains("fortune iii")) {
            return 3;
        }

        if (enchantmentData.contains("fortune=2")
                || enchantmentData.contains("fortune 2")
                || enchantmentData.contains("fortune ii")) {
            return 2;
        }

        return 1;
    }

    private static ItemStack getSmeltedResult(BlockState state) {
        if (state == null || state.isAir()) {
            return ItemStack.EMPTY;
        }

        if (state.is(Blocks.IRON_ORE) || state.is(Blocks.DEEPSLATE_IRON_ORE)) {
            return new ItemStack(Items.IRON_INGOT);
        }

        if (state.is(Blocks.GOLD_ORE) || state.is(Blocks.DEEPSLATE_GOLD_ORE)) {
            return new ItemStack(Items.GOLD_INGOT);
        }

        if (state.is(Blocks.COPPER_ORE) || state.is(Blocks.DEEPSLATE_COPPER_ORE)) {
            return new ItemStack(Items.COPPER_INGOT);
        }

        if (state.is(Blocks.NETHER_GOLD_ORE)) {
            return new ItemStack(Items.GOLD_NUGGET);
        }

        if (state.is(Blocks.ANCIENT_DEBRIS)) {
            return new ItemStack(Items.NETHERITE_SCRAP);
        }

        return ItemStack.EMPTY;
    }

    /**
     * Durability is changed directly rather than through hurtAndBreak. A tool one point short of
     * its maximum is set to the maximum, so with a maximum of 250, damage 249 becomes 250.
     * Otherwise the tool gains one point. When the enchantment text mentions unbreaking, that
     * point is applied only on a 1-in-2 roll, whatever the Unbreaking level.
     */
    private static void damageTool(ItemStack tool, Player player, ServerLevel level) {
        if (!tool.isDamageableItem()) {
            return;
        }

        if (tool.getDamageValue() >= tool.getMaxDamage() - 1) {
            tool.setDamageValue(tool.getMaxDamage());
            return;
        }

        String enchantmentData = tool.getEnchantments().toString().toLowerCase();

        if (!enchantmentData.contains("unbreaking")) {
            tool.setDamageValue(tool.getDamageValue() + 1);
            return;
        }

        if (level.getRandom().nextInt(2) == 0) {
            tool.setDamageValue(tool.getDamageValue() + 1);
        }
    }
}
