// Stand-in for Minecraft 1.16.4's net.minecraft.entity.item.ItemEntity: an item stack lying or flying in the world.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MoverType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;

public class ItemEntity extends Entity {
    private static final DataParameter<ItemStack> field_184533_c = EntityDataManager.func_187226_a(ItemEntity.class, DataSerializers.field_187196_f);
    private int field_70292_b;
    private int field_145804_b;

    public ItemEntity(EntityType<? extends ItemEntity> type, World world) {
        super(type, world);
    }

    public ItemEntity(World world, double x, double y, double z) {
        this(EntityType.field_200765_E, world);
        func_70107_b(x, y, z);
        field_70177_z = field_70146_Z.nextFloat() * 360.0F;
        func_213293_j(field_70146_Z.nextDouble() * 0.2D - 0.1D, 0.2D, field_70146_Z.nextDouble() * 0.2D - 0.1D);
    }

    public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
        this(world, x, y, z);
        func_92058_a(stack);
    }

    protected void func_70088_a() {
        super.func_70088_a();
        field_70180_af.func_187214_a(field_184533_c, ItemStack.field_190927_a);
    }

    // Falls, moves by its motion and is gone after 6000 ticks.
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_145804_b > 0 && field_145804_b != 32767) {
            --field_145804_b;
        }
        // Gravity applies always here, while Minecraft skips it for no-gravity items and floats
        // items up in water and lava.
        func_213317_d(func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
        func_213315_a(MoverType.SELF, func_213322_ci());
        // Ground friction is fixed at 0.588 here; Minecraft uses the slipperiness of the block
        // below times 0.98, which is 0.588 only for 0.6 blocks.
        double f = field_70122_E ? 0.588D : 0.98D;
        func_213317_d(func_213322_ci().func_216372_d(f, field_70122_E ? -0.49D : 0.98D, f));
        if (++field_70292_b >= 6000) {
            func_70106_y();
        }
    }

    public ItemStack func_92059_d() {
        return field_70180_af.func_187225_a(field_184533_c);
    }

    public void func_92058_a(ItemStack stack) {
        field_70180_af.func_187227_b(field_184533_c, stack);
    }

    public void func_174869_p() {
        this.field_145804_b = 10;
    }
}
