// Stand-in for Minecraft's server level.
package net.minecraft.server.level;

import java.nio.file.Path;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource = new ServerChunkCache();
    private final DimensionDataStorage dataStorage;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, Path world) {
        super(dimension);
        this.server = server;
        // Each dimension uses world/<path>/data; Minecraft stores overworld data in world/data.
        this.dataStorage = new DimensionDataStorage(world.resolve(dimension.m_135782_().path()).resolve("data"));
    }

    public MinecraftServer m_7654_() {
        return server;
    }

    public ServerChunkCache m_7726_() {
        return chunkSource;
    }

    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }
}
