/*
 * Logs two info lines when client setup runs on the mod event bus, the second built from the
 * Minecraft client instance.
 */
package com.quanedex.chunkloading;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Registered only for the client dist, so this Minecraft reference is not reached on a dedicated
 * server.
 */
@Mod.EventBusSubscriber(modid = "chunkloadingmod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ChunkloadingModClient {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Log client setup message
        ChunkloadingMod.LOGGER.info("HELLO FROM CLIENT SETUP");
        ChunkloadingMod.LOGGER.info("MINECRAFT NAME >> {}", Minecraft.m_91087_().m_91094_().m_92546_());
    }
}
