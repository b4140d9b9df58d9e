// Stand-in for Minecraft's NBT compound: named values.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.UUID;

/**
 * Values stay raw Java objects, not NBT tag types as in Minecraft.
 */
public class CompoundTag extends HashMap<String, Object> implements Tag {
    public void m_128365_(String key, Tag value) {
        put(key, value);
    }

    public void m_128359_(String key, String value) {
        put(key, value);
    }

    public void m_128405_(String key, int value) {
        put(key, value);
    }

    public void m_128362_(String key, UUID value) {
        put(key, value);
    }

    public String m_128461_(String key) {
        return (String) getOrDefault(key, "");
    }

    public int m_128451_(String key) {
        return (Integer) getOrDefault(key, 0);
    }

    public UUID m_128342_(String key) {
        return (UUID) get(key);
    }

    public ListTag m_128437_(String key, int elementType) {
        return get(key) instanceof ListTag list ? list : new ListTag();
    }
}
