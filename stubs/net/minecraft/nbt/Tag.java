// Stand-in for Minecraft's NBT: any tag, kept by Java serialization.
package net.minecraft.nbt;

import java.io.Serializable;

public interface Tag extends Serializable {
}
