package dummyname;

import com.google.protobuf.nano.InternalNano;

/**
 * Array equality and hashing for the messages' repeated fields, and the lock for their shared
 * empty arrays, from javanano's InternalNano: null and empty arrays count as equal, and null
 * elements are ignored.
 */
public final class ArrayUtil {

    public static final Object LOCK = InternalNano.LAZY_INIT_LOCK;

    public static boolean equals(long[] a, long[] b) {
        return InternalNano.equals(a, b);
    }

    public static boolean equals(Object[] a, Object[] b) {
        return InternalNano.equals(a, b);
    }

    public static int hashCode(long[] a) {
        return InternalNano.hashCode(a);
    }

    public static int hashCode(Object[] a) {
        return InternalNano.hashCode(a);
    }
}
