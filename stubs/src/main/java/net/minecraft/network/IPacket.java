// Stand-in for Minecraft 1.16.4's net.minecraft.network.IPacket: a marker, no networking.
package net.minecraft.network;

public interface IPacket<T> {
}
