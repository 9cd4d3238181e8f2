// Stand-in of FML's @EventBusSubscriber (not FML's code): the loader registers the class's static
// @SubscribeEvent methods, mod-bus events on the mod bus and the rest on NeoForge.EVENT_BUS.
package net.neoforged.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EventBusSubscriber {
	String modid() default "";
}
