/*
 * A Gson type adapter that serializes through a custom JsonSerializer and deserializes through a
 * JsonDeserializer when each is given. Otherwise it hands the work to an adapter that provider
 * builds from skipPast and typeToken on first use. Both custom paths pass the shared Holder as
 * their context.
 */
package com.valsavia.dtxiaoting;

import com.google.gson.JsonElement;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

//Json序列化和反序列化的桥梁
public final class DelegatingTypeAdapter<T> extends TypeAdapter<T> {
    public final JsonSerializer<T> serializer;
    public final JsonDeserializer<T> deserializer;
    public final TypeAdapterProvider provider;
    public final TypeInfo<T> typeToken;
    public final TypeAdapterFactory skipPast;
    public volatile TypeAdapter<T> cachedDelegate;

    public final TypeAdapter<T> getDelegate() {
        // Reads the volatile field only once; two threads may both build a delegate, and the later
        // assignment wins.
        TypeAdapter delegate = cachedDelegate;
        if (delegate == null) {
            delegate = provider.create(skipPast, typeToken);
            cachedDelegate = delegate;
        }
        return delegate;
    }

    public DelegatingTypeAdapter(JsonSerializer<T> serializer, JsonDeserializer<T> deserializer,
                                 TypeAdapterProvider provider,
                                 TypeInfo<T> typeToken, TypeAdapterFactory skipPast) {
        this.serializer = serializer;
        this.deserializer = deserializer;
        this.provider = provider;
        this.typeToken = typeToken;
        this.skipPast = skipPast;
    }

    @Override
    public void write(JsonWriter jsonwriter, T obj) throws IOException {
        if (serializer == null) {
            getDelegate().write(jsonwriter, obj);
            return;
        }
        // Only the custom serializer path handles null itself, writing JSON null without calling
        // the serializer.
        if (obj == null) {
            jsonwriter.nullValue();
            return;
        } else {
            JsonElement json = serializer.serialize(obj, typeToken.getType(), holder);
            Streams.write(json, jsonwriter);
            return;
        }
    }

    @Override
    public T read(JsonReader jsonreader) throws IOException {
        if (deserializer == null) {
            return getDelegate().read(jsonreader);
        }
        JsonElement json = Streams.parse(jsonreader);
        // A JSON null yields null without calling the deserializer.
        if (json.isJsonNull()) {
            return null;
        } else {
            return deserializer.deserialize(json, typeToken.getType(), holder);
        }
    }

    public final Holder holder = new Holder();

    public final class Holder implements JsonSerializationContext, JsonDeserializationContext {
    }

}
