// Stand-in for Minecraft 1.16.4's net.minecraft.entity.monster.MonsterEntity: plain, only what the mod uses.
package net.minecraft.entity.monster;

import java.util.Random;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

public abstract class MonsterEntity extends CreatureEntity implements IMob {
    protected MonsterEntity(EntityType<? extends MonsterEntity> type, World world) {
        super(type, world);
    }

    // Monsters leave a peaceful world.
    protected boolean func_225511_J_() {
        return true;
    }

    // isValidLightLevel, sky light only (no block light): never under open sky by day, always under cover.
    public static boolean func_223323_a(IServerWorld world, BlockPos pos, Random random) {
        if (world.func_201669_a(pos, 0) > random.nextInt(32)) return false;
        // Minecraft picks this reading by thunder, not daytime: in a thunderstorm it uses light
        // with 10 subtracted, otherwise the normal light level.
        return world.func_201669_a(pos, world.func_201672_e().func_72935_r() ? 0 : 11) <= random.nextInt(8);
    }

    public static boolean func_223325_c(EntityType<? extends MonsterEntity> type, IServerWorld world, SpawnReason reason, BlockPos pos, Random random) {
        return world.func_175659_aa() != Difficulty.PEACEFUL && func_223323_a(world, pos, random) && MobEntity.func_223315_a(type, world, reason, pos, random);
    }

    public static boolean func_223324_d(EntityType<? extends MonsterEntity> type, IWorld world, SpawnReason reason, BlockPos pos, Random random) {
        return world.func_175659_aa() != Difficulty.PEACEFUL && MobEntity.func_223315_a(type, world, reason, pos, random);
    }

    public static AttributeModifierMap.MutableAttribute func_234295_eP_() {
        return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233823_f_, 2.0D);
    }
}
