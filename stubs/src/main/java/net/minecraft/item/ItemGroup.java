// Stand-in for Minecraft 1.16.4's net.minecraft.item.ItemGroup (with Forge's label constructor).
package net.minecraft.item;

public abstract class ItemGroup {
    public static final ItemGroup field_78026_f = new ItemGroup("misc") {
        public ItemStack func_78016_d() {
            return new ItemStack(Items.field_151129_at);
        }
    };
    public static final ItemGroup field_78037_j = new ItemGroup("combat") {
        public ItemStack func_78016_d() {
            return new ItemStack(Items.field_151010_B);
        }
    };

    /**
     * The label is dropped here, while Minecraft keeps it as the tab's name.
     */
    public ItemGroup(String label) {
    }

    public abstract ItemStack func_78016_d();
}
