// Stand-in for Minecraft 1.16.4's net.minecraft.world.Explosion: only named (the stand-in has no explosions).
package net.minecraft.world;

public class Explosion {
    public enum Mode {
        NONE, BREAK, DESTROY
    }
}
