/*
 * Identifies a chunk across dimensions; record equality over both components lets it serve as a
 * HashSet element in the manager. fromTag reads back exactly the Dimension, X and Z keys toTag
 * writes.
 */
package com.quanedex.chunkloading;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;

public record GlobalChunkPos(ResourceKey<Level> dimension, ChunkPos chunkPos) {

    public static GlobalChunkPos fromTag(CompoundTag tag) {
        ResourceKey<Level> dim = ResourceKey.m_135785_(Registries.f_256858_,
                new ResourceLocation(tag.m_128461_("Dimension")));
        int x = tag.m_128451_("X");
        int z = tag.m_128451_("Z");
        return new GlobalChunkPos(dim, new ChunkPos(x, z));
    }

    public CompoundTag toTag() {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("Dimension", dimension.m_135782_().toString());
        tag.m_128405_("X", chunkPos.f_45578_);
        tag.m_128405_("Z", chunkPos.f_45579_);
        return tag;
    }

    @Override
    public String toString() {
        // Shown in the claim list; chunk x=3, z=-5 gives the dimension id followed by " [3, -5]".
        return dimension.m_135782_().toString() + " [" + chunkPos.f_45578_ + ", " + chunkPos.f_45579_ + "]";
    }
}
