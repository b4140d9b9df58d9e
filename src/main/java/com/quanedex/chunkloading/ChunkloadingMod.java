/*
 * Entry class of the mod: the constructor registers the common config spec and subscribes this
 * instance to the game event bus. Command registration hands the server's dispatcher to
 * ModCommands, and each login asks the ChunkLoaderManager of the player's current level to load
 * that player's chunks.
 */
package com.quanedex.chunkloading;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod("chunkloadingmod")
public class ChunkloadingMod {
    public static final Logger LOGGER = LoggerFactory.getLogger(ChunkloadingMod.class);

    public ChunkloadingMod() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        // Registering the instance, not the class, is what lets the non-static handlers below
        // receive events.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        ModCommands.register(event.getDispatcher());
    }

    // Tickets are not saved with the world, so the owner's claimed chunks are loaded again at login
    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            ChunkLoaderManager.get(player.m_284548_()).loadPlayerChunks(player);
        }
    }
}
