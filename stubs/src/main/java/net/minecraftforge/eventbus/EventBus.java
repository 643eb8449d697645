// Stand-in for Forge 35's net.minecraftforge.eventbus.EventBus: a plain synchronous bus.
// Listeners run by priority (HIGHEST first), then in the order they were added; once an event is
// cancelled only listeners that receive cancelled events still run.
package net.minecraftforge.eventbus;

import net.minecraftforge.eventbus.api.*;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;

public class EventBus implements IEventBus {
    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class;
        Class<?> cls = statics ? (Class<?>) target : target.getClass();
        for (Method m : cls.getMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null || Modifier.isStatic(m.getModifiers()) != statics) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take one Event");
            Class<?> type = m.getParameterTypes()[0];
            // RegistryEvent.Register<EntityType<?>> listens only to events whose generic type is EntityType.
            Type generic = null;
            Type param = m.getGenericParameterTypes()[0];
            if (GenericEvent.class.isAssignableFrom(type) && param instanceof ParameterizedType) {
                generic = ((ParameterizedType) param).getActualTypeArguments()[0];
                if (generic instanceof ParameterizedType) generic = ((ParameterizedType) generic).getRawType();
                if (generic instanceof WildcardType) generic = null;
            }
            m.setAccessible(true);
            Object owner = statics ? null : target;
            add(new Listener(sub.priority(), sub.receiveCanceled(), type, generic, e -> {
                try {
                    m.invoke(owner, e);
                } catch (InvocationTargetException ex) {
                    Throwable c = ex.getCause();
                    if (c instanceof RuntimeException) throw (RuntimeException) c;
                    if (c instanceof Error) throw (Error) c;
                    throw new RuntimeException(c);
                } catch (IllegalAccessException ex) {
                    throw new RuntimeException(ex);
                }
            }));
        }
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        addListener(EventPriority.NORMAL, consumer);
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) {
        addListener(priority, false, consumer);
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Consumer<T> consumer) {
        // A lambda's event type stays null until delivery; Forge's bus resolves it when the
        // listener is added and throws when it cannot.
        add(new Listener(priority, receiveCancelled, typeOf(consumer), null, cast(consumer)));
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
        add(new Listener(priority, receiveCancelled, eventType, null, cast(consumer)));
    }

    @Override
    public boolean post(Event event) {
        List<Listener> snapshot;
        synchronized (listeners) {
            snapshot = new ArrayList<>(listeners);
        }
        for (Listener l : snapshot) {
            if (!event.isCanceled() || l.receiveCanceled) l.handle(event);
        }
        return event.isCanceled();
    }

    private void add(Listener l) {
        synchronized (listeners) {
            int i = 0;
            while (i < listeners.size() && listeners.get(i).priority.ordinal() <= l.priority.ordinal()) i++;
            listeners.add(i, l);
        }
    }

    @SuppressWarnings("unchecked")
    private static Consumer<Event> cast(Consumer<?> c) {
        return (Consumer<Event>) c;
    }

    // A named Consumer class has a typed accept(X); javac lambdas and method refs only have accept(Object)
    // and give null here (their type is found on delivery, see Listener.handle).
    private static Class<?> typeOf(Consumer<?> consumer) {
        for (Method m : consumer.getClass().getMethods()) {
            if (m.getName().equals("accept") && m.getParameterCount() == 1 && !m.isBridge()
                    && Event.class.isAssignableFrom(m.getParameterTypes()[0])) return m.getParameterTypes()[0];
        }
        return null;
    }

    private static void deliver(Consumer<Event> action, Event event) {
        action.accept(event);
    }

    private static final class Listener {
        final EventPriority priority;
        final boolean receiveCanceled;
        final Class<?> type;
        final Type generic;
        final Consumer<Event> action;
        final Map<Class<?>, Boolean> accepts = new HashMap<>();

        Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Type generic, Consumer<Event> action) {
            this.priority = priority;
            this.receiveCanceled = receiveCanceled;
            this.type = type;
            this.generic = generic;
            this.action = action;
        }

        void handle(Event event) {
            if (type != null && !type.isInstance(event)) return;
            if (generic != null && !(event instanceof GenericEvent && generic.equals(((GenericEvent<?>) event).getGenericType()))) return;
            if (type != null) {
                deliver(action, event);
                return;
            }
            // Untyped lambda: the lambda's own accept(Object) casts to its parameter type before running any
            // of the listener's code. A ClassCastException raised right there (its top frame is deliver(),
            // since the hidden lambda class's frame is not shown, or the lambda class when it is) means
            // "not this listener's event type"; the answer is remembered per event class. A
            // ClassCastException from inside the listener's body has a deeper top frame and is rethrown.
            Class<?> cls = event.getClass();
            Boolean ok = accepts.get(cls);
            if (ok == Boolean.FALSE) return;
            try {
                deliver(action, event);
            } catch (ClassCastException e) {
                if (ok != null || !fromLambdaCast(e)) throw e;
                accepts.put(cls, Boolean.FALSE);
                return;
            }
            accepts.put(cls, Boolean.TRUE);
        }

        private static boolean fromLambdaCast(ClassCastException e) {
            StackTraceElement[] st = e.getStackTrace();
            if (st.length == 0) return false;
            String c = st[0].getClassName();
            return c.contains("$$Lambda") || (c.equals(EventBus.class.getName()) && st[0].getMethodName().equals("deliver"));
        }
    }
}
