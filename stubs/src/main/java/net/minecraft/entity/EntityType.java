// Stand-in for Minecraft 1.16.4's net.minecraft.entity.EntityType: a factory, classification and size per type.
package net.minecraft.entity;

import javax.annotation.Nullable;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.item.minecart.MinecartEntity;
import net.minecraft.entity.monster.BlazeEntity;
import net.minecraft.entity.monster.EndermanEntity;
import net.minecraft.entity.monster.EndermiteEntity;
import net.minecraft.entity.monster.SlimeEntity;
import net.minecraft.entity.monster.WitherSkeletonEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.FireballEntity;
import net.minecraft.entity.projectile.TridentEntity;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
    /**
     * Unlike the game's types, these carry no fire immunity, tracking range, update interval or
     * summon and save flags, so the blaze and wither skeleton are not fire-immune here.
     */
    public static final EntityType<BlazeEntity> field_200792_f = vanilla("blaze", Builder.func_220322_a(BlazeEntity::new, EntityClassification.MONSTER).func_220321_a(0.6F, 1.8F));
    public static final EntityType<EndermanEntity> field_200803_q = vanilla("enderman", Builder.func_220322_a(EndermanEntity::new, EntityClassification.MONSTER).func_220321_a(0.6F, 2.9F));
    public static final EntityType<EndermiteEntity> field_200804_r = vanilla("endermite", Builder.func_220322_a(EndermiteEntity::new, EntityClassification.MONSTER).func_220321_a(0.4F, 0.3F));
    public static final EntityType<ItemEntity> field_200765_E = vanilla("item", Builder.<ItemEntity>func_220322_a(ItemEntity::new, EntityClassification.MISC).func_220321_a(0.25F, 0.25F));
    public static final EntityType<MinecartEntity> field_200772_L = vanilla("minecart", Builder.<MinecartEntity>func_220322_a(MinecartEntity::new, EntityClassification.MISC).func_220321_a(0.98F, 0.7F));
    public static final EntityType<FireballEntity> field_200767_G = vanilla("fireball", Builder.<FireballEntity>func_220322_a(FireballEntity::new, EntityClassification.MISC).func_220321_a(1.0F, 1.0F));
    public static final EntityType<SlimeEntity> field_200743_ai = vanilla("slime", Builder.func_220322_a(SlimeEntity::new, EntityClassification.MONSTER).func_220321_a(2.04F, 2.04F));
    public static final EntityType<TridentEntity> field_203098_aL = vanilla("trident", Builder.<TridentEntity>func_220322_a(TridentEntity::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F));
    public static final EntityType<WitherSkeletonEntity> field_200722_aA = vanilla("wither_skeleton", Builder.func_220322_a(WitherSkeletonEntity::new, EntityClassification.MONSTER).func_220321_a(0.7F, 2.4F));
    public static final EntityType<PlayerEntity> field_200729_aH = vanilla("player", Builder.<PlayerEntity>func_220319_a(EntityClassification.MISC).func_220321_a(0.6F, 1.8F));

    private final IFactory<T> factory;
    private final EntityClassification classification;
    private final EntitySize size;

    public EntityType(IFactory<T> factory, EntityClassification classification, EntitySize size) {
        this.factory = factory;
        this.classification = classification;
        this.size = size;
    }

    private static <T extends Entity> EntityType<T> vanilla(String name, Builder<T> builder) {
        // The game also adds the built type to the entity type registry; this stub only sets its
        // registry name.
        EntityType<T> type = builder.func_206830_a(name);
        type.setRegistryName("minecraft", name);
        return type;
    }

    @Nullable
    public T func_200721_a(World world) {
        return factory.create(this, world);
    }

    public EntityClassification func_220339_d() {
        return classification;
    }

    public EntitySize func_220334_j() {
        return size;
    }

    public String toString() {
        return "EntityType[" + getRegistryName() + "]";
    }

    public interface IFactory<T extends Entity> {
        T create(EntityType<T> type, World world);
    }

    public static class Builder<T extends Entity> {
        private final IFactory<T> factory;
        private final EntityClassification classification;
        private EntitySize size = EntitySize.func_220314_b(0.6F, 1.8F);

        private Builder(IFactory<T> factory, EntityClassification classification) {
            this.factory = factory;
            this.classification = classification;
        }

        public static <T extends Entity> Builder<T> func_220322_a(IFactory<T> factory, EntityClassification classification) {
            return new Builder<>(factory, classification);
        }

        public static <T extends Entity> Builder<T> func_220319_a(EntityClassification classification) {
            return new Builder<>((type, world) -> null, classification);
        }

        public Builder<T> func_220321_a(float width, float height) {
            this.size = EntitySize.func_220314_b(width, height);
            return this;
        }

        /**
         * The game's build also looks the id up in the data fixer for saved types; this stub
         * ignores it.
         */
        public EntityType<T> func_206830_a(String id) {
            return new EntityType<>(factory, classification, size);
        }
    }
}
