// Stand-in for Minecraft 1.16.4's net.minecraft.nbt.INBT: a marker for stored tag values.
package net.minecraft.nbt;

public interface INBT {
}
