// Stand-in for Minecraft 1.16.4's net.minecraft.item.TridentItem: a plain item here.
package net.minecraft.item;

public class TridentItem extends Item {
    public TridentItem(Item.Properties properties) {
        super(properties);
    }
}
