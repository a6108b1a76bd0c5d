/*
 * Provides a Gson factory base for exactly one class: Gson's next adapter for that class does the
 * real conversion, while the value passes through a JsonElement tree that subclasses can change in
 * beforeWrite or inspect in afterRead. For any other type create returns null, which makes Gson
 * ask its other factories.
 */
package im.crisp.client.internal.json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * {@link TypeAdapterFactory} for a single class that lets subclasses adjust the JSON tree
 * before it is written and after it has been read.
 */
public abstract class HookedTypeAdapterFactory<C> implements TypeAdapterFactory {

    private final Class<C> type;

    public HookedTypeAdapterFactory(Class<C> type) {
        this.type = type;
    }

    private TypeAdapter<C> createAdapter(final Gson gson, TypeToken<C> typeToken) {
        // getDelegateAdapter skips this factory, so the delegate is the adapter Gson would
        // otherwise use and does not call back into this one.
        final TypeAdapter<C> delegate = gson.getDelegateAdapter(this, typeToken);
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
        return new TypeAdapter<C>() {

            @Override
            public void write(JsonWriter out, C value) throws IOException {
                JsonElement tree = delegate.toJsonTree(value);
                // The hook runs after the delegate has built the tree and before anything is
                // written, so edits to the tree reach the output.
                beforeWrite(value, tree);
                elementAdapter.write(out, tree);
            }

            @Override
            public C read(JsonReader in) throws IOException {
                JsonElement tree = elementAdapter.read(in);
                C value = delegate.fromJsonTree(tree);
                // afterRead receives both the raw tree and the delegate's result, so keys the
                // delegate ignored can still be read from the tree.
                afterRead(tree, value);
                return value;
            }

        };
    }

    public abstract void afterRead(JsonElement deserialized, C value);

    public abstract void beforeWrite(C value, JsonElement toSerialize);

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // Matches the raw class exactly, so subclasses of type get null; the unchecked casts hold
        // because the raw type is C.
        return typeToken.getRawType() == type ? (TypeAdapter<T>) createAdapter(gson, (TypeToken<C>) typeToken) : null;
    }

}
