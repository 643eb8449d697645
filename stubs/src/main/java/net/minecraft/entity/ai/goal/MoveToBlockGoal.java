// Stand-in for Minecraft 1.16.4's net.minecraft.entity.ai.goal.MoveToBlockGoal: find a fitting block nearby and walk onto it.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;

public abstract class MoveToBlockGoal extends Goal {
    protected final CreatureEntity field_179495_c;
    public final double field_179492_d;
    protected int field_179496_a;
    protected int field_179493_e;
    protected BlockPos field_179494_b = BlockPos.field_177992_a;
    private final int field_179497_h;
    private final int field_203113_j;

    public MoveToBlockGoal(CreatureEntity creature, double speed, int length) {
        this(creature, speed, length, 1);
    }

    public MoveToBlockGoal(CreatureEntity creature, double speed, int length, int yMax) {
        this.field_179495_c = creature;
        this.field_179492_d = speed;
        this.field_179497_h = length;
        this.field_203113_j = yMax;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP));
    }

    public boolean func_75250_a() {
        if (field_179496_a > 0) {
            --field_179496_a;
            return false;
        }
        this.field_179496_a = 200 + field_179495_c.func_70681_au().nextInt(200);
        return this.func_179489_g();
    }

    public boolean func_75253_b() {
        return field_179493_e <= 1200 && this.func_179488_a(field_179495_c.field_70170_p, field_179494_b);
    }

    public void func_75249_e() {
        this.func_175398_a();
        this.field_179493_e = 0;
    }

    protected void func_175398_a() {
        field_179495_c.func_70661_as().func_75492_a(field_179494_b.func_177958_n() + 0.5D, field_179494_b.func_177956_o() + 1, field_179494_b.func_177952_p() + 0.5D, field_179492_d);
    }

    public void func_75246_d() {
        // The game counts up only while not yet above the block, counts down once there, and
        // re-paths only while away; this stub always counts up.
        ++this.field_179493_e;
        if (field_179493_e % 40 == 0) this.func_175398_a();
    }

    // nearest fitting block by growing rings, as the game searches.
    protected boolean func_179489_g() {
        BlockPos base = field_179495_c.func_233580_cy_();
        for (int k = 0; k <= field_203113_j; k = k > 0 ? -k : 1 - k) {
            for (int r = 0; r < field_179497_h; ++r) {
                // The game walks each ring from the center line out, alternating sides, and also
                // skips spots outside the home range.
                for (int dx = -r; dx <= r; ++dx) {
                    for (int dz = -r; dz <= r; ++dz) {
                        if (Math.max(Math.abs(dx), Math.abs(dz)) != r) continue;
                        BlockPos p = base.func_177982_a(dx, k - 1, dz);
                        if (this.func_179488_a(field_179495_c.field_70170_p, p)) {
                            this.field_179494_b = p;
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    protected abstract boolean func_179488_a(IWorldReader world, BlockPos pos);
}
