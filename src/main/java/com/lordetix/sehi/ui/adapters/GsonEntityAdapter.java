/*
 * Gson hooks for lists of maps. Each method builds a fresh Gson with default settings and does not
 * use the passed context.
 */
package com.lordetix.sehi.ui.adapters;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class GsonEntityAdapter implements JsonSerializer<List<Map>>, JsonDeserializer<List<Map>>, Serializable{

    /**

     * 自定义类型方式的反序列化

     */
    @Override

    public List<Map> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Gson gson = new Gson();
        // The element is read as a plain List, so nested objects come back as Gson's default map
        // type and numbers come back as doubles.
        List map = gson.fromJson(json, List.class);
        return map;
    }

    /**

     * 自定义类型方式的序列化

     */
    @Override
    public JsonElement serialize(List<Map> src, Type typeOfSrc, JsonSerializationContext context) {
        Gson gson = new Gson();
        // The list is written as a JSON string primitive that holds the serialized text, not as a
        // JSON array.
        return new JsonPrimitive(gson.toJson(src));
    }
}
