// Stand-in for Forge's mod loading.
package net.minecraftforge.fml;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    public static final EventBus MOD_BUS = new EventBus();
    public static final Map<String, ForgeConfigSpec> CONFIGS = new LinkedHashMap<>();
    private String modId;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        CONFIGS.put(modId + "-" + type.name().toLowerCase() + ".toml", spec);
    }

    /**
     * Mods come from the given classes, not from scanning jars as Forge does.
     */
    public static void load(Dist dist, Class<?>... classes) throws ReflectiveOperationException {
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null) {
                INSTANCE.modId = mod.value();
                type.getConstructor().newInstance();
            }
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && List.of(subscriber.value()).contains(dist)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // Only client setup is posted; Forge also fires common setup on both sides.
        if (dist == Dist.CLIENT) {
            MOD_BUS.post(new FMLClientSetupEvent());
        }
    }
}
