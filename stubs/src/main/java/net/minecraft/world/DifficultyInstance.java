// Stand-in for Minecraft 1.16.4's net.minecraft.world.DifficultyInstance: plain, the difficulty at a place and time.
package net.minecraft.world;

public class DifficultyInstance {
    private final Difficulty difficulty;

    public DifficultyInstance(Difficulty difficulty, long worldTime, long chunkInhabitedTime, float moonPhaseFactor) {
        // The times and moon phase are ignored here; the game derives local difficulty from them.
        this.difficulty = difficulty;
    }

    public Difficulty func_176244_a() {
        return difficulty;
    }
}
