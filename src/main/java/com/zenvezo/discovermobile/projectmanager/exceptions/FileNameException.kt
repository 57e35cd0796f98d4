package com.zenvezo.discovermobile.projectmanager.exceptions

/**
 * An Exception subclass with no message, cause or members of its own.
 */
class FileNameException : Exception()
