// Stand-in for Minecraft 1.16.4's net.minecraft.util.HandSide.
package net.minecraft.util;

public enum HandSide {
    LEFT, RIGHT;
}
