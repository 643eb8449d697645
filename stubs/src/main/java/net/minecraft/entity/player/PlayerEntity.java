// Stand-in for Minecraft 1.16.4's net.minecraft.entity.player.PlayerEntity: plain, only what the mod uses.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public abstract class PlayerEntity extends LivingEntity {
    public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
    private final String playerName;

    // stand-in only: no game profile, just a name.
    protected PlayerEntity(World world, String name) {
        super(EntityType.field_200729_aH, world);
        this.playerName = name;
    }

    // stand-in only
    public String getPlayerName() {
        return playerName;
    }

    // interactOn: the entity's right-click handling decides.
    public ActionResultType func_190775_a(Entity entity, Hand hand) {
        // Minecraft also handles spectators and tries the held item; here only the entity decides.
        return entity.func_184230_a(this, hand);
    }
}
