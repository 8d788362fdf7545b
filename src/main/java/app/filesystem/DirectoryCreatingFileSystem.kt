/*
 * Wraps another file system. Before opening a sink for writing, it creates each missing ancestor
 * directory of the target, then hands the write to the wrapped file system. Other operations are
 * inherited from ForwardingFileSystem.
 */
package app.filesystem

import garvonor.FileSystem
import garvonor.ForwardingFileSystem
import garvonor.Path
import garvonor.Sink
import java.io.IOException

/** Create missing directories when you write files. */
class DirectoryCreatingFileSystem(delegate: FileSystem) : ForwardingFileSystem(delegate) {

    override fun sink(file: Path, mustCreate: Boolean): Sink {
        val parent = file.parent
        if (parent != null) {
            val directoriesToCreate = ArrayDeque<Path>()

            // Walk up to find a directory that exists; parents end up first.
            var local: Path? = parent
            while (local != null && !exists(local)) {
                // addFirst puts the topmost missing directory first. For a/b/c/file with only a
                // existing, the queue becomes [a/b, a/b/c].
                directoriesToCreate.addFirst(local)
                local = local.parent
            }

            for (directoryToCreate in directoriesToCreate) {
                // mkdir creates one level at a time, which is why parents must be created before
                // children.
                val mkdir = directoryToCreate.toFile().mkdir()
                if (!mkdir) {
                    // A false mkdir is still accepted when the path now exists as a directory.
                    // Otherwise the write fails with an IOException before any sink is opened.
                    val meta = delegate.metadataOrNull(directoryToCreate)
                    if (meta == null || !meta.isDirectory) {
                        throw IOException("failed to create directory: $directoryToCreate")
                    }
                }
            }
        }

        return delegate.sink(file, mustCreate)
    }

}
