/*
 * Registers the /cl command with five argument-free subcommands. Each handler takes the executing
 * player from the source, fetches the ChunkLoaderManager through the player's level, changes or
 * reads that player's claims, and reports back in chat. Claiming and unclaiming also re-issue or
 * drop tickets so loaded chunks follow the claims. Exceptions are caught and printed, and handlers
 * return 1 except for the dimension refusals.
 */
package com.quanedex.chunkloading;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;

public class ModCommands {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("cl")
                .then(Commands.m_82127_("claim")
                        .executes(ModCommands::claimChunk))
                .then(Commands.m_82127_("unclaim")
                        .executes(ModCommands::unclaimChunk))
                .then(Commands.m_82127_("unclaimall")
                        .executes(ModCommands::unclaimAllChunks))
                .then(Commands.m_82127_("list")
                        .executes(ModCommands::listChunks))
                .then(Commands.m_82127_("help")
                        .executes(ModCommands::helpCommand)));
    }

    /**
     * Sends a gold header, then one line per subcommand; always returns 1.
     */
    private static int helpCommand(CommandContext<CommandSourceStack> context) {
        // Header for the help message
        context.getSource().m_288197_(() -> Component.m_237113_("Available commands:")
                .m_130940_(ChatFormatting.GOLD), false);
    
        sendHelpLine(context, "/cl claim", "Claims the chunk you are currently standing in and enables chunkloading for it.");
        sendHelpLine(context, "/cl unclaim", "Unclaims the chunk you are currently standing in and disables its chunkloading.");
        sendHelpLine(context, "/cl unclaimall", "Unclaims all chunkloaders owned by the player at once.");
        sendHelpLine(context, "/cl list", "Displays a list of all chunks claimed by the player, including their chunk coordinates.");
    
        return 1;
    }

    /**
     * Each help line is its own message: the command in yellow, the description in white after a
     * dash.
     */
    private static void sendHelpLine(CommandContext<CommandSourceStack> context, String command, String description) {
        context.getSource().m_288197_(() -> Component.m_237113_(command)
                .m_130940_(ChatFormatting.YELLOW)
                .m_7220_(Component.m_237113_(" – " + description)
                        .m_130940_(ChatFormatting.WHITE)), false);
    }

    /**
     * Dimension flags are tested first; a dimension matching none of the three keys passes every
     * check and can always be claimed.
     */
    private static int claimChunk(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer player = context.getSource().m_81375_();
            ResourceKey<Level> dim = player.m_9236_().m_46472_();
            if (dim == Level.f_46428_ && !Config.ALLOW_OVERWORLD.get()) {
                context.getSource().m_81352_(
                        Component.m_237113_("Chunk claiming is disabled in the Overworld."));
                return 0;
            }
            if (dim == Level.f_46429_ && !Config.ALLOW_NETHER.get()) {
                context.getSource().m_81352_(
                        Component.m_237113_("Chunk claiming is disabled in the Nether."));
                return 0;
            }
            if (dim == Level.f_46430_ && !Config.ALLOW_END.get()) {
                context.getSource().m_81352_(
                        Component.m_237113_("Chunk claiming is disabled in the End."));
                return 0;
            }
            // Claims go to the player's own UUID, so each limit is per player.
            ChunkLoaderManager manager = ChunkLoaderManager.get(player.m_284548_());
    
            ChunkPos chunkPos = player.m_146902_();
            GlobalChunkPos pos = new GlobalChunkPos(dim, chunkPos);
    
            // Only the limit makes addChunk fail, so a re-claim at the limit also lands in the
            // limit message.
            if (manager.addChunk(player.m_20148_(), pos)) {  // Returns FALSE if limit is reached
                // Re-issues tickets for all of the player's chunks, including ones claimed
                // earlier.
                manager.loadPlayerChunks(player);
                context.getSource().m_288197_(() -> Component.m_237113_("Chunk claimed for loading!")
                        .m_130940_(ChatFormatting.GREEN), true);
            } else {
                context.getSource().m_81352_(Component.m_237113_("You have reached your chunk claim limit (" + Config.MAX_CHUNKS_PER_PLAYER.get() + ")!"));
            }
        } catch (Exception e) {
            // The failure is only printed; the player sees no message and the command still
            // returns 1.
            e.printStackTrace();
        }
    
        return 1;
    }

    /**
     * Steps run as unload, remove, load: releasing first covers the chunk being removed, and
     * reloading restores tickets for the chunks the player still holds.
     */
    private static int unclaimChunk(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer player = context.getSource().m_81375_();
            ChunkLoaderManager manager = ChunkLoaderManager.get(player.m_284548_());
    
            ChunkPos chunkPos = player.m_146902_();
            ResourceKey<Level> dim = player.m_9236_().m_46472_();
            GlobalChunkPos pos = new GlobalChunkPos(dim, chunkPos);
    
            // Drop the tickets while the chunk is still listed, so its own ticket goes too
            manager.unloadPlayerChunks(player);
            boolean removed = manager.removeChunk(player.m_20148_(), pos);
            // Chunks shared with other players were never released, so only this player's unshared
            // remaining chunks regain tickets here.
            manager.loadPlayerChunks(player);
            if (removed) {
                context.getSource().m_288197_(() -> Component.m_237113_("Chunk unclaimed!")
                        .m_130940_(ChatFormatting.YELLOW), true);
            } else {
                context.getSource().m_81352_(Component.m_237113_("This chunk is not claimed by you."));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    
        return 1;
    }

    /**
     * Tickets are released before the set is cleared; in the other order unloadPlayerChunks would
     * find an empty set and release nothing.
     */
    private static int unclaimAllChunks(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer player = context.getSource().m_81375_();
            ChunkLoaderManager manager = ChunkLoaderManager.get(player.m_284548_());
    
            manager.unloadPlayerChunks(player);
            manager.removeAllChunks(player.m_20148_());
    
            // Sent even when the player had no claims.
            context.getSource().m_288197_(() -> Component.m_237113_("All chunks unclaimed!")
                    .m_130940_(ChatFormatting.YELLOW), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    
        return 1;
    }

    /**
     * Read-only; the list follows HashSet iteration order, which is not the claim order.
     */
    private static int listChunks(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer player = context.getSource().m_81375_();
            ChunkLoaderManager manager = ChunkLoaderManager.get(player.m_284548_());
    
            Set<GlobalChunkPos> chunks = manager.getPlayerChunks(player.m_20148_());
    
            if (chunks.isEmpty()) {
                context.getSource().m_288197_(() -> Component.m_237113_("You have no claimed chunks.")
                        .m_130940_(ChatFormatting.GRAY), false);
                return 1;
            }
    
            context.getSource().m_288197_(() -> Component.m_237113_("Your claimed chunks:")
                    .m_130940_(ChatFormatting.GOLD), false);
    
            for (GlobalChunkPos pos : chunks) {
                // Each entry uses GlobalChunkPos.toString, giving the dimension id and chunk
                // coordinates.
                context.getSource().m_288197_(() -> Component.m_237113_("- " + pos.toString())
                        .m_130940_(ChatFormatting.WHITE), false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    
        return 1;
    }

}
