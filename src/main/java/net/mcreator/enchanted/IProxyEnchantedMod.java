/*
 * Lifecycle contract for side-specific proxies, with one hook per Forge loading event, so shared
 * code can call them without knowing the side.
 */
package net.mcreator.enchanted;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

public interface IProxyEnchantedMod {

	public void preInit(FMLPreInitializationEvent event);

	public void init(FMLInitializationEvent event);

	public void postInit(FMLPostInitializationEvent event);

	/**
	 * Called with the server-starting event, which comes after the three loading stages.
	 */
	public void serverLoad(FMLServerStartingEvent event);

}
