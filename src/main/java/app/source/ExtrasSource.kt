package app.source

/** What a loader loads from. */
interface ExtrasSource
