// Stand-in for myTarget's load error model (an ad SDK: not rebuilt).
package com.my.target.common.models

interface IAdLoadingError {
    val code: Int
    val message: String
}
