package app.core

import app.tunnel2.CacheSource

/** ContentInfoCompat: wraps the built ContentInfo. */
class AdCallable(@JvmField val source: CacheSource)
