// Stand-in of FML's IModBusEvent (not FML's code): marks events posted on a mod's own bus.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
