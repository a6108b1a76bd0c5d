/*
 * Supplies direct ByteBuffers of bufferSize bytes to a BoundedPool; reset clears a buffer's
 * position and limit so it is written from the start again.
 */
package app.cronet.buffer;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import app.pool.BoundedPool;

import kotlin.jvm.internal.Intrinsics;

public final class DirectByteBufferPool extends BoundedPool {
    public final int bufferSize;

    @Override
    public Object allocate() {
        ByteBuffer buffer = ByteBuffer.allocateDirect(this.bufferSize);
        Intrinsics.checkNotNullExpressionValue(buffer, "allocateDirect(bufferSize)");
        return buffer;
    }

    @Override
    public void reset(Object buffer) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        // call Buffer.clear() so it links on runtimes where ByteBuffer does not override it
        ((Buffer) (ByteBuffer) buffer).clear();
    }

    /**
     * The executor's default passes capacity 10 and 8192-byte buffers; capacity goes on to
     * BoundedPool.
     */
    public DirectByteBufferPool(int capacity, int bufferSize) {
        super(capacity);
        this.bufferSize = bufferSize;
    }
}
