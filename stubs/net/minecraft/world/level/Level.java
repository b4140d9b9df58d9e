// Stand-in for Minecraft's level: one dimension.
package net.minecraft.world.level;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Level {
    public static final ResourceKey<Level> f_46428_ = key("overworld");
    public static final ResourceKey<Level> f_46429_ = key("the_nether");
    public static final ResourceKey<Level> f_46430_ = key("the_end");
    private final ResourceKey<Level> dimension;

    public Level(ResourceKey<Level> dimension) {
        this.dimension = dimension;
    }

    public static ResourceKey<Level> key(String id) {
        return ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(id));
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }
}
