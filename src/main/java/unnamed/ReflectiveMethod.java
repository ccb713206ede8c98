/*
 * Looks up a declared method of the class given by a ReflectClass owner, caches it and makes it
 * accessible. The lookup runs at most once: resolveMethod sets the resolved flag before searching,
 * so a failed or ambiguous result is cached as null too, and isAvailable and getReturnType reuse
 * it. Without parameter types, the name must match exactly one declared method. With parameter
 * types, findMethod matches the name and the types through FieldAccess.areTypesEqual.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ReflectiveMethod {
    private ReflectClass owner = null;
    private String methodName = null;
    private Method method = null;
    private boolean resolved = false;
    private Class[] parameterTypes = null;

    /**
     * Marks the lookup as done with no method, so later calls return null without searching again.
     */
    public void invalidate() {
        this.resolved = true;
        this.method = null;
    }

    public Class getReturnType() {
        Method method = resolveMethod();
        return method != null ? method.getReturnType() : null;
    }

    public ReflectiveMethod(ReflectClass owner, String methodName) {
        this(owner, methodName, null, false);
    }

    public ReflectiveMethod(ReflectClass owner, String methodName, Class[] parameterTypes) {
        this(owner, methodName, parameterTypes, false);
    }

    /**
     * With noResolve true, the lookup waits until the first resolveMethod, getReturnType or
     * isAvailable call.
     */
    public ReflectiveMethod(ReflectClass owner, String methodName, Class[] parameterTypes, boolean noResolve) {
        this.owner = null;
        this.methodName = null;
        this.parameterTypes = null;
        this.resolved = false;
        this.method = null;
        this.owner = owner;
        this.methodName = methodName;
        this.parameterTypes = parameterTypes;
        if (!noResolve) resolveMethod();
    }

    /**
     * Scans only the methods declared on clazz itself, not inherited ones; the result is an empty
     * array when nothing matches.
     */
    public static Method[] getMethodsByName(Class clazz, String methodName) {
        List<Method> methodList = new ArrayList<Method>();
        Method[] methods = clazz.getDeclaredMethods();

        for (int i = 0; i < methods.length; i++) {
            Method method = methods[i];

            if (method.getName().equals(methodName)) {
                methodList.add(method);
            }

        }

        return methodList.toArray(new Method[methodList.size()]);
    }

    public Method resolveMethod() {
        if (this.resolved) return this.method;
        // Set before the search, so an exception or an early return still leaves the null result
        // cached.
        this.resolved = true;
        Class ownerClass = this.owner.getType();
        if (ownerClass == null) return null;

        try {
            if (this.parameterTypes == null) {
                Method[] methods = getMethodsByName(ownerClass, this.methodName);
                if (methods.length <= 0) return null;
                // ambiguous overloads cannot be resolved by name alone
                if (methods.length > 1) {
                    for (Method candidate : methods) {
                    }
                    return null;
                }

                this.method = methods[0];
            } else {
                this.method = findMethod(ownerClass, this.methodName, this.parameterTypes);
            }

            if (this.method == null) {
                return null;
            } else {
                // Lets a non-public method be invoked through reflection.
                this.method.setAccessible(true);
                return this.method;
            }
        } catch (Throwable exception) {
            return null;
        }
    }

    public static Method findMethod(Class<?> clazz, String methodName, Class<?>[] params) {
        Method[] methods = clazz.getDeclaredMethods();
        for (int i = 0; i < methods.length; i++) {
            Method method = methods[i];
            if (!method.getName().equals(methodName)) continue;
            Class<?>[] methodTypes = method.getParameterTypes();
            if (!FieldAccess.areTypesEqual(params, methodTypes)) continue;
            return method;
        }
        return null;
    }

    public boolean isAvailable() {
        if (this.resolved) return this.method != null;
        return this.resolveMethod() != null;
    }
}
