package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The record store of the server stand-in: collections ("kinds") of JSON objects, each with a
 * numeric "id". Everything the server answers is computed from these records; tests may read and
 * edit them directly (e.g. set an order's "paid" to true). Methods are synchronized on the store,
 * and the server handles each request while holding the same lock.
 */
public final class Store {

    private final Map<String, List<JsonObject>> kinds = new LinkedHashMap<>();
    private final Map<String, Long> seq = new HashMap<>();

    /** The live list of one kind (created empty when missing). */
    public synchronized List<JsonObject> all(String kind) {
        List<JsonObject> l = kinds.get(kind);
        if (l == null) {
            l = new ArrayList<>();
            kinds.put(kind, l);
        }
        return l;
    }

    public synchronized java.util.Set<String> kinds() {
        return kinds.keySet();
    }

    /** Adds a record, giving it the next id of its kind when it has none. */
    public synchronized JsonObject add(String kind, JsonObject o) {
        if (!o.has("id") || o.get("id").isJsonNull()) {
            o.addProperty("id", nextId(kind));
        } else {
            long id = o.get("id").getAsLong();
            if (id >= seq.getOrDefault(kind, 1L)) {
                seq.put(kind, id + 1);
            }
        }
        all(kind).add(o);
        return o;
    }

    public synchronized long nextId(String kind) {
        long max = 0;
        for (JsonObject o : all(kind)) {
            if (o.has("id")) {
                max = Math.max(max, o.get("id").getAsLong());
            }
        }
        long n = Math.max(max + 1, seq.getOrDefault(kind, 1L));
        seq.put(kind, n + 1);
        return n;
    }

    public synchronized JsonObject byId(String kind, long id) {
        for (JsonObject o : all(kind)) {
            if (o.has("id") && o.get("id").getAsLong() == id) {
                return o;
            }
        }
        return null;
    }

    public synchronized List<JsonObject> find(String kind, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(kind)) {
            if (p.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    public synchronized JsonObject first(String kind, Predicate<JsonObject> p) {
        for (JsonObject o : all(kind)) {
            if (p.test(o)) {
                return o;
            }
        }
        return null;
    }

    public synchronized int remove(String kind, Predicate<JsonObject> p) {
        List<JsonObject> l = all(kind);
        int n = l.size();
        l.removeIf(p);
        return n - l.size();
    }

    /** Drops every record. */
    public synchronized void clear() {
        kinds.clear();
        seq.clear();
    }

    /** Loads a seed: a JSON object whose members are arrays of records, one per kind. */
    public synchronized void load(Reader r) {
        JsonObject seed = JsonParser.parseReader(r).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) {
                continue;
            }
            JsonArray a = e.getValue().getAsJsonArray();
            all(e.getKey());
            for (JsonElement el : a) {
                add(e.getKey(), el.getAsJsonObject().deepCopy());
            }
        }
    }

    public synchronized void load(InputStream in) {
        load(new InputStreamReader(in, StandardCharsets.UTF_8));
    }
}
