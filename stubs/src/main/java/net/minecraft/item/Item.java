// Stand-in for Minecraft 1.16.4's net.minecraft.item.Item (with Forge's item-stack renderer): plain, only what the mod uses.
package net.minecraft.item;

import java.util.concurrent.Callable;
import java.util.function.Supplier;
import net.minecraft.client.renderer.tileentity.ItemStackTileEntityRenderer;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.IItemProvider;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements IItemProvider {
    protected final ItemGroup field_77701_a;
    private final int field_77777_bU;
    private final Supplier<Callable<ItemStackTileEntityRenderer>> ister;
    private ItemStackTileEntityRenderer isterInstance;

    public Item(Item.Properties properties) {
        this.field_77701_a = properties.field_200923_d;
        this.field_77777_bU = properties.field_200920_a;
        this.ister = properties.ister;
    }

    public Item func_199767_j() {
        return this;
    }

    // onItemUse: nothing for a plain item.
    public ActionResultType func_195939_a(ItemUseContext context) {
        return ActionResultType.PASS;
    }

    public int func_77639_j() {
        return field_77777_bU;
    }

    public ItemGroup func_77640_w() {
        return field_77701_a;
    }

    // Forge: the renderer for this item's stacks, made once from the properties' supplier.
    public final ItemStackTileEntityRenderer getItemStackTileEntityRenderer() {
        if (isterInstance == null) {
            try {
                isterInstance = ister != null ? ister.get().call() : new ItemStackTileEntityRenderer();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return isterInstance;
    }

    public String toString() {
        // Gives the whole registry name with its namespace, or Object's text when unregistered,
        // while Minecraft's Item prints only the path of its registry key.
        return getRegistryName() != null ? getRegistryName().toString() : super.toString();
    }

    public static class Properties {
        private int field_200920_a = 64;
        private ItemGroup field_200923_d;
        private Supplier<Callable<ItemStackTileEntityRenderer>> ister;

        public Item.Properties func_200917_a(int maxStackSize) {
            this.field_200920_a = maxStackSize;
            return this;
        }

        public Item.Properties func_200916_a(ItemGroup group) {
            this.field_200923_d = group;
            return this;
        }

        public Item.Properties setISTER(Supplier<Callable<ItemStackTileEntityRenderer>> ister) {
            this.ister = ister;
            return this;
        }
    }
}
