// Stand-in for Forge 35's net.minecraftforge.event.entity.living.LivingSpawnEvent: plain, only what the mod uses.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.world.IWorld;
import net.minecraft.world.spawner.AbstractSpawner;

import javax.annotation.Nullable;

public class LivingSpawnEvent extends LivingEvent {
    private final IWorld world;
    private final double x, y, z;

    public LivingSpawnEvent(MobEntity entity, IWorld world, double x, double y, double z) {
        super(entity);
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public IWorld getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    /** Asks whether a mob may spawn; the Result DENY/DEFAULT/ALLOW is the answer. */
    public static class CheckSpawn extends LivingSpawnEvent {
        private final AbstractSpawner spawner;
        private final SpawnReason spawnReason;

        public CheckSpawn(MobEntity entity, IWorld world, double x, double y, double z, @Nullable AbstractSpawner spawner, SpawnReason spawnReason) {
            super(entity, world, x, y, z);
            this.spawner = spawner;
            this.spawnReason = spawnReason;
        }

        public boolean isSpawner() {
            return spawner != null;
        }

        @Nullable
        public AbstractSpawner getSpawner() {
            return spawner;
        }

        public SpawnReason getSpawnReason() {
            return spawnReason;
        }
    }
}
