// Stand-in for Minecraft 1.16.4's net.minecraft.world.server.ServerWorld: a server world; fires WorldEvent.Load when made.
package net.minecraft.world.server;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.util.RegistryKey;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.Event;

public class ServerWorld extends World implements IServerWorld {
    private final ServerChunkProvider chunkProvider;

    // stand-in only
    public ServerWorld(RegistryKey<World> dimension, ChunkGenerator generator) {
        super(dimension, false);
        this.chunkProvider = new ServerChunkProvider(this, generator);
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(this));
    }

    public ServerChunkProvider func_72863_F() {
        return chunkProvider;
    }

    @Override
    public ServerWorld func_201672_e() {
        return this;
    }

    // stand-in only: a natural spawn as the game's spawner does it: CheckSpawn, then finalize and add unless denied or removed
    public boolean spawnNaturally(MobEntity mob) {
        Event.Result result = ForgeEventFactory.canEntitySpawn(mob, this, mob.func_226277_ct_(), mob.func_226278_cu_(), mob.func_226281_cx_(), null, SpawnReason.NATURAL);
        // DEFAULT spawns the mob here; the game also requires its spawn-placement and collision
        // checks.
        if (result == Event.Result.DENY || mob.field_70128_L) return false;
        mob.func_213386_a(this, func_175649_E(mob.func_233580_cy_()), SpawnReason.NATURAL, null, null);
        if (mob.field_70128_L) return false;
        func_242417_l(mob);
        return true;
    }
}
