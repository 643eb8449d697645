// Stand-in for Minecraft 1.16.4's net.minecraft.world.spawner.AbstractSpawner: a spawner block's logic; only named here.
package net.minecraft.world.spawner;

public abstract class AbstractSpawner {
}
