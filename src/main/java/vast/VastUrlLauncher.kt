/*
 * Holds a logger and an atomic busy flag used while launching a VAST creative's URLs.
 */
package vast

import com.smaato.sdk.core.log.Logger
import java.util.concurrent.atomic.AtomicBoolean

/** Opens a VAST creative's URLs; [busy] is set while a launch is under way. */
class VastUrlLauncher(@JvmField val logger: Logger) {
    @JvmField val busy = AtomicBoolean()
}
