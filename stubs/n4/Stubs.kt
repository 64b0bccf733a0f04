// Stand-in for an obfuscated Firebase component (n4.b_2) built from its app, a provider and its executors.
package n4

import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService

class b_2(
    val app: e4.j_2?,
    val provider: () -> u6.e?,
    val executor: Executor,
    val uiExecutor: Executor,
    val blockingExecutor: Executor,
    val scheduledExecutor: ScheduledExecutorService,
)
