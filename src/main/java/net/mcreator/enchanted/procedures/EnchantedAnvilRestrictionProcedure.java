/*
 * Replaces the anvil result when an item on the left is combined with an enchanted book on the
 * right. Each enchantment stored in the book that the left item accepts, and that conflicts with
 * none of the item's current enchantments, is merged into a copy of the item. Equal levels go up
 * by one, capped at the enchantment's maximum; otherwise the higher level wins. If at least one
 * enchantment is merged, the event gets the copy as output, a material cost of one and an XP cost
 * of at least one.
 */
package net.mcreator.enchanted.procedures;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.AnvilUpdateEvent;

@EventBusSubscriber(modid = "enchanted")
public class EnchantedAnvilRestrictionProcedure {
    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();

        if (left.isEmpty() || right.isEmpty()) {
            return;
        }

        // Book plus book is left to the normal anvil handling.
        if (left.is(Items.ENCHANTED_BOOK) && right.is(Items.ENCHANTED_BOOK)) {
            return;
        }

        if (!right.is(Items.ENCHANTED_BOOK)) {
            return;
        }

        ItemEnchantments bookEnchantments = right.getOrDefault(
                DataComponents.STORED_ENCHANTMENTS,
                ItemEnchantments.EMPTY
        );

        if (bookEnchantments.isEmpty()) {
            return;
        }

        ItemEnchantments existingEnchantments = left.getOrDefault(
                DataComponents.ENCHANTMENTS,
                ItemEnchantments.EMPTY
        );

        // Only the copy is edited, so the left stack is unchanged until the player takes the
        // output.
        ItemStack result = left.copy();
        ItemEnchantments.Mutable resultEnchantments = new ItemEnchantments.Mutable(existingEnchantments);

        boolean addedAnything = false;

        for (Object2IntMap.Entry<Holder<Enchantment>> entry : bookEnchantments.entrySet()) {
            Holder<Enchantment> enchantment = entry.getKey();
            int bookLevel = entry.getIntValue();

            if (!enchantment.value().canEnchant(left)) {
                continue;
            }

            boolean compatible = true;

            for (Object2IntMap.Entry<Holder<Enchantment>> existingEntry : existingEnchantments.entrySet()) {
                Holder<Enchantment> existing = existingEntry.getKey();

                // An enchantment already on the item does not block itself, so it can still be
                // upgraded by the same one from the book.
                if (!existing.equals(enchantment) && !Enchantment.areCompatible(existing, enchantment)) {
                    compatible = false;
                    break;
                }
            }

            if (!compatible) {
                continue;
            }

            int existingLevel = resultEnchantments.getLevel(enchantment);
            int finalLevel;
            // Example: level II on both sides with a maximum of V gives III; item III and book II
            // gives III; V plus V stays at V.
            if (existingLevel == bookLevel) {
                finalLevel = Math.min(bookLevel + 1, enchantment.value().getMaxLevel());
            } else {
                finalLevel = Math.max(existingLevel, bookLevel);
            }

            resultEnchantments.set(enchantment, finalLevel);
            addedAnything = true;
        }

        if (!addedAnything) {
            return;
        }

        result.set(DataComponents.ENCHANTMENTS, resultEnchantments.toImmutable());

        event.setOutput(result);
        event.setMaterialCost(1);

        event.setXpCost(Math.max(1, event.getXpCost()));
    }
}
