// Stand-in for Minecraft 1.16.4's net.minecraft.item.Items: the items the mod names, each a plain item.
package net.minecraft.item;

public class Items {
    public static final Item field_190931_a = i(); // air
    /**
     * Only the stack limit of 1 is set, while Minecraft's trident also has 250 durability.
     */
    public static final Item field_203184_eO = new TridentItem(new Item.Properties().func_200917_a(1));
    public static final Item field_151010_B = i();
    public static final Item field_151031_f = i();
    public static final Item field_151040_l = i();
    public static final Item field_151043_k = i();
    public static final Item field_151065_br = i();
    public static final Item field_151126_ay = i();
    public static final Item field_151128_bU = i();
    public static final Item field_151129_at = i();
    public static final Item field_205157_eZ = i();
    public static final Item field_221655_bP = i();
    public static final Item field_221690_bg = i();
    public static final Item field_221691_cH = i();
    public static final Item field_221693_cI = i();
    public static final Item field_221696_bj = i();
    public static final Item field_221739_dF = i();
    public static final Item field_234708_K_ = i();
    public static final Item field_234735_dn_ = i();
    public static final Item field_234777_rA_ = i();
    public static final Item field_234797_rz_ = i();
    public static final Item field_234798_v_ = i();
    public static final Item field_234799_w_ = i();

    private static Item i() {
        return new Item(new Item.Properties());
    }
}
