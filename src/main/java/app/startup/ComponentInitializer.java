/*
 * Finds startup component classes listed in a metadata bundle and creates each one once, after its
 * dependencies, caching every created object by class. A single shared instance per process comes
 * from getInstance. loadComponents drives initComponent, which recurses through dependencies and
 * keeps a set of classes still in progress to detect cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class ComponentInitializer {
    /**
     * volatile makes the double-checked lock in getInstance publish a fully built object.
     */
    public static volatile ComponentInitializer instance;
    public static final Object lock = new Object();
    public final Context context;
    public final HashSet componentClasses;
    /**
     * Maps each component class to the object its create call returned, so later requests reuse
     * it.
     */
    public final HashMap instances;

    public ComponentInitializer(Context context) {
        // Keeps the application context, so a short-lived context passed in is not retained.
        this.context = context.getApplicationContext();
        this.componentClasses = new HashSet();
        this.instances = new HashMap();
    }

    public static ComponentInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ComponentInitializer(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns without effect if the bundle is null; an unknown class name fails the whole load
     * with StartupException.
     */
    public final void loadComponents(Bundle bundle) {
        String str = context.getString(2131886220);
        if (bundle == null) {
            return;
        }
        HashSet hashSet;
        try {
            // metadata entries whose value is the marker string name component classes
            for (String key : bundle.keySet()) {
                if (str.equals(bundle.getString(key, null))) {
                    Class<?> cls = Class.forName(key);
                    if (Component.class.isAssignableFrom(cls)) {
                        componentClasses.add(cls);
                    }
                }
            }
            // One in-progress set is shared across all top-level components.
            hashSet = new HashSet();
            for (Object componentClass : componentClasses) {
                initComponent((Class) componentClass, hashSet);
            }
        } catch (ClassNotFoundException e) {
            throw new StartupException(e);
        }
    }

    /**
     * E.g. if A depends on B and B on A, initializing A adds A, the recursion adds B, and B's
     * dependency A is then found in the set, so the cycle error is raised and wrapped in
     * StartupException.
     */
    public final Object initComponent(Class cls, HashSet hashSet) {
        Object result;
        boolean tracing = T0.b_2.a();
        try {
            if (tracing) {
                Trace.beginSection(cls.getSimpleName());
            }
            if (hashSet.contains(cls)) {
                throw new IllegalStateException("Cannot initialize " + cls.getName() + ". Cycle detected.");
            } else if (instances.containsKey(cls)) {
                result = instances.get(cls);
            } else {
                hashSet.add(cls);
                try {
                    Component component = (Component) cls.getDeclaredConstructor().newInstance();
                    // dependencies are initialized before the component itself
                    List dependencies = component.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator it = dependencies.iterator();
                        while (it.hasNext()) {
                            Class dependency = (Class) it.next();
                            if (!instances.containsKey(dependency)) {
                                initComponent(dependency, hashSet);
                            }
                        }
                    }
                    result = component.create(context);
                    // The class leaves the in-progress set only after success, so a later request
                    // hits the cache instead.
                    hashSet.remove(cls);
                    instances.put(cls, result);
                } catch (Throwable th) {
                    throw new StartupException(th);
                }
            }
        } finally {
            Trace.endSection();
        }
        return result;
    }
}
