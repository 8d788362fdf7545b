/*
 * A byte sink with its own Buffer that is also a Sink and a WritableByteChannel. The write methods
 * for bytes, numbers, strings and ByteStrings return the sink, so calls can be chained, and
 * writeAll takes everything from a Source and returns a byte count.
 */
package garvonor;

import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
    Buffer buffer();

    Buffer bufferSnapshot();

    BufferedSink emit();

    BufferedSink emitCompleteSegments();

    @Override
    void flush();

    BufferedSink write(byte[] bArr);

    long writeAll(Source source);

    BufferedSink writeByte(int i);

    BufferedSink writeByteString(ByteString byteString);

    BufferedSink writeDecimalLong(long j);

    BufferedSink writeInt(int i);

    BufferedSink writeLong(long j);

    BufferedSink writeRange(int i, byte[] bArr, int i2);

    BufferedSink writeShort(int i);

    BufferedSink writeUtf8(String str);
}
