/*
 * Holds a protobuf-nano message with three optional scalars and three repeated message fields, and
 * converts it to and from the wire format. mergeFrom reads tag after tag until the input ends. It
 * overwrites scalars and appends to the repeated arrays, so merging twice accumulates elements.
 * writeTo and computeSerializedSize walk the same fields in the same order with the same null
 * checks; they must stay in step because the size computed for a nested message becomes its length
 * prefix. equals and hashCode cover the same six fields, so equal messages hash alike.
 */
package dummyname;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Envelope extends MessageNano {
  /**
   * Field 1; null means absent, and then nothing is written or counted for it.
   */
  public Long timestamp = null;
  public String label = null;
  /**
   * Field 3 is private: within this class only mergeFrom sets it, yet it is still written, sized,
   * compared and hashed like the public fields.
   */
  private Integer count = null;
  /**
   * Repeated fields start as shared empty arrays rather than null, but every method here also
   * accepts null arrays.
   */
  public KeyValue[] entries = KeyValue.emptyArray();
  public Label[] events = Label.emptyArray();
  public Annotation[] tags = Annotation.emptyArray();

  public Envelope() {
    // -1 marks the cached serialized size as not yet computed, so the first size request runs
    // computeSerializedSize.
    cachedSize = -1;
  }

  @Override
  public final MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
    while (true) {
      // A tag is the field number shifted left by three and OR'd with the wire type. 8 and 24 are
      // fields 1 and 3 as varints, 18 is field 2 as a length-delimited string, and 34, 42 and 50
      // are fields 4 to 6 as embedded messages.
      final int tag = input.readTag();
      switch (tag) {
        // readTag returns 0 at the end of the input or at the limit of an enclosing message, which
        // ends this parse.
        case 0: return this;
        case 8: {
          timestamp = input.readInt64();
          break;
        }
        case 18: {
          label = input.readString();
          break;
        }
        case 24: {
          count = input.readInt32();
          break;
        }
        case 34: {
          // Counts how many tag-34 records follow in a row, starting with the current one, so the
          // array is reallocated once per run instead of once per element.
          int size = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
          final KeyValue[] output;
          final int resultIndex;
          if (entries == null) {
            resultIndex = 0;
          } else {
            resultIndex = entries.length;
          }
          // Existing elements are kept and the run is appended. For example, 2 existing entries
          // and a run of 3 give an array of 5, with slots 2 and 3 read in the loop and slot 4
          // after it.
          output = new KeyValue[resultIndex + size];
          if (resultIndex != 0) {
            System.arraycopy(entries, 0, output, 0, resultIndex);
          }
          for (int i = resultIndex; i < output.length - 1; ++i) {
            output[i] = new KeyValue();
            input.readMessage(output[i]);
            // Consumes the next record's tag, already known to be 34 from the count. The last
            // element skips this so that the outer loop reads whatever tag follows the run.
            input.readTag();
          }
          output[output.length - 1] = new KeyValue();
          input.readMessage(output[output.length - 1]);
          entries = output;
          break;
        }
        case 42: {
          int size = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
          final Label[] output;
          final int resultIndex;
          if (events == null) {
            resultIndex = 0;
          } else {
            resultIndex = events.length;
          }
          output = new Label[resultIndex + size];
          if (resultIndex != 0) {
            System.arraycopy(events, 0, output, 0, resultIndex);
          }
          for (int i = resultIndex; i < output.length - 1; ++i) {
            output[i] = new Label();
            input.readMessage(output[i]);
            input.readTag();
          }
          output[output.length - 1] = new Label();
          input.readMessage(output[output.length - 1]);
          events = output;
          break;
        }
        case 50: {
          int size = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
          final Annotation[] output;
          final int resultIndex;
          if (tags == null) {
            resultIndex = 0;
          } else {
            resultIndex = tags.length;
          }
          output = new Annotation[resultIndex + size];
          if (resultIndex != 0) {
            System.arraycopy(tags, 0, output, 0, resultIndex);
          }
          for (int i = resultIndex; i < output.length - 1; ++i) {
            output[i] = new Annotation();
            input.readMessage(output[i]);
            input.readTag();
          }
          output[output.length - 1] = new Annotation();
          input.readMessage(output[output.length - 1]);
          tags = output;
          break;
        }
        default: {
          // Unknown fields are skipped. A false from parseUnknownField stops parsing and keeps what was
          // read so far.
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
    if (timestamp != null) {
      output.writeInt64(1, timestamp);
    }
    if (label != null) {
      output.writeString(2, label);
    }
    if (count != null) {
      output.writeInt32(3, count);
    }
    // Null slots inside a repeated array are skipped, both here and in computeSerializedSize, so
    // the written bytes and the computed size agree.
    if (entries != null && entries.length > 0) {
      for (int i = 0; i < entries.length; ++i) {
        final dummyname.KeyValue element = entries[i];
        if (element != null) {
          output.writeMessage(4, element);
        }
      }
    }
    if (events != null && events.length > 0) {
      for (int i = 0; i < events.length; ++i) {
        final dummyname.Label element = events[i];
        if (element != null) {
          output.writeMessage(5, element);
        }
      }
    }
    if (tags != null && tags.length > 0) {
      for (int i = 0; i < tags.length; ++i) {
        final dummyname.Annotation element = tags[i];
        if (element != null) {
          output.writeMessage(6, element);
        }
      }
    }
    // Gives the base class its turn after the known fields, matching the base size that
    // computeSerializedSize starts from.
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (timestamp != null) {
      // A varint long costs one tag byte plus its varint; a timestamp of 1000 takes 1 + 2 = 3
      // bytes. A negative count is sign-extended to a ten-byte varint, so it takes 11 bytes.
      size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
    }
    if (label != null) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.label);
    }
    if (count != null) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, count);
    }
    if (entries != null && entries.length > 0) {
      for (int i = 0; i < entries.length; ++i) {
        final dummyname.KeyValue element = entries[i];
        if (element != null) {
          // Each element costs its tag, a varint holding its own size, and that many bytes.
          size += CodedOutputByteBufferNano.computeMessageSize(4, element);
        }
      }
    }
    if (events != null && events.length > 0) {
      for (int i = 0; i < events.length; ++i) {
        final dummyname.Label element = events[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(5, element);
        }
      }
    }
    if (tags != null && tags.length > 0) {
      for (int i = 0; i < tags.length; ++i) {
        final dummyname.Annotation element = tags[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(6, element);
        }
      }
    }
    return size;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof Envelope) {
      final Envelope other = (Envelope) obj;
      if (timestamp == null) {
        if (other.timestamp != null) {
          return false;
        }
      } else if (!timestamp.equals(other.timestamp)) {
        return false;
      }
      if (label == null) {
        if (other.label != null) {
          return false;
        }
      } else if (!label.equals(other.label)) {
        return false;
      }
      if (count == null) {
        if (other.count != null) {
          return false;
        }
      } else if (!count.equals(other.count)) {
        return false;
      }
      // Repeated arrays are compared through InternalNano rather than element by element here;
      // hashCode uses the matching InternalNano helper.
      if (!InternalNano.equals(entries, other.entries)) {
        return false;
      }
      if (!InternalNano.equals(events, other.events)) {
        return false;
      }
      if (!InternalNano.equals(tags, other.tags)) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int code = 17;
    // Mixing in the class name makes messages of different types with matching field values hash
    // differently in most cases.
    code = 31 * code + getClass().getName().hashCode();
    code = 31 * code + ((timestamp == null) ? 0 : timestamp.hashCode());
    code = 31 * code + ((label == null) ? 0 : label.hashCode());
    code = 31 * code + ((count == null) ? 0 : count.hashCode());
    code = 31 * code + InternalNano.hashCode(entries);
    code = 31 * code + InternalNano.hashCode(events);
    code = 31 * code + InternalNano.hashCode(tags);
    return code;
  }
}
