package com.raldalix.endermenplus.structures;

/**
 * The wastelanders' village, in nether biomes but basalt deltas.
 */
public class WastelanderVillageStructure extends PoolStructure
{
    /**
     * Templates come from the pool wastelander_village/start_pool.
     */
    public WastelanderVillageStructure()
    {
        super("wastelander_village");
    }
}
