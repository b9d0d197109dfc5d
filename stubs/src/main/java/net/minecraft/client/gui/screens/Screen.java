// Stand-in for Minecraft 1.20.1's Screen, used to build and run the mod here: only whether SHIFT is held.
package net.minecraft.client.gui.screens;

public class Screen {
    private static boolean shiftDown;

    public static boolean m_96638_() {
        return shiftDown;
    }

    /** Host side: the keyboard's SHIFT key. */
    public static void setShiftDown(boolean down) {
        shiftDown = down;
    }
}
