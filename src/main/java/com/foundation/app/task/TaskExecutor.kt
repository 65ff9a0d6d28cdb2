/*
 * Runs tasks on one shared cached pool, which reuses idle threads and adds more as needed.
 */
package com.foundation.app.task

import java.util.concurrent.Executors

object TaskExecutor {
    private val executor = Executors.newCachedThreadPool()

    @JvmStatic
    fun execute(task: Runnable) {
        executor.execute(task)
    }
}
