/*
 * Registers five book items under the enchanted namespace through a NeoForge deferred register and
 * keeps a handle to each, so other code can fetch the item once registration has run. Each
 * constant goes through the shared helper, which gives the item's constructor a fresh default
 * Item.Properties to adjust.
 */
package net.mcreator.enchanted.init;

import java.util.function.Function;

import net.mcreator.enchanted.item.ExcavatorBookItem;
import net.mcreator.enchanted.item.HarvesterBookItem;
import net.mcreator.enchanted.item.MinersTouchBookItem;
import net.mcreator.enchanted.item.SmeltersTouchBook2Item;
import net.mcreator.enchanted.item.TimberBookItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class EnchantedModItems {
	/**
	 * Declared before the constants below because static fields initialise in source order, and
	 * every register call adds an entry to this register.
	 */
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("enchanted");
	public static final DeferredItem<Item> HARVESTER_BOOK = register("harvester_book", HarvesterBookItem::new);
	public static final DeferredItem<Item> MINERS_TOUCH_BOOK = register("miners_touch_book", MinersTouchBookItem::new);
	public static final DeferredItem<Item> SMELTERS_TOUCH_BOOK_2 = register("smelters_touch_book_2", SmeltersTouchBook2Item::new);
	public static final DeferredItem<Item> TIMBER_BOOK = register("timber_book", TimberBookItem::new);
	public static final DeferredItem<Item> EXCAVATOR_BOOK = register("excavator_book", ExcavatorBookItem::new);

	/**
	 * The constructor reference receives the properties built by Item.Properties::new and returns
	 * the item instance.
	 */
	private static <I extends Item> DeferredItem<I> register(String name, Function<Item.Properties, ? extends I> supplier) {
		return REGISTRY.registerItem(name, supplier, Item.Properties::new);
	}
}
