// Stand-in for Minecraft 1.16.4's net.minecraft.entity.EntitySize: width, height, fixed.
package net.minecraft.entity;

public class EntitySize {
    public final float field_220315_a;
    public final float field_220316_b;
    public final boolean field_220317_c;

    public EntitySize(float width, float height, boolean fixed) {
        this.field_220315_a = width;
        this.field_220316_b = height;
        this.field_220317_c = fixed;
    }

    public static EntitySize func_220314_b(float width, float height) {
        return new EntitySize(width, height, false);
    }

    public EntitySize func_220313_a(float factor) {
        return this.func_220312_a(factor, factor);
    }

    public EntitySize func_220312_a(float w, float h) {
        return !field_220317_c && (w != 1.0F || h != 1.0F) ? func_220314_b(field_220315_a * w, field_220316_b * h) : this;
    }

    public String toString() {
        return "EntityDimensions w=" + field_220315_a + ", h=" + field_220316_b + ", fixed=" + field_220317_c;
    }
}
