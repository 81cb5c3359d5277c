/*
 * Plain stand-in for the permission helper's callback.
 */
package essclib.esscpermission;

public interface Action<T> {
    void onAction(T data);
}
