/*
 * Fills the mod's own creative tab with level-one enchanted books for five enchantments in the
 * enchanted namespace. When that tab is built, the handler first removes the harvester and
 * excavator book items that the tab registration listed. It then adds one vanilla enchanted book
 * per enchantment id, and skips quietly any id the enchantment registry does not contain.
 */
package net.mcreator.enchanted.procedures;

import net.mcreator.enchanted.init.EnchantedModItems;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

@EventBusSubscriber(modid = "enchanted")
public class EnchantedCreativeBooksProcedureProcedure {
    @SubscribeEvent
    public static void onCreativeTab(BuildCreativeModeTabContentsEvent event) {
        // The event fires for every tab, so any tab whose key identifier differs is ignored.
        if (!event.getTabKey().identifier().equals(Identifier.fromNamespaceAndPath("enchanted", "enchanted"))) return;

        // Taken out of both the tab itself and the search view.
        event.remove(new ItemStack(EnchantedModItems.HARVESTER_BOOK.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        event.remove(new ItemStack(EnchantedModItems.EXCAVATOR_BOOK.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);

        addBook(event, "enchanted:harvester");
        addBook(event, "enchanted:excavator");
        addBook(event, "enchanted:timber");
        addBook(event, "enchanted:miners_touch");
        addBook(event, "enchanted:smelters_touch");
    }

    private static void addBook(BuildCreativeModeTabContentsEvent event, String enchantmentId) {
        Identifier identifier = Identifier.parse(enchantmentId);
        ResourceKey<Enchantment> enchantmentKey = ResourceKey.create(Registries.ENCHANTMENT, identifier);

        HolderLookup.RegistryLookup<Enchantment> lookup;
        try {
            lookup = event.getParameters().holders().lookupOrThrow(Registries.ENCHANTMENT);
        } catch (Exception e) {
            return;
        }

        Holder.Reference<Enchantment> enchantment;
        try {
            // A missing enchantment leaves only that book out instead of failing the whole tab
            // build.
            enchantment = lookup.getOrThrow(enchantmentKey);
        } catch (Exception e) {
            return;
        }

        ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);

        // The enchantment goes into stored enchantments, as on a vanilla book, which is the
        // component the anvil handler reads from the right-hand slot.
        ItemEnchantments.Mutable stored = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        stored.set(enchantment, 1);

        book.set(DataComponents.STORED_ENCHANTMENTS, stored.toImmutable());

        event.accept(book);
    }
}
