// Stand-in for Forge 35's net.minecraftforge.fml.network.NetworkHooks: there is no networking in the stand-in.
package net.minecraftforge.fml.network;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;

public class NetworkHooks {
    /** No client to tell: there is no packet (null). */
    public static IPacket<?> getEntitySpawningPacket(Entity entity) {
        return null;
    }
}
