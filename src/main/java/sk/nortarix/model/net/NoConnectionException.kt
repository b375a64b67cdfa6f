package sk.nortarix.model.net

/**
 * In case when server can't be reached from the client correctly.
 */
class NoConnectionException : Throwable()
