// Stand-in for Minecraft 1.16.4's net.minecraft.util.ResourceLocation: plain "namespace:path" name.
package net.minecraft.util;

public class ResourceLocation implements Comparable<ResourceLocation> {
    protected final String field_217892_a;
    protected final String field_217893_b;

    public ResourceLocation(String name) {
        // Characters are not checked here; Minecraft throws a ResourceLocationException for a name
        // outside its allowed characters.
        int i = name.indexOf(':');
        this.field_217892_a = i > 0 ? name.substring(0, i) : "minecraft";
        this.field_217893_b = i >= 0 ? name.substring(i + 1) : name;
    }

    public ResourceLocation(String namespace, String path) {
        this.field_217892_a = namespace.isEmpty() ? "minecraft" : namespace;
        this.field_217893_b = path;
    }

    public String func_110623_a() {
        return field_217893_b;
    }

    public String func_110624_b() {
        return field_217892_a;
    }

    @Override
    public String toString() {
        return field_217892_a + ":" + field_217893_b;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public int compareTo(ResourceLocation o) {
        return toString().compareTo(o.toString());
    }
}
