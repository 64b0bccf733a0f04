// Stand-in for Smaato's ad request.
package com.smaato.sdk.core.mvvm.model.soma

class SomaAdRequest
