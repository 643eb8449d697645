// Stand-in for Minecraft 1.16.4's net.minecraft.entity.ai.brain.BrainUtil: only the item throw the mod uses.
package net.minecraft.entity.ai.brain;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.vector.Vector3d;

public class BrainUtil {
    // throws the stack from just below the eyes toward the position at 0.3 blocks a tick.
    public static void func_233865_a_(LivingEntity entity, ItemStack stack, Vector3d pos) {
        ItemEntity item = new ItemEntity(entity.field_70170_p, entity.func_226277_ct_(), entity.func_226280_cw_() - 0.3F, entity.func_226281_cx_(), stack);
        item.func_213317_d(pos.func_178788_d(entity.func_213303_ch()).func_72432_b().func_186678_a(0.3F));
        item.func_174869_p();
        entity.field_70170_p.func_217376_c(item);
    }
}
