// Stand-in for Minecraft's chat text; styles are not kept.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Component(StringBuilder text) {
    public static Component m_237113_(String text) {
        return new Component(new StringBuilder(text));
    }

    public Component m_130940_(ChatFormatting style) {
        return this;
    }

    public Component m_7220_(Component sibling) {
        text.append(sibling.text);
        return this;
    }

    public String getString() {
        return text.toString();
    }
}
