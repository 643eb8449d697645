// Stand-in for Minecraft 1.16.4's net.minecraft.block.Block: plain, one default state per block; state ids by creation order.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;

public class Block extends AbstractBlock {
    private static final List<BlockState> STATE_IDS = new ArrayList<>();
    private final BlockState defaultState;

    public Block(AbstractBlock.Properties properties) {
        super(properties);
        this.defaultState = new BlockState(this);
        synchronized (STATE_IDS) {
            STATE_IDS.add(defaultState);
        }
    }

    public final BlockState func_176223_P() {
        return defaultState;
    }

    public static int func_196246_j(BlockState state) {
        return state == null ? 0 : Math.max(0, STATE_IDS.indexOf(state));
    }

    @Override
    public String toString() {
        return "Block{" + getRegistryName() + "}";
    }
}
