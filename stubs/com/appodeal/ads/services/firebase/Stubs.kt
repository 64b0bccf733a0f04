// Stand-in for Appodeal's Firebase service (com.appodeal.ads.services.firebase): its data and callback.
package com.appodeal.ads.services.firebase

import com.appodeal.ads.modules.common.internal.service.ServiceData
import com.appodeal.ads.modules.common.internal.service.ServiceDataCallback

class FirebaseService {
    @JvmField var f: ServiceData.Firebase? = null
    @JvmField var g_3: ServiceDataCallback? = null
}
