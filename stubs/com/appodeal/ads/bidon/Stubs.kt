// Stand-in for Appodeal's Bidon service (package com.appodeal.ads.bidon): its parsing histogram proxy.
package com.appodeal.ads.bidon

class e
