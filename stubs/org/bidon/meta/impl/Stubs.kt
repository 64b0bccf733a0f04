// Stands in for Bidon's meta.impl.c (ad network, not rebuilt): keeps the kind, owner and target it
// is made with.
package org.bidon.meta.impl

class c(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?)
