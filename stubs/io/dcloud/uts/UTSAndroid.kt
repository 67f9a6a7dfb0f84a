// Stand-in for the app runtime's UTSAndroid (io.dcloud.uts), which no registry serves: only what the modules call.
package io.dcloud.uts

import android.app.ActivityThread
import android.content.Context
import java.util.concurrent.Executor
import java.util.concurrent.Executors

object UTSAndroid {
	private val io = Executors.newCachedThreadPool { Thread(it, "io").apply { isDaemon = true } }

	// One thread of its own stands in for the UI thread, so a caller on any thread may wait for a promise.
	private val main = Executors.newSingleThreadExecutor { Thread(it, "main").apply { isDaemon = true } }

	fun getAppContext(): Context? = ActivityThread.currentApplication()

	fun getDispatcher(name: String): UTSTaskDispatcher = UTSTaskDispatcher(if (name == "main") main else io)
}

class UTSTaskDispatcher(private val executor: Executor) {
	fun async(task: (Any?) -> Unit, param: Any?) = executor.execute { task(param) }
}
