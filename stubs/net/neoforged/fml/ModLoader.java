// Stand-in of NeoForge's mod loader (not FML's code). A mod is the classpath folder that holds
// META-INF/neoforge.mods.toml: the loader constructs its @Mod class with a new mod bus, registers its
// @EventBusSubscriber classes, reads its data/<namespace>/enchantment/*.json beside the game's own
// enchantments, then fires registration on the mod bus. It loads once, as the game does.
package net.neoforged.fml;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModLoader {
	private static final Pattern ENCHANTMENT_FILE = Pattern.compile("data/([^/]+)/enchantment/(.+)\\.json");
	private static IEventBus modBus;

	public static synchronized void loadMods() {
		if (modBus != null)
			return;
		modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
		TagKey<Item> mining = TagKey.create("enchantable/mining");
		// Unbreaking covers only the mining tag here, where the game's covers any item with
		// durability, armor included.
		registerEnchantment(Identifier.parse("fortune"), new Enchantment(3, mining, Set.of()));
		registerEnchantment(Identifier.parse("unbreaking"), new Enchantment(3, mining, Set.of()));
		registerEnchantment(Identifier.parse("silk_touch"), new Enchantment(1, mining, Set.of(Identifier.parse("fortune"))));
		try {
			Enumeration<URL> manifests = ModLoader.class.getClassLoader().getResources("META-INF/neoforge.mods.toml");
			while (manifests.hasMoreElements()) {
				Path root = Path.of(manifests.nextElement().toURI()).getParent().getParent();
				try (Stream<Path> files = Files.walk(root)) {
					for (Path file : files.toList())
						load(root.relativize(file).toString().replace('\\', '/'), file);
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Loading mods failed", e);
		}
		// Only items and creative mode tabs get a RegisterEvent here, where NeoForge fires one for
		// every registry.
		modBus.post(new RegisterEvent(BuiltInRegistries.ITEM));
		modBus.post(new RegisterEvent(BuiltInRegistries.CREATIVE_MODE_TAB));
	}

	public static <T extends Event & IModBusEvent> T postEvent(T event) {
		return modBus.post(event);
	}

	private static void load(String path, Path file) throws ReflectiveOperationException, IOException {
		Matcher enchantment = ENCHANTMENT_FILE.matcher(path);
		if (enchantment.matches()) {
			// Supported items are read as an item tag, the exclusive set as one id or a list of ids.
			JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
			Set<Identifier> exclusiveSet = new HashSet<>();
			JsonElement exclusive = json.get("exclusive_set");
			if (exclusive != null)
				for (JsonElement id : exclusive.isJsonArray() ? exclusive.getAsJsonArray() : List.of(exclusive))
					exclusiveSet.add(Identifier.parse(id.getAsString()));
			// Other fields are not read, where the game also takes weight, costs, slots and
			// effects; supported_items loses its first character.
			registerEnchantment(Identifier.fromNamespaceAndPath(enchantment.group(1), enchantment.group(2)),
					new Enchantment(json.get("max_level").getAsInt(), TagKey.create(json.get("supported_items").getAsString().substring(1)), exclusiveSet));
		}
		if (!path.endsWith(".class"))
			return;
		Class<?> type = Class.forName(path.substring(0, path.length() - 6).replace('/', '.'), false, ModLoader.class.getClassLoader());
		if (type.isAnnotationPresent(EventBusSubscriber.class))
			for (Method method : type.getMethods())
				if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()))
					subscribe(method);
		// Only a constructor taking just the mod bus is found here; NeoForge also accepts the mod
		// container and the dist as parameters.
		if (type.isAnnotationPresent(Mod.class))
			type.getConstructor(IEventBus.class).newInstance(modBus);
	}

	@SuppressWarnings("unchecked")
	private static void subscribe(Method method) {
		Class<Event> eventType = (Class<Event>) method.getParameterTypes()[0];
		SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
		IEventBus bus = IModBusEvent.class.isAssignableFrom(eventType) ? modBus : NeoForge.EVENT_BUS;
		bus.addListener(annotation.priority(), annotation.receiveCanceled(), eventType, event -> {
			try {
				method.invoke(null, event);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e.getCause());
			}
		});
	}

	private static void registerEnchantment(Identifier id, Enchantment enchantment) {
		BuiltInRegistries.ENCHANTMENT.register(ResourceKey.create(Registries.ENCHANTMENT, id), enchantment);
	}
}
