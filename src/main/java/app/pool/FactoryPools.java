/*
 * Object pools that hand out stored instances or build new ones from a Factory. acquire takes from
 * the d_2 storage, falls back to create, and clears the recycled flag of any StateVerifier
 * instance. release sets that flag, runs the resetter and returns storage's b result. createPool
 * pairs a d_2 of the given size with a resetter that does nothing.
 */
package app.pool;

import android.util.Log;

import T.d_2;

public final class FactoryPools {

    public static final Resetter<Object> noOpResetter = new Resetter<Object>() {
        @Override
        public final void reset(Object obj) {
        }
    };

    public static Pool createPool(int size, Factory factory) {
        return new Pool<>(new d_2<>(size), factory, noOpResetter);
    }

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(T t);
    }

    public interface StateVerifier {
        Poolable.DefaultStateVerifier getStateVerifier();
    }

    public static final class Pool<T> {

        public final d_2 storage;

        public final Factory<T> factory;

        public final Resetter<T> resetter;

        public Pool(d_2 storage, Factory<T> factory, Resetter<T> resetter) {
            this.storage = storage;
            this.factory = factory;
            this.resetter = resetter;
        }

        public final T acquire() {
            T instance = (T) this.storage.a();
            if (instance == null) {
                instance = (T) this.factory.create();
                // Log level 2 is Android's VERBOSE, so creation is logged only when verbose
                // logging is enabled for this tag.
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + String.valueOf(instance.getClass()));
                }
            }
            if (instance instanceof StateVerifier) {
                ((StateVerifier) instance).getStateVerifier().recycled = false;
            }
            return instance;
        }

        public final boolean release(T instance) {
            if (instance instanceof StateVerifier) {
                ((StateVerifier) instance).getStateVerifier().recycled = true;
            }
            // The reset runs before storing, so a stored instance is already reset when acquire
            // hands it out again.
            this.resetter.reset(instance);
            return this.storage.b(instance);
        }
    }
}
