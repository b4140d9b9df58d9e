// Stand-in for Minecraft's chunk source: a level's ticket store.
package net.minecraft.server.level;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.level.ChunkPos;

public class ServerChunkCache {
    // Each ticket is its type, distance and key
    public final Map<ChunkPos, Set<List<Object>>> tickets = new LinkedHashMap<>();

    public <T> void m_8387_(TicketType<T> type, ChunkPos pos, int distance, T key) {
        tickets.computeIfAbsent(pos, p -> new HashSet<>()).add(List.of(type, distance, key));
    }

    public <T> void m_8438_(TicketType<T> type, ChunkPos pos, int distance, T key) {
        Set<List<Object>> held = tickets.get(pos);
        if (held != null && held.remove(List.of(type, distance, key)) && held.isEmpty()) {
            tickets.remove(pos);
        }
    }
}
