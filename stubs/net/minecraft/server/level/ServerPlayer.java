// Stand-in for Minecraft's server player.
package net.minecraft.server.level;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;

public class ServerPlayer {
    public final List<String> chat = new ArrayList<>();
    private final UUID uuid;
    private final MinecraftServer server;
    public ServerLevel level;
    public int blockX;
    public int blockZ;

    public ServerPlayer(MinecraftServer server, String name) {
        this.server = server;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.level = server.m_129783_();
    }

    public UUID m_20148_() {
        return uuid;
    }

    public MinecraftServer m_20194_() {
        return server;
    }

    public Level m_9236_() {
        return level;
    }

    public ServerLevel m_284548_() {
        return level;
    }

    public ChunkPos m_146902_() {
        return new ChunkPos(blockX >> 4, blockZ >> 4);
    }

    public void m_213846_(Component message) {
        chat.add(message.getString());
        System.out.println("[chat] " + message.getString());
    }
}
