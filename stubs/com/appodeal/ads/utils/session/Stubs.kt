// Stand-in for Appodeal's session records (com.appodeal.ads.utils.session).
package com.appodeal.ads.utils.session

/** One past session. */
class b_2
