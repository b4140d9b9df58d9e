/*
 * Declares the Forge config values read by the claim command; each get() is evaluated when a
 * command runs. SPEC is built last, after every define, since static fields initialise top to
 * bottom.
 */
package com.quanedex.chunkloading;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {

    // Forge's configuration builder
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    // Define Forge configuration values
    public static final ForgeConfigSpec.IntValue MAX_CHUNKS_PER_PLAYER = BUILDER
            .comment("Maximum number of chunks a single player can claim for loading.")
            .defineInRange("maxChunksPerPlayer", 1, 1, Integer.MAX_VALUE);

    /**
     * These flags are checked only in claimChunk; chunks claimed earlier keep loading after a flag
     * is turned off, and other dimensions are never restricted.
     */
    public static final ForgeConfigSpec.BooleanValue ALLOW_OVERWORLD = BUILDER
            .comment("Allow chunk claiming in the Overworld.")
            .define("allowOverworld", true);

    public static final ForgeConfigSpec.BooleanValue ALLOW_NETHER = BUILDER
            .comment("Allow chunk claiming in the Nether.")
            .define("allowNether", true);

    public static final ForgeConfigSpec.BooleanValue ALLOW_END = BUILDER
            .comment("Allow chunk claiming in the End.")
            .define("allowEnd", true);

    // Build the specification
    public static final ForgeConfigSpec SPEC = BUILDER.build();
}
