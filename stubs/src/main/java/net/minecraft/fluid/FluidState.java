// Stand-in for Minecraft 1.16.4's net.minecraft.fluid.FluidState: only named (the stand-in has no fluids).
package net.minecraft.fluid;

public final class FluidState {
}
