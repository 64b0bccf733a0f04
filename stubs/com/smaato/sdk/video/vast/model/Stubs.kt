// Stand-in for Smaato's VAST model (com.smaato.sdk.video.vast.model).
package com.smaato.sdk.video.vast.model

class VastTree
