// Stand-in for the app runtime's script-side value types (io.dcloud.uts), which no registry serves.
// Objects print as JSON, the form in which results reach the script layer.
package io.dcloud.uts

import java.lang.reflect.Modifier

annotation class JsonNotNull

open class UTSObject {
	override fun toString(): String {
		val classes = generateSequence<Class<*>>(javaClass) { it.superclass }.takeWhile { it != UTSObject::class.java }
		val fields = classes.toList().asReversed().flatMap { type -> type.declaredFields.filter { !Modifier.isStatic(it.modifiers) } }
		return fields.joinToString(",", "{", "}") { it.isAccessible = true; toJSON(it.name) + ":" + toJSON(it.get(this)) }
	}
}

open class UTSJSONObject : LinkedHashMap<String, Any?>() {
	override fun toString() = toJSON(this)
}

fun _uO(vararg pairs: Pair<String, Any?>): UTSJSONObject = UTSJSONObject().apply { putAll(pairs) }

open class UTSArray<T> : ArrayList<T>()

fun <T> _uA(vararg items: T): UTSArray<T> = UTSArray<T>().apply { addAll(items) }

/** A script function handed to a module; the host implements it. */
abstract class UTSCallback {
	abstract fun invoke(vararg args: Any?): Any?
}

internal fun toJSON(value: Any?): String = when (value) {
	null -> "null"
	is Number, is Boolean -> value.toString()
	is Map<*, *> -> value.entries.joinToString(",", "{", "}") { toJSON(it.key.toString()) + ":" + toJSON(it.value) }
	is List<*> -> value.joinToString(",", "[", "]") { toJSON(it) }
	is UTSObject -> value.toString()
	else -> "\"" + value.toString().replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\""
}
