/*
 * Builds JSON type adapters for any Collection subtype. create looks up the element type's adapter
 * from the provider and a constructor for the concrete collection, then bundles them into a
 * CollectionAdapter. That adapter reads a JSON array into a freshly constructed collection and
 * writes each element back as an array entry. A JSON null maps to a null collection in both
 * directions, and every element goes through a RuntimeTypeAdapter wrapper.
 */
package com.valsavia.dtxiaoting;

import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;

/**
 * Adapt a homogeneous collection of objects.
 */
public final class CollectionAdapterFactory implements TypeAdapterFactory {
  public final ConstructorConstructor constructorConstructor;

  public CollectionAdapterFactory(ConstructorConstructor constructorConstructor) {
    this.constructorConstructor = constructorConstructor;
  }

  @Override
  public <T> TypeAdapter<T> create(TypeAdapterProvider provider, TypeInfo<T> type) {
    Type collectionType = type.getType();
    Class<? super T> rawType = type.getRawType();
    // A raw type that is not a Collection, such as Map or String, gets null instead of an adapter.
    if (!Collection.class.isAssignableFrom(rawType)) {
      return null;
    }

    // Resolves the element type from the generic collection type, so List<String> yields String.
    Type elementType = $Gson$Types.getCollectionElementType(collectionType, rawType);
    TypeAdapter elementTypeAdapter =
        provider.getTypeAdapter(TypeInfo.get(elementType));
    // This constructor makes the empty collection that each read() call then fills.
    ObjectConstructor constructor = constructorConstructor.getObjectConstructor(type);

    return new CollectionAdapter<>(provider, elementType, elementTypeAdapter, constructor);
  }

  /**
   * Adapt a collection of arbitrary type, using runtime type if possible
   */
  public static final class CollectionAdapter<E> extends TypeAdapter<Collection<E>> {
    public final TypeAdapter<E> elementTypeAdapter;
    public final ObjectConstructor<? extends Collection<E>> constructor;

    public CollectionAdapter(TypeAdapterProvider context, Type elementType,
        TypeAdapter<E> elementTypeAdapter,
        ObjectConstructor<? extends Collection<E>> constructor) {
      // The declared element adapter is wrapped together with the provider and the element type,
      // and all element reads and writes use this wrapper.
      this.elementTypeAdapter =
          new RuntimeTypeAdapter<>(context, elementTypeAdapter, elementType);
      this.constructor = constructor;
    }

    @Override
    public Collection<E> read(JsonReader reader) throws IOException {
      // The null token must be consumed so the reader moves past it before returning.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }

      // A new collection is built on every read, so results never share an instance.
      Collection<E> collection = constructor.construct();
      reader.beginArray();
      // Elements are added in array order, and whatever the element adapter returns, including
      // null, is added as is.
      while (reader.hasNext()) {
        E instance = elementTypeAdapter.read(reader);
        collection.add(instance);
      }
      reader.endArray();
      return collection;
    }

    @Override
    public void write(JsonWriter out, Collection<E> collection) throws IOException {
      // A null collection is written as JSON null rather than as an empty array.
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
