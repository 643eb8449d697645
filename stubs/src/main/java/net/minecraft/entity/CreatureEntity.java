// Stand-in for Minecraft 1.16.4's net.minecraft.entity.CreatureEntity: plain, only what the mod uses.
package net.minecraft.entity;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;

public abstract class CreatureEntity extends MobEntity {
    protected CreatureEntity(EntityType<? extends CreatureEntity> type, World world) {
        super(type, world);
    }

    public float func_180484_a(BlockPos pos) {
        return this.func_205022_a(pos, this.field_70170_p);
    }

    public float func_205022_a(BlockPos pos, IWorldReader world) {
        return 0.0F;
    }
}
