// Stand-in for Minecraft 1.16.4's net.minecraft.network.datasync.DataParameter: an id and its serializer.
package net.minecraft.network.datasync;

public class DataParameter<T> {
    private final int id;

    public DataParameter(int id, IDataSerializer<T> serializer) {
        this.id = id;
    }

    public int func_187155_a() {
        return id;
    }

    public boolean equals(Object o) {
        return o instanceof DataParameter && ((DataParameter<?>) o).id == id;
    }

    public int hashCode() {
        return id;
    }
}
