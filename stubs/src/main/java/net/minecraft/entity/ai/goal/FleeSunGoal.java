// Stand-in for Minecraft 1.16.4's net.minecraft.entity.ai.goal.FleeSunGoal: by day, leave open sky for a covered spot.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class FleeSunGoal extends Goal {
    protected final CreatureEntity field_75372_a;
    private double field_75371_c, field_75368_d, field_75369_e;
    private final double field_75366_f;
    private final World field_75367_f;

    public FleeSunGoal(CreatureEntity creature, double speed) {
        this.field_75372_a = creature;
        this.field_75366_f = speed;
        this.field_75367_f = creature.field_70170_p;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
    }

    public boolean func_75250_a() {
        // The game also requires the creature to be burning and its head slot empty; this stub
        // checks neither.
        if (field_75372_a.func_70638_az() != null || !field_75367_f.func_72935_r() || !field_75367_f.func_226660_f_(field_75372_a.func_233580_cy_())) return false;
        Vector3d v = this.func_190877_h();
        if (v == null) return false;
        this.field_75371_c = v.field_72450_a;
        this.field_75368_d = v.field_72448_b;
        this.field_75369_e = v.field_72449_c;
        return true;
    }

    public boolean func_75253_b() {
        return !field_75372_a.func_70661_as().func_75500_f();
    }

    public void func_75249_e() {
        field_75372_a.func_70661_as().func_75492_a(field_75371_c, field_75368_d, field_75369_e, field_75366_f);
    }

    // a covered spot with ground below within 10 blocks across and 3 up or down.
    @Nullable
    protected Vector3d func_190877_h() {
        Random r = field_75372_a.func_70681_au();
        BlockPos base = field_75372_a.func_233580_cy_();
        for (int i = 0; i < 10; ++i) {
            BlockPos p = base.func_177982_a(r.nextInt(20) - 10, r.nextInt(6) - 3, r.nextInt(20) - 10);
            // The game accepts a spot by its negative path weight, not by air over a solid block.
            if (!field_75367_f.func_226660_f_(p) && !Entity.isSolid(field_75367_f.func_180495_p(p)) && Entity.isSolid(field_75367_f.func_180495_p(p.func_177977_b()))) {
                return new Vector3d(p.func_177958_n() + 0.5D, p.func_177956_o(), p.func_177952_p() + 0.5D);
            }
        }
        return null;
    }
}
