// Stand-in for Minecraft 1.16.4's net.minecraft.item.SpawnEggItem: using it on a block puts its mob there.
package net.minecraft.item;

import com.google.common.collect.Maps;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class SpawnEggItem extends Item {
    private static final Map<EntityType<?>, SpawnEggItem> field_195987_b = Maps.newIdentityHashMap();
    private final EntityType<?> field_195990_e;

    public SpawnEggItem(EntityType<?> type, int primaryColor, int secondaryColor, Item.Properties properties) {
        super(properties);
        this.field_195990_e = type;
        field_195987_b.put(type, this);
    }

    public ActionResultType func_195939_a(ItemUseContext context) {
        World world = context.func_195991_k();
        if (!(world instanceof ServerWorld)) {
            return ActionResultType.SUCCESS;
        }
        ItemStack stack = context.func_195996_i();
        // Minecraft also turns a clicked mob spawner to this egg's mob without spawning one, a
        // case this stub lacks.
        BlockPos pos = context.func_195995_a();
        // An air block takes the mob itself, a solid one puts it on the clicked face.
        BlockPos at = world.func_175623_d(pos) ? pos : pos.func_177972_a(context.func_196000_l());
        Entity entity = func_208076_b(stack.func_77978_p()).func_200721_a(world);
        if (entity != null) {
            entity.func_174828_a(at, 0.0F, 0.0F);
            if (entity instanceof MobEntity) {
                ((MobEntity) entity).func_213386_a((ServerWorld) world, world.func_175649_E(at), SpawnReason.SPAWN_EGG, null, null);
            }
            ((ServerWorld) world).func_242417_l(entity);
            stack.func_190918_g(1);
        }
        return ActionResultType.CONSUME;
    }

    public EntityType<?> func_208076_b(@Nullable CompoundNBT nbt) {
        // The tag is ignored here, while Minecraft reads an entity id from an EntityTag compound
        // first.
        return field_195990_e;
    }
}
