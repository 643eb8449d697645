// Stand-in for Minecraft 1.16.4's net.minecraft.pathfinding.PathNodeType: node kinds with their default costs.
package net.minecraft.pathfinding;

public enum PathNodeType {
    /**
     * Far fewer kinds than Minecraft's enum.
     */
    BLOCKED(-1.0F), OPEN(0.0F), WALKABLE(0.0F), WATER(8.0F), WATER_BORDER(8.0F), LAVA(-1.0F), DOOR_OPEN(0.0F), DOOR_WOOD_CLOSED(-1.0F), DOOR_IRON_CLOSED(-1.0F), BREACH(4.0F);

    private final float field_186296_j;

    PathNodeType(float priority) {
        this.field_186296_j = priority;
    }

    public float func_186289_a() {
        return field_186296_j;
    }
}
