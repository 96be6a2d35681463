/*
 * Holds two repeated 64-bit varint fields and moves them to and from the protobuf wire format
 * through the nano runtime. mergeFrom takes each field either as one tagged varint per value or as
 * a packed length-delimited run, appending to whatever the arrays already hold. writeTo always
 * emits the unpacked form, one tag per value, and computeSerializedSize counts that same form.
 */
package dummyname;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

// Two repeated long fields; both the plain and the packed encoding are read.
public final class PackedLongs extends MessageNano {

    /**
     * Both start as the runtime's shared empty long array, so a new object writes nothing and
     * appending needs no null case.
     */
    public long[] timestamps = WireFormatNano.EMPTY_LONG_ARRAY;
    public long[] weights = WireFormatNano.EMPTY_LONG_ARRAY;

    public PackedLongs() {
        cachedSize = -1;
    }

    @Override
    public final int hashCode() {
        // Arrays hash by contents through InternalNano, matching the content comparison in equals.
        int result = (527 + getClass().getName().hashCode()) * 31;
        result = (result + InternalNano.hashCode(timestamps)) * 31;
        result = result + InternalNano.hashCode(weights);
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) { return true; }
        if (!(o instanceof PackedLongs)) { return false; }
        PackedLongs other = (PackedLongs) o;
        if (!InternalNano.equals(timestamps, other.timestamps)) { return false; }
        if (!InternalNano.equals(weights, other.weights)) { return false; }
        return true;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        for (;;) {
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                default: if (WireFormatNano.parseUnknownField(input, tag)) continue; return this;
                case 8: {
                    // Tag 8 is field 1 sent unpacked. The run length is counted ahead, and readTag
                    // between values consumes each repeated tag 8, as with Article's repeated
                    // messages.
                    int len = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    int oldLen = (timestamps == null) ? 0 : timestamps.length;
                    long[] neww = new long[len + oldLen];
                    if (oldLen != 0) {
                        System.arraycopy(timestamps, 0, neww, 0, oldLen);
                    }
                    int i = oldLen;
                    for (; i < neww.length - 1; ++i) {
                        neww[i] = input.readInt64();
                        input.readTag();
                    }
                    neww[i] = input.readInt64();
                    timestamps = neww;
                    break;
                }
                case 10: {
                    // packed: count the values first, then rewind and read them
                    int oldLen = input.pushLimit(input.readInt32());
                    int cnt = 0;
                    int pos = input.getPosition();
                    // Varints vary in width, so the count is found only by decoding: a 3-byte run
                    // holding 1 and 300 gives cnt 2, since 300 takes two bytes.
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt64();
                        ++cnt;
                    }
                    input.rewindToPosition(pos);
                    int oldLen2 = (timestamps == null) ? 0 : timestamps.length;
                    int i;
                    // An empty run gives cnt 0, so the array keeps its old elements and only a
                    // same-length copy is made.
                    long[] neww = new long[cnt + oldLen2];
                    if (oldLen2 != 0) {
                        System.arraycopy(timestamps, 0, neww, 0, oldLen2);
                    }
                    for (i = oldLen2; i < neww.length; ++i) {
                        neww[i] = input.readInt64();
                    }
                    timestamps = neww;
                    // Restoring the outer limit lets the loop read the next tag of the enclosing
                    // input.
                    input.popLimit(oldLen);
                    break;
                }
                case 16: {
                    int len = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                    int oldLen = (weights == null) ? 0 : weights.length;
                    long[] neww = new long[len + oldLen];
                    if (oldLen != 0) {
                        System.arraycopy(weights, 0, neww, 0, oldLen);
                    }
                    int i = oldLen;
                    for (; i < neww.length - 1; ++i) {
                        neww[i] = input.readInt64();
                        input.readTag();
                    }
                    neww[i] = input.readInt64();
                    weights = neww;
                    break;
                }
                // Tag 18 is field 2 packed, handled like tag 10 but for weights.
                case 18: {
                    int oldLen = input.pushLimit(input.readInt32());
                    int cnt = 0;
                    int pos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt64();
                        ++cnt;
                    }
                    input.rewindToPosition(pos);
                    int oldLen2 = (weights == null) ? 0 : weights.length;
                    int i;
                    long[] neww = new long[cnt + oldLen2];
                    if (oldLen2 != 0) {
                        System.arraycopy(weights, 0, neww, 0, oldLen2);
                    }
                    for (i = oldLen2; i < neww.length; ++i) {
                        neww[i] = input.readInt64();
                    }
                    weights = neww;
                    input.popLimit(oldLen);
                    break;
                }
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano w) throws IOException {
        if (timestamps != null && timestamps.length > 0) {
            for (int i = 0; i < timestamps.length; ++i) {
                // writeUInt64 writes the same varint bytes as int64 for any 64-bit pattern, so
                // readInt64 returns the original value; a negative value takes ten bytes.
                w.writeUInt64(1, timestamps[i]);
            }
        }
        if (weights != null && weights.length > 0) {
            for (int i = 0; i < weights.length; ++i) {
                w.writeUInt64(2, weights[i]);
            }
        }
        super.writeTo(w);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (timestamps != null && timestamps.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < timestamps.length; ++i) {
                dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(timestamps[i]);
            }
            size += dataSize;
            // Tags 8 and 16 fit in one byte each, and writeTo writes one per value, so timestamps
            // {1, 300} size to 3 data bytes plus 2 tag bytes, 5 in all.
            size += 1 * timestamps.length;
        }
        if (weights != null && weights.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < weights.length; ++i) {
                dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(weights[i]);
            }
            size += dataSize;
            size += 1 * weights.length;
        }
        return size;
    }
}
