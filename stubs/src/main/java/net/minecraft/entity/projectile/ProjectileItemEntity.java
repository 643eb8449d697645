// Stand-in for Minecraft 1.16.4's net.minecraft.entity.projectile.ProjectileItemEntity: a thrown entity showing an item.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;

public abstract class ProjectileItemEntity extends ThrowableEntity implements IRendersAsItem {
    private static final DataParameter<ItemStack> field_213883_b = EntityDataManager.func_187226_a(ProjectileItemEntity.class, DataSerializers.field_187196_f);

    public ProjectileItemEntity(EntityType<? extends ProjectileItemEntity> type, World world) {
        super(type, world);
    }

    public ProjectileItemEntity(EntityType<? extends ProjectileItemEntity> type, double x, double y, double z, World world) {
        super(type, x, y, z, world);
    }

    public ProjectileItemEntity(EntityType<? extends ProjectileItemEntity> type, LivingEntity shooter, World world) {
        super(type, shooter, world);
    }

    public void func_213884_b(ItemStack stack) {
        if (stack.func_77973_b() != func_213885_i() || stack.func_77942_o()) {
            ItemStack one = stack.func_77946_l();
            one.func_190920_e(1);
            field_70180_af.func_187227_b(field_213883_b, one);
        }
    }

    protected abstract Item func_213885_i();

    protected ItemStack func_213882_k() {
        return field_70180_af.func_187225_a(field_213883_b);
    }

    public ItemStack func_184543_l() {
        ItemStack stack = func_213882_k();
        return stack.func_190926_b() ? new ItemStack(func_213885_i()) : stack;
    }

    protected void func_70088_a() {
        super.func_70088_a();
        field_70180_af.func_187214_a(field_213883_b, ItemStack.field_190927_a);
    }
}
