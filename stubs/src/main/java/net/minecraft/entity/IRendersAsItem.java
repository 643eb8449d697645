// Stand-in for Minecraft 1.16.4's net.minecraft.entity.IRendersAsItem: an entity drawn as its item.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;

public interface IRendersAsItem {
    ItemStack func_184543_l();
}
