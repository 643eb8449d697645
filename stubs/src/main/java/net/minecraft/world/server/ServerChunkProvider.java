// Stand-in for Minecraft 1.16.4's net.minecraft.world.server.ServerChunkProvider: plain, holds the world's generator.
package net.minecraft.world.server;

import net.minecraft.world.gen.ChunkGenerator;

public class ServerChunkProvider {
    public final ServerWorld field_73251_h;
    public final ChunkGenerator field_186029_c;

    public ServerChunkProvider(ServerWorld world, ChunkGenerator generator) {
        this.field_73251_h = world;
        this.field_186029_c = generator;
    }

    public ChunkGenerator func_201711_g() {
        return field_186029_c;
    }
}
