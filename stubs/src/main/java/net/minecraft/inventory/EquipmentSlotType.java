// Stand-in for Minecraft 1.16.4's net.minecraft.inventory.EquipmentSlotType.
package net.minecraft.inventory;

public enum EquipmentSlotType {
    MAINHAND(Group.HAND, 0, 0, "mainhand"),
    OFFHAND(Group.HAND, 1, 5, "offhand"),
    FEET(Group.ARMOR, 0, 1, "feet"),
    LEGS(Group.ARMOR, 1, 2, "legs"),
    CHEST(Group.ARMOR, 2, 3, "chest"),
    HEAD(Group.ARMOR, 3, 4, "head");

    private final Group field_188462_g;
    private final int field_188463_h;
    private final int field_188464_i;
    private final String field_188465_j;

    EquipmentSlotType(Group group, int index, int slotIndex, String name) {
        this.field_188462_g = group;
        this.field_188463_h = index;
        this.field_188464_i = slotIndex;
        this.field_188465_j = name;
    }

    public Group func_188453_a() {
        return field_188462_g;
    }

    public int func_188454_b() {
        return field_188463_h;
    }

    public int func_188452_c() {
        return field_188464_i;
    }

    public String func_188450_d() {
        return field_188465_j;
    }

    public enum Group {
        HAND, ARMOR
    }
}
