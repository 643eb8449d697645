// Stand-in for GeckoLib 3.0.x's software.bernie.geckolib3.geo.render.built.GeoModel: plain, the bone tree of a geo file.
package software.bernie.geckolib3.geo.render.built;

import java.util.ArrayList;
import java.util.List;

public class GeoModel {
    public List<GeoBone> topLevelBones = new ArrayList<>();
}
