// Stand-in for Minecraft 1.16.4's net.minecraft.entity.IAngerable: anger time and target, kept in NBT.
package net.minecraft.entity;

import java.util.Objects;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public interface IAngerable {
    int func_230256_F__();

    void func_230260_a__(int time);

    @Nullable
    UUID func_230257_G__();

    void func_230259_a_(@Nullable UUID target);

    void func_230258_H__();

    default void func_233682_c_(CompoundNBT nbt) {
        nbt.func_74768_a("AngerTime", this.func_230256_F__());
        if (this.func_230257_G__() != null) nbt.func_186854_a("AngryAt", this.func_230257_G__());
    }

    /**
     * The world is ignored; the game also looks the saved target up and restores it as revenge
     * target or attacking player.
     */
    default void func_241358_a_(ServerWorld world, CompoundNBT nbt) {
        this.func_230260_a__(nbt.func_74762_e("AngerTime"));
        this.func_230259_a_(nbt.func_186855_b("AngryAt") ? nbt.func_186857_a("AngryAt") : null);
    }

    // update anger: follow the current target, count the anger time down.
    default void func_241359_a_(ServerWorld world, boolean updateAnger) {
        // The game first clears all anger when the target is gone or dead and the anger target is
        // a mob; this does not.
        LivingEntity target = this.func_70638_az();
        if (target != null && !Objects.equals(this.func_230257_G__(), target.func_110124_au())) {
            this.func_230259_a_(target.func_110124_au());
            this.func_230258_H__();
        }
        if (this.func_230256_F__() > 0 && (target == null || !(target instanceof PlayerEntity) || !updateAnger)) {
            this.func_230260_a__(this.func_230256_F__() - 1);
            if (this.func_230256_F__() == 0) this.func_241356_K__();
        }
    }

    default boolean func_233680_b_(LivingEntity entity) {
        if (!entity.func_70089_S() || entity instanceof PlayerEntity && ((PlayerEntity) entity).field_71075_bZ.field_75098_d) return false;
        return entity.func_110124_au().equals(this.func_230257_G__());
    }

    default boolean func_241357_a_(World world) {
        return false;
    }

    default boolean func_233678_J__() {
        return this.func_230256_F__() > 0;
    }

    default void func_233681_b_(PlayerEntity player) {
        if (player.func_110124_au().equals(this.func_230257_G__())) this.func_241356_K__();
    }

    default void func_241355_J__() {
        this.func_241356_K__();
        this.func_230258_H__();
    }

    default void func_241356_K__() {
        this.func_70604_c(null);
        this.func_230259_a_(null);
        this.func_70624_b(null);
        this.func_230260_a__(0);
    }

    void func_70604_c(@Nullable LivingEntity entity);

    void func_230246_e_(@Nullable PlayerEntity player);

    void func_70624_b(@Nullable LivingEntity entity);

    @Nullable
    LivingEntity func_70638_az();
}
