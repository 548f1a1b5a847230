package reflection.proxy;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collection;

public class ProxyUtils {

    /**
     * Creates a typed dynamic proxy that forwards all calls to the provided handler.
     *
     * @param type     The interface type to proxy
     * @param handler  The handler to forward all calls to
     * @param <T>      Type of the returned proxy
     * @return A typed dynamic proxy, or null if the handler is null
     */
    @Nullable
    public static <T> T createProxy(@NonNull Class<T> type, @Nullable InvocationHandler handler) {
        // A null handler yields null instead of a proxy, so callers must null-check the result.
        if (handler == null) {
            return null;
        }
        // The proxy is defined in ProxyUtils' class loader; type must be an interface visible from
        // it, or IllegalArgumentException is thrown.
        Object proxy = Proxy.newProxyInstance(ProxyUtils.class.getClassLoader(), new Class[]{type}, handler);
        // The proxy implements only type, so this cast cannot fail.
        return type.cast(proxy);
    }

    /** Wraps the provided object target in a {@link DelegatingInvocationHandler}. Returns null for null targets. */
    @Nullable
    public static InvocationHandler wrapHandler (@Nullable Object target) {
        return target == null ? null : new DelegatingInvocationHandler(target);
    }

    /**
     * Returns true if the values contain {@code needle}. Also matches {@code needle + ":dev"}
     * on debug builds (see {@link ProxyUtils#isDebugBuild}).
     *
     * @param values The values to check
     * @param needle The value to search for in {@code values}
     * @return Returns true if the values contains the needle
     */
    public static boolean containsOrDevVariant(Collection<String> values, String needle) {
        // For example, needle "camera" also matches "camera:dev", but only on eng or userdebug
        // builds.
        return values.contains(needle) || (isDebugBuild() && values.contains(needle + ":dev"));
    }

    /**
     * Returns true on 'eng' and 'userdebug' builds.
     */
    public static boolean isDebugBuild() {
        String buildType = Build.TYPE;
        // Release ("user") builds return false.
        return "eng".equals(buildType) || "userdebug".equals(buildType);
    }

    /**
     * Invocation handler that forwards every call to a target object.
     */
    public static class DelegatingInvocationHandler implements InvocationHandler {

        @NonNull
        public final Object target;

        public DelegatingInvocationHandler(@NonNull Object target) {
            this.target = target;
        }

        /** Returns the target of the invocation handler */
        @NonNull
        public Object getTarget() {
            return target;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // Resolving against the target's loader lets a same-named interface from another
            // loader reach the target's own copy of the method.
            ClassLoader classLoader = target.getClass().getClassLoader();
            try {
                // The target must be an instance of the resolved class, or invoke throws
                // IllegalArgumentException, which is not wrapped.
                return resolveMethod(method, classLoader).invoke(target, args);
            } catch (InvocationTargetException e) {
                // Rethrows the target's own exception so callers never see
                // InvocationTargetException.
                throw e.getTargetException();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Reflection failed for method " + method, e);
            }
        }
    }

    /**
     * Looks up the method with the same name and parameter types on the class of the same name
     * loaded through the given ClassLoader.
     *
     * @param methodToRetrieve  The method that we want to retrieve.
     * @param classToObjectWith The ClassLoader of the object that we want to call.
     * @return The matching Method of the class loaded by {@code classToObjectWith}.
     * @throws ClassNotFoundException If the declaring class cannot be loaded.
     * @throws NoSuchMethodException This exception is thrown if the method doesn't exists.
     */
    @SuppressWarnings("unchecked")
    public static Method resolveMethod(Method methodToRetrieve, ClassLoader classToObjectWith) throws ClassNotFoundException, NoSuchMethodException {
        final String className = methodToRetrieve.getDeclaringClass().getName();
        final String methodName = methodToRetrieve.getName();
        final Class[] parameterTypes = methodToRetrieve.getParameterTypes();
        // Initialization is true, so loading may run the class's static initializers.
        final Class<?> objectClass = Class.forName(className, true, classToObjectWith);
        // getDeclaredMethod only finds methods declared on that exact class, not inherited ones.
        final Method method = objectClass.getDeclaredMethod(methodName, parameterTypes);
        return method;
    }

    /**
     * Extracts the underlying target object from a {@link DelegatingInvocationHandler}.
     *
     * @param handler The handler wrapping the target
     * @return The target object, or null if {@code handler} is null
     */
    @Nullable
    public static Object unwrapTarget(@Nullable InvocationHandler handler) {
        // A handler that is not a DelegatingInvocationHandler throws ClassCastException.
        return handler == null ? null : ((DelegatingInvocationHandler) handler).getTarget();
    }

}
