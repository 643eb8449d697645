// Stand-in for Minecraft 1.16.4's net.minecraft.network.datasync.IDataSerializer: a value kind, no wire format.
package net.minecraft.network.datasync;

public interface IDataSerializer<T> {
}
