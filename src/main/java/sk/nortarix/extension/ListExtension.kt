/*
 * Serializes a string list to a JSON array using Gson.
 */
package sk.nortarix.extension

import com.google.gson.Gson

fun List<String>.toJSON(): String {
    return Gson().toJson(this.toTypedArray(), Array<String>::class.java)
}
