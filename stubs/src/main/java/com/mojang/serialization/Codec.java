// Stand-in for DataFixerUpper's com.mojang.serialization.Codec: a plain marker, nothing is encoded or decoded.
package com.mojang.serialization;

import java.util.function.Supplier;

public interface Codec<A> {
    /**
     * The supplier is ignored here; DataFixerUpper's unit codec decodes to its value.
     */
    static <A> Codec<A> unit(Supplier<A> value) {
        return new Codec<A>() {};
    }
}
