// Stand-in for Minecraft 1.16.4's net.minecraft.entity.ai.controller.JumpController.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;

public class JumpController {
    private final MobEntity field_75663_b;
    protected boolean field_75662_a;

    public JumpController(MobEntity mob) {
        this.field_75663_b = mob;
    }

    public void func_75660_a() {
        this.field_75662_a = true;
    }

    public void func_75661_b() {
        field_75663_b.func_70637_d(field_75662_a);
        this.field_75662_a = false;
    }
}
