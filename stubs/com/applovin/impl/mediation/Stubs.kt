// Stand-in for AppLovin's internal mediation classes.
package com.applovin.impl.mediation

class d {
    class b_2
}
