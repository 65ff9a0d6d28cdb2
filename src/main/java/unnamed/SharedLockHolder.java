/*
 * Holds one static lock object, shared by all users whatever the type argument.
 */
package unnamed;

public abstract class SharedLockHolder<T> {

    public static final Object LOCK = new Object() {
    };

}
