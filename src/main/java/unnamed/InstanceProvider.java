/*
 * A one-method contract for objects that produce an instance on demand through provide().
 */
package unnamed;

public interface InstanceProvider {
    Object provide();
}
