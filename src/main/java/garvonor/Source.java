/*
 * A byte producer that reads into a Buffer, returns a count and has a Timeout.
 */
package garvonor;

import java.io.Closeable;

public interface Source extends Closeable {
    long read(Buffer buffer, long j);

    Timeout timeout();
}
