/*
 * Serializes a Date, including subclasses such as java.sql.Timestamp, as "yyyy-MM-dd HH:mm:ss" in
 * the default time zone; any other value becomes its string form.
 */
package com.sollebex.chontdo.utils.gson;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳序列化为 yyyy-MM-dd HH:mm:ss
 */
public class TimestampTypeAdapter implements JsonSerializer<Object> {

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        if (src instanceof Date) {
            // A new SimpleDateFormat per call avoids sharing a formatter, which is not
            // thread-safe, across threads.
            return new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format((Date) src));
        }
        // Non-Date values use their string form; a Long, for example, gives its digits as a JSON
        // string.
        return new JsonPrimitive(String.valueOf(src));
    }
}
