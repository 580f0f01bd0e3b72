/*
 * Gson deserializer that gives 0.0 for an empty string or for text that will not parse as a
 * double, instead of throwing.
 */
package me.dradalin.framework.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class DoubleDeserializer : JsonDeserializer<Double> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Double? {
        if (json?.asString.equals("")) {
            return 0.0
        }
        try {
            // Example: "2.5" gives 2.5, while "abc" throws NumberFormatException and falls through
            // to 0.0.
            return json?.asDouble ?: 0.0
        } catch (ignored: NumberFormatException) {
        }

        return 0.0
    }
}
