// Stand-in for Forge's client setup event, posted on the mod bus on a client.
package net.minecraftforge.fml.event.lifecycle;

public record FMLClientSetupEvent() {
}
