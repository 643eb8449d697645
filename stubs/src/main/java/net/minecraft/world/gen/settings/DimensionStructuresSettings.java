// Stand-in for Minecraft 1.16.4's net.minecraft.world.gen.settings.DimensionStructuresSettings: plain, structure -> spacing maps.
package net.minecraft.world.gen.settings;

import net.minecraft.world.gen.feature.structure.Structure;

import javax.annotation.Nullable;
import java.util.HashMap;
import java.util.Map;

public class DimensionStructuresSettings
{
    // The game's defaults (an ImmutableMap there); mutable here so mods can add to it.
    public static final Map<Structure<?>, StructureSeparationSettings> field_236191_b_ = new HashMap<>();
    // private final in the game; public and assignable as the mod's access transformer makes it
    public Map<Structure<?>, StructureSeparationSettings> field_236193_d_;

    public DimensionStructuresSettings(Map<Structure<?>, StructureSeparationSettings> structures)
    {
        this.field_236193_d_ = structures;
    }

    public Map<Structure<?>, StructureSeparationSettings> func_236195_a_()
    {
        return field_236193_d_;
    }

    @Nullable
    public StructureSeparationSettings func_236197_a_(Structure<?> structure)
    {
        return field_236193_d_.get(structure);
    }
}
