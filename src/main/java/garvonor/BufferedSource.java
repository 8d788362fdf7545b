/*
 * A buffered byte source that is also a Source and a ReadableByteChannel. Callers can read bytes,
 * numbers, byte arrays, ByteStrings, strings and strict UTF-8 lines, peek without consuming, and
 * select among Options. request reports whether a count of bytes can be had, while require returns
 * nothing. Several reads declare EOFException for input that ends early.
 */
package garvonor;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
    Buffer buffer();

    boolean exhausted();

    long indexOfAny(ByteSearch byteSearch);

    InputStream inputStream();

    PeekedSource peek();

    boolean rangeEquals(long j, ByteString byteString);

    byte readByte();

    byte[] readByteArray();

    ByteString readByteString();

    ByteString readByteString(long j);

    long readDecimalLong() throws EOFException;

    void readFully(byte[] bArr) throws EOFException;

    void readFullyInto(Buffer buffer, long j) throws EOFException;

    long readHexadecimalLong() throws EOFException;

    int readInt();

    long readLong() throws EOFException;

    short readShort() throws EOFException;

    String readString(Charset charset);

    String readUtf8LineStrict() throws EOFException;

    String readUtf8LineStrict(long j) throws EOFException;

    boolean request(long j);

    void require(long j);

    int select(Options options);

    void skip(long j);
}
