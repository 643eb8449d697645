package com.raldalix.endermenplus.structures;

/**
 * The marshlander's mound, in swamps.
 */
public class MarshMoundStructure extends PoolStructure
{
    /**
     * Templates come from the pool marsh_mound/start_pool.
     */
    public MarshMoundStructure()
    {
        super("marsh_mound");
    }
}
