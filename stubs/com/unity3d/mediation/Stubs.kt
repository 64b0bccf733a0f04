// Stand-in for Unity LevelPlay mediation (com.unity3d.mediation): an ad's info with its revenue, its error and its size.
package com.unity3d.mediation

class LevelPlayAdInfo(@JvmField val revenue: Double)

class LevelPlayAdError(@JvmField val errorCode: Int, @JvmField val errorMessage: String?)

class LevelPlayAdSize(@JvmField val height: Int)
