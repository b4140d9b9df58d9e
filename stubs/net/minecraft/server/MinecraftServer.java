// Stand-in for Minecraft's server, and its start: a console. Arguments: [--client] <user name>
package net.minecraft.server;

import java.io.IOException;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Scanner;

import com.mojang.brigadier.CommandDispatcher;
import com.quanedex.chunkloading.ChunkloadingMod;
import com.quanedex.chunkloading.ChunkloadingModClient;
import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoadingContext;

public class MinecraftServer {
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    public final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();

    // Reads the registered configs from folder/config and the levels' data from folder/world
    public MinecraftServer(Path folder) throws ReflectiveOperationException {
        // All registered configs are read when a server is built; Forge loads common configs
        // during mod loading instead.
        ModLoadingContext.CONFIGS.forEach((file, spec) -> spec.load(folder.resolve("config").resolve(file)));
        for (ResourceKey<Level> dimension : List.of(Level.f_46428_, Level.f_46429_, Level.f_46430_)) {
            levels.put(dimension, new ServerLevel(this, dimension, folder.resolve("world")));
        }
        // Posted once per server here; Forge posts it again whenever commands are rebuilt on a
        // data reload.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    public ServerLevel m_129783_() {
        return levels.get(Level.f_46428_);
    }

    public ServerLevel m_129880_(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    public ServerPlayer login(String name) throws ReflectiveOperationException {
        ServerPlayer player = new ServerPlayer(this, name);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /**
     * Only each level's saved data is written; Minecraft's shutdown also saves chunks and player
     * data.
     */
    public void stop() throws IOException {
        for (ServerLevel level : levels.values()) {
            level.m_8895_().save();
        }
    }

    public static void main(String[] args) throws Exception {
        boolean client = List.of(args).contains("--client");
        String name = args[args.length - 1];
        if (client) {
            Minecraft.instance = new Minecraft(new User(name));
        }
        ModLoadingContext.load(client ? Dist.CLIENT : Dist.DEDICATED_SERVER, ChunkloadingMod.class, ChunkloadingModClient.class);
        MinecraftServer server = new MinecraftServer(Path.of(""));
        ServerPlayer player = server.login(name);
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop"); ) {
            String[] words = line.split("\\s+");
            try {
                if (line.startsWith("/")) {
                    server.dispatcher.execute(line.substring(1), new CommandSourceStack(player));
                } else if (words[0].equals("tp")) {
                    player.blockX = Integer.parseInt(words[1]);
                    player.blockZ = Integer.parseInt(words[2]);
                    if (words.length > 3) {
                        player.level = Objects.requireNonNull(server.m_129880_(Level.key(words[3])), "Unknown dimension");
                    }
                } else if (words[0].equals("tickets")) {
                    server.levels.forEach((dimension, level) -> level.m_7726_().tickets.keySet()
                            .forEach(pos -> System.out.println(dimension.m_135782_() + " " + pos)));
                } else if (!line.isEmpty()) {
                    System.out.println("Unknown line: " + line);
                }
            } catch (Exception e) {
                System.out.println(e);
            }
        }
        server.stop();
    }
}
