package unnamed;

/** A factory for creating instances. */
public interface Producer<T> {

  /**
   * Returns a new instance.
   */
  Object create(ComponentContainer container);
}
