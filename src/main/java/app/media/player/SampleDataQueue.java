/*
 * Keeps sample bytes in a singly linked chain of fixed-length allocations borrowed from a shared
 * allocator, with each node covering a range of absolute byte positions. prepareAppend attaches an
 * allocation to the write node on demand and links the next empty node. The static read helpers
 * walk from any node to a position, copy across node boundaries and return the node where they
 * stopped, so the next read can resume there. discardTo hands fully consumed allocations back from
 * the head, and readEncryptionData parses a sample's encryption header and optional size prefix
 * before copying its payload. The allocator's fields are only changed while its monitor is held.
 */
package app.media.player;

import android.media.MediaCodec;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

@Deprecated
public final class SampleDataQueue {

    public final Y4.m_2 allocator;
    public final int allocationLength;
    public final a5.E_2 scratchSpace;
    public AllocationNode readHead;
    public long readPosition;
    public AllocationNode lastReadNode;
    public AllocationNode writeNode;

    /**
     * A node covers positions from startPosition up to but not including endPosition. Its
     * allocation stays null until prepareAppend fills it, and next is linked at that same moment.
     */
    public static final class AllocationNode {

        public Y4.a_2 allocation;
        public AllocationNode next;
        public long endPosition;
        public long startPosition;

        public AllocationNode(long startPosition, int allocationLength) {
            a5.a_2.d(this.allocation == null);
            this.startPosition = startPosition;
            // Example: an allocation length of 65536 starting at 131072 gives an endPosition of
            // 196608.
            this.endPosition = (allocationLength + startPosition);
        }
    }

    public SampleDataQueue(Y4.m_2 allocator) {
        this.allocator = allocator;
        int length = allocator.b;
        this.allocationLength = length;
        this.scratchSpace = new a5.E_2(32);
        AllocationNode allocationNode = new AllocationNode(0L, length);
        this.readHead = allocationNode;
        this.lastReadNode = allocationNode;
        this.writeNode = allocationNode;
    }

    public final void discardTo(long absolutePosition) {
        // -1 means there is nothing to discard.
        if (absolutePosition != -1) {
            AllocationNode allocationNode;
            while (true) {
                allocationNode = this.readHead;
                // Example with 100-byte allocations: discardTo(250) frees the nodes for 0–100 and
                // 100–200, then stops at the head covering 200–300 because 250 is below its end.
                if (absolutePosition < allocationNode.endPosition) {
                    break;
                }
                Y4.m_2 allocator = this.allocator;
                Y4.a_2 allocation = allocationNode.allocation;
                // Hand the allocation back to the allocator's free list.
                synchronized (allocator) {
                    Y4.a_2[] available = allocator.f;
                    int count = allocator.e;
                    allocator.e = count + 1;
                    available[count] = allocation;
                    allocator.d--;
                    allocator.notifyAll();
                }
                AllocationNode releasedNode = this.readHead;
                releasedNode.allocation = null;
                AllocationNode nextNode = releasedNode.next;
                releasedNode.next = null;
                this.readHead = nextNode;
            }
            // Moves lastReadNode forward when it lies before the new head, so it never points to a
            // released node.
            if (this.lastReadNode.startPosition < allocationNode.startPosition) {
                this.lastReadNode = allocationNode;
            }
        }
    }

    public final int prepareAppend(int length) {
        AllocationNode nodes = this.writeNode;
        // A node borrows an allocation only once; later calls that find the write node already
        // filled go straight to the length check.
        if (nodes.allocation == null) {
            Y4.m_2 allocator = this.allocator;
            Y4.a_2 allocation;
            synchronized (allocator) {
                int allocatedCount = allocator.d + 1;
                allocator.d = allocatedCount;
                int availableCount = allocator.e;
                // Reuses the most recently returned allocation and nulls its slot; otherwise a new
                // byte array of allocator.b bytes is made.
                if (availableCount > 0) {
                    Y4.a_2[] available = allocator.f;
                    int index = availableCount - 1;
                    allocator.e = index;
                    allocation = available[index];
                    allocation.getClass();
                    allocator.f[allocator.e] = null;
                } else {
                    allocation = new Y4.a_2(new byte[allocator.b], 0);
                    Y4.a_2[] available = allocator.f;
                    // Doubles f when d exceeds its length, so every outstanding allocation still
                    // has a slot once discardTo returns it.
                    if (allocatedCount > available.length) {
                        allocator.f = (Y4.a_2[]) Arrays.copyOf(available, available.length * 2);
                    }
                }
            }
            AllocationNode nextNode;
            int nodeLength = allocationLength;
            nextNode = new AllocationNode(this.writeNode.endPosition, nodeLength);
            nodes.allocation = allocation;
            nodes.next = nextNode;
        }
        // Example: with the write node ending at 100, readPosition at 70 and a request of 50, this
        // returns 30.
        return Math.min(length, (int) (this.writeNode.endPosition - this.readPosition));
    }

    public static AllocationNode readEncryptionData(AllocationNode allocationNode, l4.g_2 inputBuffer, SampleQueue.Info info, a5.E_2 scratchSpace) {
        AllocationNode readData;
        // Encrypted sample: read the IV and the subsample layout into the crypto info.
        if (inputBuffer.g(0x40000000)) {
            long offset = info.offset;
            long position = offset + 1;
            scratchSpace.C(1);
            readData = readToByteArray(allocationNode, offset, scratchSpace.a, 1);
            byte signalByte = scratchSpace.a[0];
            // In the signal byte, the high bit flags a subsample table and the low seven bits give
            // the IV size; 0x88 means subsamples and an 8-byte IV.
            boolean subsampleEncryption = (signalByte & 0x80) != 0;
            int ivSize = signalByte & 0x7F;
            l4.c_2 cryptoInfo = inputBuffer.b;
            byte[] iv = cryptoInfo.a;
            // The IV array is 16 bytes and zero-filled before reading, so an IV shorter than that,
            // such as 8 bytes, leaves the rest zero.
            if (iv == null) {
                cryptoInfo.a = new byte[16];
            } else {
                Arrays.fill(iv, (byte) 0);
            }
            readData = readToByteArray(readData, position, cryptoInfo.a, ivSize);
            position += ivSize;
            int subsampleCount = 1;
            if (subsampleEncryption) {
                scratchSpace.C(2);
                readData = readToByteArray(readData, position, scratchSpace.a, 2);
                position += 2;
                subsampleCount = scratchSpace.z();
            }
            int[] clearDataSizes = cryptoInfo.d;
            // These arrays are reused when long enough and may be longer than subsampleCount;
            // numSubSamples marks how many entries are valid.
            if (clearDataSizes == null || clearDataSizes.length < subsampleCount) {
                clearDataSizes = new int[subsampleCount];
            }
            int[] encryptedDataSizes = cryptoInfo.e;
            if (encryptedDataSizes == null || encryptedDataSizes.length < subsampleCount) {
                encryptedDataSizes = new int[subsampleCount];
            }
            if (subsampleEncryption) {
                // Each table entry takes 6 bytes, read as a clear size and then an encrypted size,
                // so 3 subsamples need 18 bytes.
                int subsampleDataLength = subsampleCount * 6;
                scratchSpace.C(subsampleDataLength);
                readData = readToByteArray(readData, position, scratchSpace.a, subsampleDataLength);
                position += subsampleDataLength;
                scratchSpace.F(0);
                for (int i = 0; i < subsampleCount; i = i + 1) {
                    clearDataSizes[i] = scratchSpace.z();
                    encryptedDataSizes[i] = scratchSpace.x();
                }
            } else {
                clearDataSizes[0] = 0;
                // Example: with offset 0 and size 1000, 1 signal byte and 8 IV bytes put position
                // at 9, so 991 bytes are encrypted.
                encryptedDataSizes[0] = info.size - (int) (position - info.offset);
            }
            o4.w_2.a_2 cryptoData = info.cryptoData;
            byte[] key = cryptoData.b;
            byte[] ivBytes = cryptoInfo.a;
            cryptoInfo.f = subsampleCount;
            cryptoInfo.d = clearDataSizes;
            cryptoInfo.e = encryptedDataSizes;
            cryptoInfo.b = key;
            cryptoInfo.a = ivBytes;
            int mode = cryptoInfo.c = cryptoData.a;
            int encryptedBlocks = cryptoInfo.g = cryptoData.c;
            int clearBlocks = cryptoInfo.h = cryptoData.d;
            MediaCodec.CryptoInfo codecInfo = cryptoInfo.i;
            codecInfo.numSubSamples = subsampleCount;
            codecInfo.numBytesOfClearData = clearDataSizes;
            codecInfo.numBytesOfEncryptedData = encryptedDataSizes;
            codecInfo.key = key;
            codecInfo.iv = ivBytes;
            codecInfo.mode = mode;
            // MediaCodec.CryptoInfo.setPattern exists only from Android API 24, so the block
            // pattern is applied only inside this check.
            if (a5.O_2.a >= 24) {
                l4.c_2.a_2 patternHolder = cryptoInfo.j;
                patternHolder.getClass();
                MediaCodec.CryptoInfo.Pattern pattern = patternHolder.b;
                pattern.set(encryptedBlocks, clearBlocks);
                patternHolder.a.setPattern(pattern);
            }
            long startOffset = info.offset;
            int bytesRead = (int) (position - startOffset);
            // The header bytes are consumed here: offset moves past them and size shrinks by the
            // same amount, leaving only the payload.
            info.offset = startOffset + bytesRead;
            info.size -= bytesRead;
        } else {
            readData = allocationNode;
        }
        // Sample carries extra data after its main data, prefixed by the main data's size.
        if (inputBuffer.g(0x10000000)) {
            scratchSpace.C(4);
            readData = readToByteArray(readData, info.offset, scratchSpace.a, 4);
            int sampleSize = scratchSpace.x();
            // Example: a size of 1000 with a prefix of 600 consumes 4 bytes, copies 600 into the
            // main buffer and leaves 396 for the extra-data buffer.
            info.offset += 4;
            info.size -= 4;
            inputBuffer.k(sampleSize);
            readData = readToBuffer(readData, info.offset, inputBuffer.c, sampleSize);
            info.offset += sampleSize;
            int remaining = info.size - sampleSize;
            info.size = remaining;
            Buffer buffer = inputBuffer.f;
            if (buffer == null || buffer.capacity() < remaining) {
                inputBuffer.f = ByteBuffer.allocate(remaining);
            } else {
                ((java.nio.Buffer) inputBuffer.f).clear();
            }
            return readToBuffer(readData, info.offset, inputBuffer.f, info.size);
        }
        inputBuffer.k(info.size);
        return readToBuffer(readData, info.offset, inputBuffer.c, info.size);
    }

    public static AllocationNode readToBuffer(AllocationNode allocationNode, long position, ByteBuffer target, int length) {
        // Skips whole nodes until one contains position; the chain must already hold allocated
        // nodes covering the full range.
        while (position >= allocationNode.endPosition) {
            allocationNode = allocationNode.next;
        }
        int remaining = length;
        while (remaining > 0) {
            int min = Math.min(remaining, (int) (allocationNode.endPosition - position));
            Y4.a_2 allocation = allocationNode.allocation;
            target.put(allocation.a, allocation.b + ((int) (position - allocationNode.startPosition)), min);
            remaining -= min;
            position += min;
            // Moving on at an exact boundary makes the returned node the one holding the next
            // unread position. Example: with 100-byte nodes, position 90 and length 30 copy 10
            // bytes, then 20, and return the second node.
            if (position == allocationNode.endPosition) {
                allocationNode = allocationNode.next;
            }
        }
        return allocationNode;
    }

    public static AllocationNode readToByteArray(AllocationNode allocationNode, long position, byte[] target, int length) {
        while (position >= allocationNode.endPosition) {
            allocationNode = allocationNode.next;
        }
        int remaining = length;
        while (remaining > 0) {
            int min = Math.min(remaining, (int) (allocationNode.endPosition - position));
            Y4.a_2 allocation = allocationNode.allocation;
            // Same walk as readToBuffer; length - remaining is where the next chunk lands in
            // target.
            System.arraycopy(allocation.a, allocation.b + ((int) (position - allocationNode.startPosition)), target, length - remaining, min);
            remaining -= min;
            position += min;
            if (position == allocationNode.endPosition) {
                allocationNode = allocationNode.next;
            }
        }
        return allocationNode;
    }
}
