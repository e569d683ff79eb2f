/*
 * Stateless mapper that wraps a non-null String in a StringWrapper with 0 as its second argument
 * and maps null to null. Use the shared INSTANCE.
 */
package unnamed;

public final class StringWrapperMapper implements Callback {
    public static final StringWrapperMapper INSTANCE = new StringWrapperMapper();

    @Override
    public final Object map(Object obj) {
        String str = (String) obj;
        if (str == null) {
            return null;
        }
        return new StringWrapper(str, 0);
    }
}
