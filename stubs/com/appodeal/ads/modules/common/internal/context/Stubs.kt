// Stand-in for the Appodeal ads SDK's context provider.
package com.appodeal.ads.modules.common.internal.context

interface ContextProvider
