// Stand-in for Smaato's VAST parser result (com.smaato.sdk.video.vast.parser).
package com.smaato.sdk.video.vast.parser

class ParseResult<T>
