/*
 * A byte destination that is written from a Buffer by count, with a Timeout, flush and close.
 */
package garvonor;

import java.io.Closeable;
import java.io.Flushable;

public interface Sink extends Closeable, Flushable {
    Timeout timeout();

    void write(Buffer buffer, long j);

    @Override
    void close();

    @Override
    void flush();
}
