package com.raldalix.endermenplus.structures;

/**
 * The tundraman's bulb, in icy biomes.
 */
public class TundramanBulbStructure extends PoolStructure
{
    /**
     * Templates come from the pool tundraman_bulb/start_pool.
     */
    public TundramanBulbStructure()
    {
        super("tundraman_bulb");
    }
}
