// Stand-in for Appodeal's networking types (an ad SDK: not rebuilt).
package com.appodeal.ads.networking

enum class LoadingError { IncorrectAdunit, TimeoutError, RequestVerificationFailed, NoFill, InternalError, ShowFailed }
