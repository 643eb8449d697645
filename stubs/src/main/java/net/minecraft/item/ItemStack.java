// Stand-in for Minecraft 1.16.4's net.minecraft.item.ItemStack: an item, a count and an optional tag.
package net.minecraft.item;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.IItemProvider;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((IItemProvider) null);
    private final Item field_151002_e;
    private int field_77994_a;
    private CompoundNBT field_77990_d;

    public ItemStack(IItemProvider item) {
        this(item, 1);
    }

    public ItemStack(IItemProvider item, int count) {
        this.field_151002_e = item == null ? null : item.func_199767_j();
        this.field_77994_a = count;
    }

    public boolean func_190926_b() {
        return this == field_190927_a || field_151002_e == null || field_151002_e == Items.field_190931_a || field_77994_a <= 0;
    }

    public Item func_77973_b() {
        return func_190926_b() ? Items.field_190931_a : field_151002_e;
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : field_77994_a;
    }

    public void func_190920_e(int count) {
        this.field_77994_a = count;
    }

    public void func_190917_f(int amount) {
        func_190920_e(field_77994_a + amount);
    }

    public void func_190918_g(int amount) {
        func_190917_f(-amount);
    }

    public ItemStack func_77946_l() {
        if (func_190926_b()) {
            return field_190927_a;
        }
        ItemStack copy = new ItemStack(field_151002_e, field_77994_a);
        // Shares one tag object between both stacks, while Minecraft's copy takes a deep copy of
        // the tag.
        copy.field_77990_d = field_77990_d;
        return copy;
    }

    public boolean func_77942_o() {
        return field_77990_d != null;
    }

    @Nullable
    public CompoundNBT func_77978_p() {
        return field_77990_d;
    }

    // hasEffect (the glint): no enchantments here.
    public boolean func_77962_s() {
        return false;
    }

    public ActionResultType func_196084_a(ItemUseContext context) {
        // Calls the item straight through, while Minecraft first checks adventure-mode placing
        // rules and records a use statistic on success.
        return func_77973_b().func_195939_a(context);
    }

    public String toString() {
        return field_77994_a + " " + func_77973_b();
    }
}
