// Stand-in for an obfuscated holder found in Moloco's SDK package (an ad SDK: not rebuilt): it carries one value, e.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

class k_2(@JvmField val e: Any?)
