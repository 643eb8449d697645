// Stand-in for Minecraft 1.16.4's net.minecraft.particles.ItemParticleData.
package net.minecraft.particles;

import net.minecraft.item.ItemStack;

public class ItemParticleData implements IParticleData {
    private final ParticleType<ItemParticleData> field_197557_b;

    /**
     * The stack is dropped, unlike Minecraft's, which keeps it.
     */
    public ItemParticleData(ParticleType<ItemParticleData> type, ItemStack stack) {
        this.field_197557_b = type;
    }

    public ParticleType<ItemParticleData> func_197554_b() {
        return field_197557_b;
    }
}
