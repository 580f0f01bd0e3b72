/*
 * Gson deserializer that gives 0 for an empty string or unparsable text, instead of throwing.
 */
package me.dradalin.framework.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class IntDeserializer : JsonDeserializer<Int> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Int? {
        if (json?.asString.equals("")) {
            return 0
        }
        try {
            // Example: the string "12.5" fails Integer.parseInt and gives 0, while the JSON number
            // 12.5 is truncated to 12.
            return json?.asInt ?: 0
        } catch (ignored: NumberFormatException) {
        }

        return 0
    }
}
