/*
 * JUnit tests that run the mod through the stub server. Each test writes a config into a temporary
 * folder, starts a server on it with a logged-in player, sends /cl lines as that player, and
 * checks the chat replies and the chunk tickets of each level. The mod is loaded once, on the
 * client side, so client setup also runs.
 */
package com.quanedex.chunkloading;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoadingContext;

class ChunkloadingModTest {
    private static final ByteArrayOutputStream SETUP_LOG = new ByteArrayOutputStream();
    @TempDir
    Path folder;
    private MinecraftServer server;
    private ServerPlayer player;

    @BeforeAll
    static void loadMod() throws Exception {
        PrintStream err = System.err;
        // Restored right after loading, so later output is not captured.
        System.setErr(new PrintStream(SETUP_LOG, true));
        // Set before loading, because loading on the client side posts the setup event, and the
        // last test checks that event's output for this name.
        Minecraft.instance = new Minecraft(new User("Alex"));
        ModLoadingContext.load(Dist.CLIENT, ChunkloadingMod.class, ChunkloadingModClient.class);
        System.setErr(err);
    }

    private void start(String config) throws Exception {
        // The file name is the mod id plus -common.toml, the name the mod's spec was registered
        // under. A second call in one test reuses the folder, so anything a stopped server saved
        // is read again.
        Files.createDirectories(folder.resolve("config"));
        Files.writeString(folder.resolve("config/chunkloadingmod-common.toml"), config);
        server = new MinecraftServer(folder);
        player = server.login("Steve");
    }

    // What the player is told by /cl <line>, standing at block x, z
    private String cl(String line, int x, int z) throws Exception {
        // Chunk coordinates are block coordinates shifted right by 4, so x 100, z -120 gives chunk
        // [6, -8] (the shift rounds down).
        player.blockX = x;
        player.blockZ = z;
        player.chat.clear();
        server.dispatcher.execute("cl " + line, new CommandSourceStack(player));
        return String.join("\n", player.chat);
    }

    /**
     * Positions holding at least one ticket of any type or owner; the stub cache drops a position
     * once its last ticket is removed.
     */
    private Set<ChunkPos> tickets(String dimension) {
        return server.m_129880_(Level.key(dimension)).m_7726_().tickets.keySet();
    }

    @Test
    void claimLoadsThePlayersChunk() throws Exception {
        start("");
        assertEquals("Chunk claimed for loading!", cl("claim", 100, -120));
        assertEquals(Set.of(new ChunkPos(6, -8)), tickets("overworld"));
    }

    @Test
    void unclaimDropsOnlyTheClaimWhereThePlayerStands() throws Exception {
        start("");
        cl("claim", 0, 0);
        assertEquals("This chunk is not claimed by you.", cl("unclaim", 16, 0));
        assertEquals(Set.of(new ChunkPos(0, 0)), tickets("overworld"));
        ServerPlayer steve = player;
        player = server.login("Alex");
        cl("claim", 0, 0);
        assertEquals("Chunk unclaimed!", cl("unclaim", 0, 0));
        // The second player's claim is gone, but the first player's claim still keeps [0, 0]
        // ticketed.
        assertEquals(Set.of(new ChunkPos(0, 0)), tickets("overworld"));
        player = steve;
        cl("unclaim", 0, 0);
        assertEquals(Set.of(), tickets("overworld"));
    }

    @Test
    void sameChunkInTwoDimensionsIsTwoClaimsAndUnclaimAllDropsBoth() throws Exception {
        start("maxChunksPerPlayer = 2");
        cl("claim", 0, 0);
        player.level = server.m_129880_(Level.f_46429_);
        assertEquals("Chunk claimed for loading!", cl("claim", 0, 0));
        assertEquals(Set.of(new ChunkPos(0, 0)), tickets("the_nether"));
        assertEquals("All chunks unclaimed!", cl("unclaimall", 0, 0));
        assertEquals(Set.of(), tickets("overworld"));
        assertEquals(Set.of(), tickets("the_nether"));
        assertEquals("You have no claimed chunks.", cl("list", 0, 0));
    }

    @Test
    void listShowsTheClaims() throws Exception {
        start("");
        cl("claim", 48, -112);
        // 48 >> 4 = 3 and -112 >> 4 = -7, and the dimension is printed as its namespaced id.
        assertEquals("Your claimed chunks:\n- minecraft:overworld [3, -7]", cl("list", 0, 0));
    }

    @Test
    void helpListsTheCommands() throws Exception {
        start("");
        String help = cl("help", 0, 0);
        assertTrue(help.startsWith("Available commands:\n/cl claim – "));
        assertEquals(5, help.lines().count());
    }

    @Test
    void configSetsTheLimitAndTheDimensionToggles() throws Exception {
        start("");
        cl("claim", 0, 0);
        assertEquals("You have reached your chunk claim limit (1)!", cl("claim", 16, 0));

        // The first server was never stopped, so none of its claims were saved and the player
        // starts again with none.
        start("maxChunksPerPlayer = 2\nallowNether = false");
        cl("claim", 0, 0);
        assertEquals("Chunk claimed for loading!", cl("claim", 16, 0));
        assertEquals("You have reached your chunk claim limit (2)!", cl("claim", 32, 0));
        player.level = server.m_129880_(Level.f_46429_);
        assertEquals("Chunk claiming is disabled in the Nether.", cl("claim", 0, 0));
    }

    @Test
    void claimsAreLoadedAgainAfterARestartAndLogin() throws Exception {
        start("");
        cl("claim", 100, -120);
        // stop writes each level's dirty saved data under the folder. The next start reads that
        // data back, and its login runs the handler that reloads the claims.
        server.stop();
        start("");
        assertEquals(Set.of(new ChunkPos(6, -8)), tickets("overworld"));
    }

    @Test
    void clientSetupLogsTheUserName() {
        assertTrue(SETUP_LOG.toString().contains("HELLO FROM CLIENT SETUP"));
        assertTrue(SETUP_LOG.toString().contains("MINECRAFT NAME >> Alex"));
    }
}
