package core.app.main.domain.models

/**
 * A photo held by a picture field: its stored path, file name and JPEG bytes. It is the same class
 * as [app.models.PhotoFile], the value the form saves.
 */
typealias PhotoModel = app.models.PhotoFile
