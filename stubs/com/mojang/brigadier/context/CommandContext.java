// Stand-in for Mojang's command library: what a running command is given.
package com.mojang.brigadier.context;

public record CommandContext<S>(S getSource) {
}
