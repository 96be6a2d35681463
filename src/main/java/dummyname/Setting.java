/*
 * Protobuf-nano message holding an int, two nested PackedLongs messages and a boolean. mergeFrom
 * overwrites the int and the boolean. For fields 2 and 3 it creates the nested message only when
 * absent and then merges into it, so repeated records for start or end combine rather than replace
 * each other. writeTo and computeSerializedSize handle the same four fields with the same null
 * checks. equals and hashCode defer to the nested messages' own equals and hashCode.
 */
package dummyname;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Setting extends MessageNano {
  /**
   * Shared empty array handed out by emptyArray, built once under the lock.
   */
  private static volatile Setting[] cachedEmpty;

  public Integer kind = null;
  public PackedLongs start = null;
  public PackedLongs end = null;
  public Boolean enabled = null;

  public Setting() {
    cachedSize = -1;
  }

  /**
   * Returns a shared empty array.
   */
  public static Setting[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new Setting[0];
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
        // 8 and 32 are fields 1 and 4 as varints; 18 and 26 are fields 2 and 3 as length-delimited
        // embedded messages.
        case 8: {
          kind = input.readInt32();
          break;
        }
        case 18: {
          // Reusing an existing instance means a second field-2 record merges its fields into the
          // first instead of discarding it.
          if (start == null) {
            start = new PackedLongs();
          }
          // readMessage confines the nested parse to the record's length prefix, so start stops
          // reading at the record's end.
          input.readMessage(start);
          break;
        }
        case 26: {
          if (end == null) {
            end = new PackedLongs();
          }
          input.readMessage(end);
          break;
        }
        case 32: {
          // A later field-4 record overwrites an earlier one.
          enabled = input.readBool();
          break;
        }
        // Unknown tags are skipped. A false from parseUnknownField ends the parse with the fields
        // read so far.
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
    if (kind != null) {
      output.writeInt32(1, kind);
    }
    if (start != null) {
      // Writes the tag, the nested message's size as a varint, then its bytes; computeMessageSize
      // below must count the same three parts.
      output.writeMessage(2, start);
    }
    if (end != null) {
      output.writeMessage(3, end);
    }
    if (enabled != null) {
      output.writeBool(4, enabled);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (kind != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
    }
    if (start != null) {
      // Asks the nested message for its size, which becomes both part of this total and the length
      // prefix that writeTo emits.
      size += CodedOutputByteBufferNano.computeMessageSize(2, start);
    }
    if (end != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, end);
    }
    if (enabled != null) {
      // tag plus one byte for the boolean value
      size += CodedOutputByteBufferNano.computeTagSize(4) + 1;
    }
    return size;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof Setting) {
      final Setting other = (Setting) obj;
      if (kind == null) {
        if (other.kind != null) {
          return false;
        }
      } else if (!kind.equals(other.kind)) {
        return false;
      }
      if (start == null) {
        if (other.start != null) {
          return false;
        }
      } else if (!start.equals(other.start)) {
        return false;
      }
      if (end == null) {
        if (other.end != null) {
          return false;
        }
      } else if (!end.equals(other.end)) {
        return false;
      }
      if (enabled == null) {
        if (other.enabled != null) {
          return false;
        }
      } else if (!enabled.equals(other.enabled)) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int code = 17;
    code = 31 * code + getClass().getName().hashCode();
    code = 31 * code + ((kind == null) ? 0 : kind.hashCode());
    // start and end hash through PackedLongs.hashCode, matching the PackedLongs.equals calls in
    // equals.
    code = 31 * code + ((start == null) ? 0 : start.hashCode());
    code = 31 * code + ((end == null) ? 0 : end.hashCode());
    code = 31 * code + ((enabled == null) ? 0 : enabled.hashCode());
    return code;
  }
}
