// Stand-in for Minecraft 1.16.4's net.minecraft.entity.ai.RandomPositionGenerator: random reachable spots nearby.
package net.minecraft.entity.ai;

import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.block.material.Material;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.pathfinding.SwimmerPathNavigator;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class RandomPositionGenerator {
    @Nullable
    public static Vector3d func_75463_a(CreatureEntity creature, int xz, int y) {
        return find(creature, xz, y, null, false);
    }

    @Nullable
    public static Vector3d func_191377_b(CreatureEntity creature, int xz, int y) {
        return find(creature, xz, y, null, true);
    }

    @Nullable
    public static Vector3d func_75464_a(CreatureEntity creature, int xz, int y, Vector3d towards) {
        return find(creature, xz, y, towards.func_178788_d(creature.func_213303_ch()), false);
    }

    // ten tries: a random column (turned toward dir), the highest spot in range the mob can be at; the best path weight wins.
    @Nullable
    private static Vector3d find(CreatureEntity c, int xz, int y, @Nullable Vector3d dir, boolean land) {
        // Unlike the game, the mob's home area is ignored and spots are judged by block solidity,
        // not by the path node type checks.
        Random r = c.func_70681_au();
        BlockPos base = c.func_233580_cy_();
        BlockPos best = null;
        float bestWeight = Float.NEGATIVE_INFINITY;
        for (int i = 0; i < 10; ++i) {
            int dx = r.nextInt(2 * xz + 1) - xz, dz = r.nextInt(2 * xz + 1) - xz;
            if (dir != null && dx * dir.field_72450_a + dz * dir.field_72449_c < 0) {
                dx = -dx;
                dz = -dz;
            }
            for (int dy = y; dy >= -y; --dy) {
                BlockPos p = base.func_177982_a(dx, dy, dz);
                if (!fits(c, p, land)) continue;
                float w = c.func_205022_a(p, c.field_70170_p);
                if (w > bestWeight) {
                    bestWeight = w;
                    best = p;
                }
                break;
            }
        }
        return best == null ? null : new Vector3d(best.func_177958_n() + 0.5D, best.func_177956_o(), best.func_177952_p() + 0.5D);
    }

    private static boolean fits(CreatureEntity c, BlockPos p, boolean land) {
        World w = c.field_70170_p;
        boolean water = w.func_180495_p(p).func_185904_a() == Material.field_151586_h;
        if (c.func_70661_as() instanceof SwimmerPathNavigator) return water;
        return !Entity.isSolid(w.func_180495_p(p)) && !Entity.isSolid(w.func_180495_p(p.func_177984_a())) && Entity.isSolid(w.func_180495_p(p.func_177977_b())) && !(land && water);
    }
}
