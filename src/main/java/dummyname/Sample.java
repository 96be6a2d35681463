/*
 * Encodes one sample as a protobuf-nano message: two strings, a varint long and two fixed-width
 * floating-point numbers. mergeFrom overwrites each scalar as its tag appears, so a later record
 * for the same field wins. The float and double arrive as raw little-endian bits on tags 37 and
 * 41, which are fields 4 and 5 with wire types 5 and 1. writeTo writes only the non-null fields,
 * in field order; computeSerializedSize sums those same fields and uses fixed sizes for the two
 * floating-point ones. equals and hashCode cover all five fields.
 */
package dummyname;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Sample extends MessageNano {
  /**
   * Holds the shared empty array that emptyArray builds lazily under the lock.
   */
  private static volatile Sample[] cachedEmpty;

  public String tag = null;
  public String text = null;
  public Long timeMs = null;
  /**
   * Private: within this class only mergeFrom sets it, yet it is still written, sized, compared
   * and hashed.
   */
  private Float ratio = null;
  public Double value = null;

  public Sample() {
    cachedSize = -1;
  }

  /**
   * Returns a shared empty array.
   */
  public static Sample[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new Sample[0];
        }
      }
    }
    return cachedEmpty;
  }

  @Override
  public final MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // Named fieldTag because the name tag already belongs to field 1.
      final int fieldTag = input.readTag();
      switch (fieldTag) {
        case 0: return this;
        // Tags 10 and 18 are fields 1 and 2 as length-delimited strings; 24 is field 3 as a
        // varint.
        case 10: {
          tag = input.readString();
          break;
        }
        case 18: {
          text = input.readString();
          break;
        }
        case 24: {
          // Overwrites any earlier value; a second field-3 record replaces the first.
          timeMs = input.readInt64();
          break;
        }
        case 37: {
          // fixed32 bits of the float
          ratio = Float.intBitsToFloat(input.readRawLittleEndian32());
          break;
        }
        case 41: {
          // fixed64 bits of the double
          value = Double.longBitsToDouble(input.readRawLittleEndian64());
          break;
        }
        // Unknown fields are skipped. A false from parseUnknownField ends the parse with what was read.
        default: {
          if (WireFormatNano.parseUnknownField(input, fieldTag)) {
            break;
          }
          return this;
        }
      }
    }
  }

  @Override
  public final void writeTo(final CodedOutputByteBufferNano output) throws IOException {
    if (tag != null) {
      output.writeString(1, tag);
    }
    if (text != null) {
      output.writeString(2, text);
    }
    if (timeMs != null) {
      output.writeInt64(3, timeMs);
    }
    if (ratio != null) {
      // writeFloat emits the tag with wire type 5 followed by four little-endian bytes, which is
      // what case 37 reads back.
      output.writeFloat(4, ratio);
    }
    if (value != null) {
      output.writeDouble(5, value);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (tag != null) {
      size += CodedOutputByteBufferNano.computeStringSize(1, tag);
    }
    if (text != null) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.text);
    }
    if (timeMs != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, timeMs);
    }
    // Field numbers up to 15 need a one-byte tag, so ratio adds 1 + 4 = 5 bytes and value adds 1 +
    // 8 = 9, whatever their values.
    if (ratio != null) {
      // tag plus four bytes for the float
      size += CodedOutputByteBufferNano.computeTagSize(4) + 4;
    }
    if (value != null) {
      // tag plus eight bytes for the double
      size += CodedOutputByteBufferNano.computeTagSize(5) + 8;
    }
    return size;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof Sample) {
      final Sample other = (Sample) obj;
      if (tag == null) {
        if (other.tag != null) {
          return false;
        }
      } else if (!tag.equals(other.tag)) {
        return false;
      }
      if (text == null) {
        if (other.text != null) {
          return false;
        }
      } else if (!text.equals(other.text)) {
        return false;
      }
      if (timeMs == null) {
        if (other.timeMs != null) {
          return false;
        }
      } else if (!timeMs.equals(other.timeMs)) {
        return false;
      }
      if (ratio == null) {
        if (other.ratio != null) {
          return false;
        }
      } else if (!ratio.equals(other.ratio)) {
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
    // Mixing in the class name makes a Sample hash differently, in most cases, from other types
    // with equal field values.
    code = 31 * code + getClass().getName().hashCode();
    code = 31 * code + ((tag == null) ? 0 : tag.hashCode());
    code = 31 * code + ((text == null) ? 0 : text.hashCode());
    code = 31 * code + ((timeMs == null) ? 0 : timeMs.hashCode());
    code = 31 * code + ((ratio == null) ? 0 : ratio.hashCode());
    code = 31 * code + ((value == null) ? 0 : value.hashCode());
    return code;
  }
}
