// Stand-in for Smaato's VAST building (com.smaato.sdk.video.vast.buildlight): the result and the wrapper resolver.
package com.smaato.sdk.video.vast.buildlight

import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.model.VastTree
import com.smaato.sdk.video.vast.parser.ParseResult

class VastResult {
    /** Keeps the last call handed to it. */
    class Builder {
        @JvmField var trace: List<Any?>? = null
    }
}

/** Keeps the last call handed to it. */
class WrapperResolver {
    @JvmField var trace: List<Any?>? = null

    companion object {
        @JvmStatic
        fun d(seen: HashSet<*>, builder: VastResult.Builder, parsed: ParseResult<VastTree>, consumer: NonNullConsumer<VastResult>, result: VastResult?) {
            builder.trace = listOf(seen, parsed, consumer, result)
        }

        @JvmStatic
        fun a(resolver: WrapperResolver, consumer: NonNullConsumer<VastResult>, tree: VastTree, helper: gc.a_2, result: VastResult?) {
            resolver.trace = listOf(consumer, tree, helper, result)
        }
    }
}
