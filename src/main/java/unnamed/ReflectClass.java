/*
 * Wraps a class looked up by name, resolving it at most once and caching the result; a failed
 * lookup is cached as null. Field and method handles are built by passing this wrapper, so they
 * all work from its cached type. The name constructors resolve at once unless lazy is true. The
 * Class constructor marks the wrapper as resolved from the start.
 */
package unnamed;

public class ReflectClass {

    private String name = null;
    private Class<?> type = null;
    /**
     * Set before the lookup, so a missing class is not looked up again on later calls.
     */
    private boolean resolved = false;

    public ReflectClass(String name) {
        this(name, false);
    }

    /**
     * With lazy false, Class.forName runs here, which also initializes the found class.
     */
    public ReflectClass(String className, boolean lazy) {
        this.name = className;
        if (!lazy) {
            this.getType();
        }
    }

    public ReflectClass(Class<?> type) {
        this.type = type;
        // The name comes from the class, so getName matches the wrapped type.
        this.name = type.getName();
        this.resolved = true;
    }

    public String getName() {
        return this.name;
    }

    public FieldHandle getField(String fieldName) {
        return new FieldHandle(this, fieldName);
    }

    public ReflectiveMethod getMethod(String methodName) {
        return new ReflectiveMethod(this, methodName);
    }

    public ReflectiveMethod getMethodWithTypes(String methodName, Class<?>[] parameterTypes) {
        return new ReflectiveMethod(this, methodName, parameterTypes);
    }

    public ReflectiveMethod getMethodWithTypesAndFlag(String methodName, Class<?>[] parameterTypes, boolean skipForge) {
        return new ReflectiveMethod(this, methodName, parameterTypes, skipForge);
    }

    public Class<?> getType() {
        if (!this.resolved) {
            this.resolved = true;
            try {
                this.type = Class.forName(this.name);
            } catch (ClassNotFoundException e) {
                this.type = null;
            }
        }
        return this.type;
    }

    /**
     * Resolves the type on first use if the constructor did not.
     */
    public boolean hasType() {
        return this.getType() != null;
    }

    public boolean isInstance(Object object) {
        int state = FieldHandle.verifyState();
        if (state != 0 && this.getType() == null) {
            return false;
        }
        return this.getType().isInstance(object);
    }
}
