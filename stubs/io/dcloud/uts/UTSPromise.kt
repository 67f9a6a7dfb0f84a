// Stand-in for the app runtime's promise and error types (io.dcloud.uts), which no registry serves.
package io.dcloud.uts

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

open class UTSError(message: String) : Exception(message)

/** The executor gets resolve and reject; the first settle wins. */
open class UTSPromise<T>(executor: (resolve: (T) -> Unit, reject: (Any?) -> Unit) -> Unit) {
	internal val settled = CompletableDeferred<T>()

	init {
		executor({ settled.complete(it) }, { settled.completeExceptionally(it as? Throwable ?: UTSError(it.toString())) })
	}
}

fun <T> UTSPromise<T>.toDeferred(): Deferred<T> = settled
