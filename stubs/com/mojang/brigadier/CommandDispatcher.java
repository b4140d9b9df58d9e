// Stand-in for Mojang's command dispatcher: walks a line's literal words.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String line, S source) throws CommandSyntaxException {
        LiteralArgumentBuilder<S> node = root;
        // Only literal words are matched, unlike Brigadier, which also parses arguments and checks
        // requirements.
        for (String word : line.trim().split("\\s+")) {
            node = node.children.get(word);
            if (node == null) {
                throw new CommandSyntaxException("Unknown command: " + line);
            }
        }
        if (node.command == null) {
            throw new CommandSyntaxException("Incomplete command: " + line);
        }
        return node.command.applyAsInt(new CommandContext<>(source));
    }
}
