/*
 * Declares a read-only string id that implementing types must expose.
 */
package com.jaldelin.androidbaselibrary.model

interface HasId {
    val id: String
}
