package us.zoom.proguard

/**
 * Turns a `when` written as a statement into an expression, so that the compiler checks it covers
 * every case of a sealed class or enum (the reminders list, the chat file list).
 */
val <T> T.exhaustive: T
    get() = this
