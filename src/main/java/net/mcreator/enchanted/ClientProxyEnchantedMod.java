/*
 * Client-side proxy that handles Forge's mod lifecycle events; only pre-initialization does work,
 * and the other three hooks are deliberately empty.
 */
package net.mcreator.enchanted;

import net.minecraftforge.client.model.obj.OBJLoader;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

public class ClientProxyEnchantedMod implements IProxyEnchantedMod {

	@Override
	public void init(FMLInitializationEvent event) {
	}

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// Registers "enchanted" with Forge's OBJ loader; this must happen in pre-init, before
		// models load, or .obj models in that resource domain won't load.
		OBJLoader.INSTANCE.addDomain("enchanted");
	}

	@Override
	public void postInit(FMLPostInitializationEvent event) {
	}

	@Override
	public void serverLoad(FMLServerStartingEvent event) {
	}

}
