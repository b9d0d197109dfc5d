// Stand-in for Minecraft 1.20.1's Component, used to build and run the mod here: a literal text with a colour.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

import org.jetbrains.annotations.Nullable;

public class Component {
    private final String text;
    private ChatFormatting style;

    private Component(String text) {
        this.text = text;
    }

    public static Component m_237113_(String text) {
        return new Component(text);
    }

    public Component m_130940_(ChatFormatting style) {
        this.style = style;
        return this;
    }

    public String getString() {
        return text;
    }

    /** Host side: the colour given, or null. */
    public @Nullable ChatFormatting getStyle() {
        return style;
    }
}
