package com.jaldelin.androidbaselibrary.model

/**
 * Event with [Unit] value; [onClick] emits it.
 */
class SingleUnitLiveEvent : SingleLiveEvent<Unit>() {
    /**
     * Each call emits Unit, so observers get one event per click.
     */
    fun onClick() {
        next(Unit)
    }
}
