/*
 * Generic predicate that tests a candidate against a Criteria, an empty marker interface.
 */
package unnamed;

public interface Matcher<R> {
  boolean matches(R candidate, Criteria criteria);

  interface Criteria {}
}
