// Stand-in for Minecraft 1.16.4's net.minecraft.entity.EntityClassification.
package net.minecraft.entity;

public enum EntityClassification {
    MONSTER("monster", 70, false, false),
    CREATURE("creature", 10, true, true),
    AMBIENT("ambient", 15, true, false),
    WATER_CREATURE("water_creature", 5, true, false),
    WATER_AMBIENT("water_ambient", 20, true, false),
    MISC("misc", -1, true, true);

    private final String name;
    private final int maxCount;
    private final boolean peaceful, animal;

    EntityClassification(String name, int maxCount, boolean peaceful, boolean animal) {
        this.name = name;
        this.maxCount = maxCount;
        this.peaceful = peaceful;
        this.animal = animal;
    }

    public String func_220363_a() {
        return name;
    }

    public int func_75601_b() {
        return maxCount;
    }

    public boolean func_75599_d() {
        return peaceful;
    }

    public boolean func_75600_e() {
        return animal;
    }
}
