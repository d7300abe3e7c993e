package app.home.post

/** Deletes a file or a whole directory tree (FileUtilPost's companion). */
interface RecursiveFileDeleter {
    fun deleteRecursively(file: java.io.File)
}
