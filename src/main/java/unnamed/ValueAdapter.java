package unnamed;

/**
 * Subclasses convert values of T both ways, writing to a JsonWriter and reading from a
 * JsonReader2.
 */
public abstract class ValueAdapter<T> {

    public abstract void write(JsonWriter writer, T value);

    public abstract T read(JsonReader2 reader);
}
