// Stand-in for Minecraft 1.16.4's net.minecraft.util.WeightedRandom: only the weighted item base.
package net.minecraft.util;

public class WeightedRandom {
    public static class Item {
        protected final int field_76292_a;

        public Item(int weight) {
            this.field_76292_a = weight;
        }
    }
}
