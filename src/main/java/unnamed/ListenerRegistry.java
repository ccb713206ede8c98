package unnamed;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The event bus: each method annotated with {@link Priority} that takes one event is called for
 * every posted event of that class, lowest priority value first; a module's methods only while it is on.
 */
public final class ListenerRegistry {
    private static final Map<Class<?>, OwnedList> LISTENERS = new ConcurrentHashMap<>();

    private ListenerRegistry() {
    }

    public static void register(Object listener) {
        for (Method method : listener.getClass().getDeclaredMethods()) {
            Priority priority = method.getAnnotation(Priority.class);
            if (priority == null || method.getParameterCount() != 1) {
                continue;
            }
            method.setAccessible(true);
            MethodEntry entry = new MethodEntry(listener, method, priority.value());
            OwnedList list = LISTENERS.get(method.getParameterTypes()[0]);
            if (list == null) {
                LISTENERS.put(method.getParameterTypes()[0], new OwnedList(entry));
                continue;
            }
            int index = 0;
            while (index < list.size() && list.get(index).priority <= entry.priority) {
                index++;
            }
            list.add(index, entry);
        }
    }

    public static <T> T post(T event) {
        OwnedList list = LISTENERS.get(event.getClass());
        if (list != null) {
            for (MethodEntry entry : list) {
                if (entry.source instanceof Module && !((Module) entry.source).isEnabled()) {
                    continue;
                }
                entry.invoke(event);
            }
        }
        return event;
    }
}
