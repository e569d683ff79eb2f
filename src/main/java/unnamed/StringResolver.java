/*
 * Single-method interface that turns a pair of strings into one resolved string.
 */
package unnamed;

public interface StringResolver {
    String resolve(String str, String str2);
}
