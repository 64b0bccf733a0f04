/*
 * Holds the template source and wall clock that one key-value store depends on.
 */
package sessionstore

import templates.TemplateSource
import timing.WallClock

class KeyValueStore(val source: TemplateSource, val clock: WallClock)
