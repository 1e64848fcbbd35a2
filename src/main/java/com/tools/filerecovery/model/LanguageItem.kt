/*
 * Holds a language choice as a name, a language string and an Int flag.
 */
package com.tools.filerecovery.model

data class LanguageItem(
    val name: String,
    val language: String,
    val flag: Int
)
