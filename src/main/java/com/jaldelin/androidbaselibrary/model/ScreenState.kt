/*
 * Lists screen states: content, offline, and plain or blocking loading.
 */
package com.jaldelin.androidbaselibrary.model

enum class ScreenState {
    CONTENT,
    OFFLINE,
    LOADING,
    LOADING_BLOCKING,
}
