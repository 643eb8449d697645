// Stand-in for Forge 35's net.minecraftforge.eventbus.api.Cancelable: marks events that may be cancelled.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Inherited
public @interface Cancelable {
}
