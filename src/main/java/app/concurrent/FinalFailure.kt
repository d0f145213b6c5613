/*
 * Carries the Throwable of a failed outcome as an AdRequestOptions subtype.
 */
package app.concurrent

class FinalFailure(val exception:Throwable):AdRequestOptions()
