package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final class MethodEntry {
    final Object source;
    final Method target;
    final byte priority;

    MethodEntry(Object source, Method target, byte priority) {
        this.source = source;
        this.target = target;
        this.priority = priority;
    }

    void invoke(Object event) {
        try {
            this.target.invoke(this.source, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(this.target.toString(), e.getCause());
        }
    }
}
