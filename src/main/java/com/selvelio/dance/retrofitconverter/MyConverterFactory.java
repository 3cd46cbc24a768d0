/*
 * Connects Gson to Retrofit. Both factory methods get a Gson TypeAdapter for the declared Java
 * type and wrap it in a converter, so every body in either direction passes through one shared
 * Gson instance. Response bodies are parsed as a stream from their characters and rejected if
 * anything follows the first JSON value. Request values are serialized into an in-memory buffer as
 * UTF-8 JSON.
 */
package com.selvelio.dance.retrofitconverter;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter for the app's server: a response body is JSON read with Gson into the
 * declared type (the {@code Result} envelope, whose {@code data} stays Base64 text for the
 * callers to decode, or a plain bean). {@code @Body} parameters are written as JSON.
 */
public final class MyConverterFactory extends Converter.Factory {

    /**
     * Content type of every request body RequestConverter builds; its charset matches the UTF_8
     * writer used there.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;

    public static MyConverterFactory create() {
        return create(new Gson());
    }

    public static MyConverterFactory create(Gson gson) {
        // A null Gson is rejected at creation instead of failing at the first conversion.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new MyConverterFactory(gson);
    }

    private MyConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Annotations are ignored and a converter is always returned, so this factory accepts
        // every type and later factories are never asked.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new ResponseConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new RequestConverter<>(gson, adapter);
    }

    private static final class ResponseConverter<T> implements Converter<ResponseBody, T> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        ResponseConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            try {
                JsonReader reader = gson.newJsonReader(value.charStream());
                T result = adapter.read(reader);
                // Text after the value, such as a second object in '{...}{...}', throws instead of
                // being silently dropped.
                if (reader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonIOException("JSON document was not fully consumed.");
                }
                return result;
            } finally {
                // The body is closed after both a successful parse and a failure, which releases
                // the underlying response stream.
                value.close();
            }
        }
    }

    private static final class RequestConverter<T> implements Converter<T, RequestBody> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        RequestConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            Buffer buffer = new Buffer();
            Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing flushes the JSON text through the OutputStreamWriter into the buffer;
            // without it, readByteString could return a truncated body.
            jsonWriter.close();
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        }
    }
}
