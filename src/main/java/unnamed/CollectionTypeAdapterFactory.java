/*
 * Supplies JSON adapters for Collection types. create resolves the element type, gets that
 * element's adapter from the JsonMapper and a collection constructor from the
 * ObjectFactoryProvider, and returns a CollectionAdapter that reads and writes JSON arrays one
 * element at a time.
 */
package unnamed;

import com.google.gson.internal.$Gson$Types;
import com.google.gson.stream.JsonToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;

public final class CollectionTypeAdapterFactory implements DispatcherFactory {

	public final ObjectFactoryProvider constructorConstructor;

	public CollectionTypeAdapterFactory(ObjectFactoryProvider constructorConstructor) {
		this.constructorConstructor = constructorConstructor;
	}

	@Override
	public final <T> ValueAdapter<T> create(JsonMapper gson, TypeReference<T> type) {
		Type inputType = type.type;
		Class<? super T> rawType = type.rawType;

		if (!Collection.class.isAssignableFrom(rawType)) {
			return null;
		}

		Type elementType = $Gson$Types.g(inputType, rawType, Collection.class);
		// The resolved type is unwrapped in two steps: a wildcard becomes its first upper bound,
		// and a parameterized type then gives its first type argument. Anything else, such as a
		// plain Class, falls back to Object, so its elements are read with the Object adapter.
		if (elementType instanceof WildcardType) {
			elementType = ((WildcardType) elementType).getUpperBounds()[0];
		}
		Type typeArg = elementType instanceof ParameterizedType ? ((ParameterizedType) elementType).getActualTypeArguments()[0] : Object.class;

		ValueAdapter elementTypeAdapter = gson.getAdapter(new TypeReference<>(typeArg));
		ObjectFactory constructor = this.constructorConstructor.get(type);

		return new CollectionAdapter(gson, typeArg, elementTypeAdapter, constructor);
	}

	public static final class CollectionAdapter<E> extends ValueAdapter<Collection<E>> {

		public final RuntimeTypeAdapter<E> elementTypeAdapter;
		public final ObjectFactory<? extends Collection<E>> constructor;

		public CollectionAdapter(JsonMapper context, Type elementType, ValueAdapter<E> elementTypeAdapter, ObjectFactory<? extends Collection<E>> constructor) {
			this.elementTypeAdapter = new RuntimeTypeAdapter<>(context, elementTypeAdapter, elementType);
			this.constructor = constructor;
		}

		@Override
		public final Collection<E> read(JsonReader2 in) {
			// A JSON null yields a null collection rather than an empty one, while an empty array
			// [] yields an empty collection from the constructor.
			if (in.peek() == JsonToken.NULL) {
				in.nextNull();
				return null;
			}

			Collection<E> collection = constructor.construct();
			in.beginArray();
			while (in.hasNext()) {
				E instance = (E) elementTypeAdapter.read(in);
				collection.add(instance);
			}
			in.endArray();

			return collection;
		}

		@Override
		public final void write(JsonWriter2 out, Collection<E> collection) {
			// A null collection is written as JSON null, mirroring read, so null round-trips as
			// null.
			if (collection == null) {
				out.nullValue();
				return;
			}

			out.beginArray();
			for (E element : collection) {
				elementTypeAdapter.write(out, element);
			}
			out.endArray();
		}
	}

}
