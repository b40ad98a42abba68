/*
 * Makes a generic Parcelable.Creator from a class object. The returned creator looks up the
 * class's Parcel constructor by reflection each time it builds an object, and makes typed arrays
 * through java.lang.reflect.Array.
 */
package se.elderel.android.helper;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;

/**
 * Builds a Parcelable.Creator for a class that has a constructor taking a Parcel (any access).
 */
public class SimpleParcelableCreator {

    public static <T extends Parcelable> Parcelable.Creator<T> create(final Class<T> type) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel source) {
                try {
                    // The lookup is repeated on every call, with nothing cached.
                    Constructor<T> constructor = type.getDeclaredConstructor(Parcel.class);
                    // Needed so that private and protected Parcel constructors can be called too.
                    constructor.setAccessible(true);
                    return constructor.newInstance(source);
                } catch (ReflectiveOperationException e) {
                    // This also catches an exception thrown inside the constructor, which
                    // reflection wraps as InvocationTargetException, and rethrows it unchecked.
                    throw new IllegalStateException(type.getName() + " has no usable (Parcel) constructor", e);
                }
            }

            @SuppressWarnings("unchecked")
            @Override
            public T[] newArray(int size) {
                // Array.newInstance creates an array whose element type is the real class, so the
                // cast to T[] holds at run time.
                return (T[]) Array.newInstance(type, size);
            }
        };
    }
}
