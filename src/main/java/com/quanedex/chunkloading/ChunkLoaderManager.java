/*
 * Keeps, per player UUID, the set of claimed chunk positions, saves and restores it as tag data,
 * and turns claims into chunk tickets. Commands change the map through addChunk, removeChunk or
 * removeAllChunks, then call loadPlayerChunks or unloadPlayerChunks, which act on every position
 * the player holds. Tickets must be dropped while a position is still in the map, since unloading
 * reads the same sets.
 */
package com.quanedex.chunkloading;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.TicketType;
import net.minecraft.world.level.saveddata.SavedData;

public class ChunkLoaderManager extends SavedData {
    private static final String DATA_NAME = "chunkloadingmod_manager";
    /**
     * A position can sit under several players, and a key can map to an empty set after
     * removeAllChunks; both are saved as they are.
     */
    private final Map<UUID, Set<GlobalChunkPos>> playerChunks = new HashMap<>();

    public static ChunkLoaderManager get(ServerLevel level) {
        return level.m_7654_().m_129783_()
                .m_8895_()
                .m_164861_(ChunkLoaderManager::load, ChunkLoaderManager::new, DATA_NAME);
    }

    /**
     * Rebuilds the map written by m_7176_; a repeated PlayerId keeps only its last entry, and
     * repeated chunks in one list collapse into one set element.
     */
    public static ChunkLoaderManager load(CompoundTag tag) {
        ChunkLoaderManager manager = new ChunkLoaderManager();
        ListTag playersList = tag.m_128437_("Players", 10);

        for (Tag t : playersList) {
            CompoundTag playerTag = (CompoundTag) t;
            UUID playerId = playerTag.m_128342_("PlayerId");
            ListTag chunksList = playerTag.m_128437_("Chunks", 10);

            Set<GlobalChunkPos> chunks = new HashSet<>();
            for (Tag ct : chunksList) {
                chunks.add(GlobalChunkPos.fromTag((CompoundTag) ct));
            }
            manager.playerChunks.put(playerId, chunks);
        }
        return manager;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag playersList = new ListTag();

        for (Map.Entry<UUID, Set<GlobalChunkPos>> entry : playerChunks.entrySet()) {
            CompoundTag playerTag = new CompoundTag();
            playerTag.m_128362_("PlayerId", entry.getKey());

            ListTag chunksList = new ListTag();
            for (GlobalChunkPos pos : entry.getValue()) {
                chunksList.add(pos.toTag());
            }
            playerTag.m_128365_("Chunks", chunksList);
            playersList.add(playerTag);
        }

        tag.m_128365_("Players", playersList);
        return tag;
    }

    // Add a claimed chunk for a player, unless the configured limit is reached
    public boolean addChunk(UUID playerId, GlobalChunkPos pos) {
        Set<GlobalChunkPos> chunks = playerChunks.computeIfAbsent(playerId, k -> new HashSet<>());
        // The check runs before the add, so with a limit of 1 and one chunk held, even re-claiming
        // that same chunk returns false.
        if (chunks.size() >= Config.MAX_CHUNKS_PER_PLAYER.get()) {
            return false; //chunk claim limit
        }
        chunks.add(pos);
        m_77762_();
        return true;
    }

    // Remove a chunk the player claimed
    public boolean removeChunk(UUID playerId, GlobalChunkPos pos) {
        if (playerChunks.containsKey(playerId)) {
            boolean removed = playerChunks.get(playerId).remove(pos);
            if (removed) m_77762_();
            return removed;
        }
        return false;
    }

    public void removeAllChunks(UUID playerId) {
        if (playerChunks.containsKey(playerId)) {
            playerChunks.get(playerId).clear();
            m_77762_();
        }
    }

    /**
     * Returns the stored set itself for a known player, and an immutable empty set otherwise.
     */
    public Set<GlobalChunkPos> getPlayerChunks(UUID playerId) {
        return playerChunks.getOrDefault(playerId, Collections.emptySet());
    }

    //Chunkloading Ticket
    public void loadPlayerChunks(ServerPlayer player) {
        // Every claimed chunk gets a ticket on each call, not just a new one; a dimension
        // m_129880_ cannot resolve is skipped.
        Set<GlobalChunkPos> chunks = getPlayerChunks(player.m_20148_());
        for (GlobalChunkPos pos : chunks) {
            ServerLevel level = player.m_20194_().m_129880_(pos.dimension());
            if (level != null) {
                // Ticket type, distance 2 and key match the m_8438_ call in unloadPlayerChunks, so
                // the two calls pair up.
                level.m_7726_().m_8387_(TicketType.f_9445_, pos.chunkPos(), 2, pos.chunkPos());
            }
        }
    }

    public void unloadPlayerChunks(ServerPlayer player) {
        Set<GlobalChunkPos> chunks = getPlayerChunks(player.m_20148_());
        for (GlobalChunkPos pos : chunks) {
            ServerLevel level = player.m_20194_().m_129880_(pos.dimension());
            // The count is how many players' sets hold pos; with two claimers it is 2, so the
            // ticket stays for the other.
            if (level != null && playerChunks.values().stream().filter(c -> c.contains(pos)).count() == 1) {
                // Releases every claimed chunk of this player that no other player claims, including
                // ones in other dimensions; a dimension no longer present on the server is skipped.
                level.m_7726_().m_8438_(TicketType.f_9445_, pos.chunkPos(), 2, pos.chunkPos());
            }
        }
    }
}
