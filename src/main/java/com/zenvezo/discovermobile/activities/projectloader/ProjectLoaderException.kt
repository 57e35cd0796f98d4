/*
 * An exception type with no message or cause of its own.
 */
package com.zenvezo.discovermobile.activities.projectloader

class ProjectLoaderException : Exception()
