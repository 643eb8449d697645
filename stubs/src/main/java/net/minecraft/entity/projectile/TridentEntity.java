// Stand-in for Minecraft 1.16.4's net.minecraft.entity.projectile.TridentEntity: a thrown trident dealing 8 to the first entity it hits.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.world.World;

public class TridentEntity extends AbstractArrowEntity {
    private ItemStack field_203054_h = new ItemStack(Items.field_203184_eO);
    private boolean field_226571_aq_;

    public TridentEntity(EntityType<? extends TridentEntity> type, World world) {
        super(type, world);
    }

    public TridentEntity(World world, LivingEntity thrower, ItemStack stack) {
        super(EntityType.field_203098_aL, thrower, world);
        this.field_203054_h = stack.func_77946_l();
    }

    protected ItemStack func_184550_j() {
        return field_203054_h.func_77946_l();
    }

    // Hits once, then drops away.
    protected boolean func_230298_a_(Entity entity) {
        return !field_226571_aq_ && super.func_230298_a_(entity);
    }

    protected void func_213868_a(EntityRayTraceResult result) {
        Entity shooter = func_234616_v_();
        field_226571_aq_ = true;
        // Always deals a flat 8 here, while Minecraft's trident adds its enchantment damage bonus
        // and can call lightning with Channeling.
        result.func_216348_a().func_70097_a(DamageSource.func_76356_a(this, shooter == null ? this : shooter), 8.0F);
        func_213317_d(func_213322_ci().func_216372_d(-0.01D, -0.1D, -0.01D));
    }
}
