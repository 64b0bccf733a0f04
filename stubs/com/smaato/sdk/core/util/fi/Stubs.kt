// Stand-in for Smaato's functional consumer.
package com.smaato.sdk.core.util.fi

interface Consumer<T>
