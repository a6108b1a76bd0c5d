/*
 * Drains a ReadStream into an okio buffer in chunks of up to 4096 bytes, using one reused direct
 * ByteBuffer.
 */
package com.mapbox.common.module.cronet

import com.mapbox.bindgen.DataRef
import com.mapbox.bindgen.Expected
import com.mapbox.common.Buffer
import com.mapbox.common.ReadStream
import java.io.IOException
import java.nio.ByteBuffer
import okio.Buffer as OkioBuffer

internal fun ReadStream.toOkioBuffer(): OkioBuffer {
  val result = OkioBuffer()
  val inputBuffer = ByteBuffer.allocateDirect(4096)
  val buffer = Buffer(DataRef(inputBuffer))
  while (!isExhausted) {
    inputBuffer.clear()
    val read: Expected<String, Long> = read(buffer)
    if (read.isValue) {
      // Limiting to the read count, for example 1000, makes write copy only those fresh bytes.
      inputBuffer.limit(read.value!!.toInt())
      result.write(inputBuffer)
    } else {
      // A failed read aborts the drain with the stream's error text.
      throw IOException(read.error!!)
    }
  }
  return result
}
