// Stand-in for Minecraft 1.16.4's net.minecraft.entity.monster.EndermiteEntity: a plain monster.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class EndermiteEntity extends MonsterEntity {
    private boolean field_175499_b;

    public EndermiteEntity(EntityType<? extends EndermiteEntity> type, World world) {
        super(type, world);
    }

    /**
     * Always false here, unlike Minecraft, since nothing sets it.
     */
    public boolean func_175495_n() {
        return field_175499_b;
    }
}
