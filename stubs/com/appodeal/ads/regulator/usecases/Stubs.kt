// Stand-in for Appodeal's consent regulator (package com.appodeal.ads.regulator.usecases): its context source for consent requests.
package com.appodeal.ads.regulator.usecases

import kotlin.coroutines.Continuation

class d(val owner: Any, completion: Continuation<*>?)
