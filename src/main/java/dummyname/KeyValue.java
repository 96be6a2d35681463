/*
 * Carries two optional strings, fields 1 and 2, as a protobuf-nano message, and reads, writes,
 * sizes, compares and hashes them. Tags 10 and 18 are those fields with the length-delimited wire
 * type. writeTo and computeSerializedSize skip a null string the same way, and equals treats two
 * nulls as matching.
 */
package dummyname;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/**
 * A single key/value pair.
 */
public final class KeyValue extends MessageNano {
  /**
   * Volatile, so a thread that sees a non-null reference also sees the finished array.
   */
  private static volatile KeyValue[] cachedEmpty;

  public String key = null;
  public String value = null;

  public KeyValue() {
    cachedSize = -1;
  }

  /**
   * Returns a shared empty array.
   */
  public static KeyValue[] emptyArray() {
    // Double-checked: the unlocked test avoids the lock after the first call, and the second test
    // under the lock stops two racing threads from each building an array.
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          // A zero-length array cannot be changed, so one instance can serve as the default for
          // repeated KeyValue fields such as Envelope.entries.
          cachedEmpty = new KeyValue[0];
        }
      }
    }
    return cachedEmpty;
  }

  @Override
  public final MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
    while (true) {
      final int tag = input.readTag();
      switch (tag) {
        case 0: return this;
        case 10: {
          key = input.readString();
          break;
        }
        case 18: {
          value = input.readString();
          break;
        }
        // Unknown tags are skipped. A false from parseUnknownField ends the parse and keeps the
        // fields read so far.
        default: {
          if (WireFormatNano.parseUnknownField(input, tag)) {
            break;
          }
          return this;
        }
      }
    }
  }

  @Override
  public final void writeTo(final CodedOutputByteBufferNano output) throws IOException {
    if (key != null) {
      output.writeString(1, key);
    }
    if (value != null) {
      output.writeString(2, value);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (key != null) {
      size += CodedOutputByteBufferNano.computeStringSize(1, key);
    }
    if (value != null) {
      // A string costs its tag, a varint length and its UTF-8 bytes, so "abc" takes 1 + 1 + 3 = 5
      // bytes.
      size += CodedOutputByteBufferNano.computeStringSize(2, this.value);
    }
    return size;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof KeyValue) {
      final KeyValue other = (KeyValue) obj;
      if (key == null) {
        if (other.key != null) {
          return false;
        }
      } else if (!key.equals(other.key)) {
        return false;
      }
      if (value == null) {
        if (other.value != null) {
          return false;
        }
      } else if (!value.equals(other.value)) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int code = 17;
    // Mixing in the class name keeps a KeyValue from usually hashing like another message type
    // with equal strings.
    code = 31 * code + getClass().getName().hashCode();
    code = 31 * code + ((key == null) ? 0 : key.hashCode());
    code = 31 * code + ((value == null) ? 0 : value.hashCode());
    return code;
  }
}
