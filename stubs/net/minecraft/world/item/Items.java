// Stand-in of Minecraft's Items (not the game's code): the items that the mod names, those that the
// stand-in's blocks drop, the iron tools and a wooden pickaxe, with the game's item tags that
// enchantments ask for.
package net.minecraft.world.item;

import java.util.function.Function;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class Items {
	private static final TagKey<Item> MINING = TagKey.create("enchantable/mining");

	/**
	 * The game's enchanted book also starts with an empty stored-enchantments component, which
	 * this one lacks.
	 */
	public static final Item ENCHANTED_BOOK = register("enchanted_book", Item::new, new Item.Properties().stacksTo(1));
	public static final Item WHEAT_SEEDS = register("wheat_seeds");
	public static final Item WHEAT = register("wheat");
	public static final Item BEETROOT_SEEDS = register("beetroot_seeds");
	public static final Item BEETROOT = register("beetroot");
	public static final Item CARROT = register("carrot");
	public static final Item POTATO = register("potato");
	public static final Item NETHER_WART = register("nether_wart");
	public static final Item RAW_IRON = register("raw_iron");
	public static final Item RAW_GOLD = register("raw_gold");
	public static final Item RAW_COPPER = register("raw_copper");
	public static final Item IRON_INGOT = register("iron_ingot");
	public static final Item GOLD_INGOT = register("gold_ingot");
	public static final Item COPPER_INGOT = register("copper_ingot");
	public static final Item GOLD_NUGGET = register("gold_nugget");
	public static final Item ANCIENT_DEBRIS = register("ancient_debris");
	public static final Item NETHERITE_SCRAP = register("netherite_scrap");
	public static final Item COAL = register("coal");
	public static final Item REDSTONE = register("redstone");
	public static final Item COBBLESTONE = register("cobblestone");
	public static final Item DIRT = register("dirt");
	public static final Item OAK_LOG = register("oak_log");
	public static final Item STRIPPED_OAK_LOG = register("stripped_oak_log");
	public static final Item WOODEN_PICKAXE = register("wooden_pickaxe", Item::new, new Item.Properties().durability(59).pickaxe(1), TagKey.create("pickaxes"), MINING);
	public static final Item IRON_PICKAXE = register("iron_pickaxe", Item::new, new Item.Properties().durability(250).pickaxe(3), TagKey.create("pickaxes"), MINING);
	public static final Item IRON_SHOVEL = register("iron_shovel", Item::new, new Item.Properties().durability(250), TagKey.create("shovels"), MINING);
	public static final Item IRON_AXE = register("iron_axe", AxeItem::new, new Item.Properties().durability(250), TagKey.create("axes"), MINING);
	public static final Item IRON_HOE = register("iron_hoe", HoeItem::new, new Item.Properties().durability(250), TagKey.create("hoes"), MINING);

	private static Item register(String name) {
		return register(name, Item::new, new Item.Properties());
	}

	@SafeVarargs
	private static Item register(String name, Function<Item.Properties, Item> factory, Item.Properties properties, TagKey<Item>... tags) {
		Item item = factory.apply(properties.setId(ResourceKey.create(Registries.ITEM, Identifier.parse(name))));
		// Tags are bound in code when each item is made, whereas the game fills item tags from tag
		// data files when data loads.
		item.builtInRegistryHolder().bindTags(tags);
		return item;
	}
}
