/*
 * Holds a protobuf-nano message whose field 1 is a repeated list of Sample messages and whose
 * fields 2 to 5 are a name, two longs and an int. mergeFrom appends each run of field-1 records to
 * samples and overwrites the scalars. Parsing more input into the same Track therefore adds
 * samples, while later scalar values win. writeTo writes the samples first and the scalars after;
 * computeSerializedSize mirrors it record for record. equals and hashCode cover all five fields,
 * using InternalNano for the array.
 */
package dummyname;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Track extends MessageNano {
  /**
   * Shared empty array handed out by emptyArray, built once under the lock.
   */
  private static volatile Track[] cachedEmpty;

  /**
   * Starts as the shared empty Sample array; mergeFrom replaces it with a new array instead of
   * writing into it, so the shared instance stays empty.
   */
  public Sample[] samples = Sample.emptyArray();
  public String name = null;
  public Long startMs = null;
  public Long endMs = null;
  public Integer level = null;

  public Track() {
    cachedSize = -1;
  }

  /**
   * Returns a shared empty array.
   */
  public static Track[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new Track[0];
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
          // Counts the consecutive tag-10 records starting at the current one, so the array grows
          // once per run.
          int size = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          final Sample[] output;
          final int resultIndex;
          if (samples == null) {
            resultIndex = 0;
          } else {
            resultIndex = samples.length;
          }
          // For example, 4 existing samples and a run of 2 give an array of 6: slot 4 is read in
          // the loop and slot 5 after it.
          output = new Sample[resultIndex + size];
          if (resultIndex != 0) {
            System.arraycopy(samples, 0, output, 0, resultIndex);
          }
          for (int i = resultIndex; i < output.length - 1; ++i) {
            output[i] = new Sample();
            input.readMessage(output[i]);
            // Consumes the next tag, known to be 10 from the count. The last element skips this so
            // that the outer loop reads whatever follows the run.
            input.readTag();
          }
          output[output.length - 1] = new Sample();
          input.readMessage(output[output.length - 1]);
          samples = output;
          break;
        }
        // 18 is field 2 as a length-delimited string; 24, 32 and 40 are fields 3 to 5 as varints.
        case 18: {
          name = input.readString();
          break;
        }
        case 24: {
          startMs = input.readInt64();
          break;
        }
        case 32: {
          endMs = input.readInt64();
          break;
        }
        case 40: {
          level = input.readInt32();
          break;
        }
        // Unknown fields are skipped. A false from parseUnknownField ends the parse with what was read.
        default: {
          // Unknown tags are skipped. A false from parseUnknownField ends the parse with what was
          // read.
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
    if (samples != null && samples.length > 0) {
      for (int i = 0; i < samples.length; ++i) {
        final dummyname.Sample element = samples[i];
        // Null slots are skipped here and in computeSerializedSize alike, so writing and sizing
        // agree.
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    if (name != null) {
      output.writeString(2, name);
    }
    if (startMs != null) {
      output.writeInt64(3, startMs);
    }
    if (endMs != null) {
      output.writeInt64(4, endMs);
    }
    if (level != null) {
      output.writeInt32(5, level);
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (samples != null && samples.length > 0) {
      for (int i = 0; i < samples.length; ++i) {
        final dummyname.Sample element = samples[i];
        if (element != null) {
          // Each Sample costs its tag, a varint of its own size and those bytes; a Sample holding
          // only ratio is 5 bytes, so it adds 1 + 1 + 5 = 7.
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    if (name != null) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
    }
    if (startMs != null) {
      size += CodedOutputByteBufferNano.computeInt64Size(3, startMs);
    }
    if (endMs != null) {
      // A long of 1000 takes one tag byte and a two-byte varint, 3 bytes in all.
      size += CodedOutputByteBufferNano.computeInt64Size(4, endMs);
    }
    if (level != null) {
      // A negative level is sign-extended to a ten-byte varint, so it costs 11 bytes with its tag.
      size += CodedOutputByteBufferNano.computeInt32Size(5, level);
    }
    return size;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof Track) {
      final Track other = (Track) obj;
      // Compares the sample arrays through InternalNano; hashCode uses the matching InternalNano
      // helper so equal Tracks hash alike.
      if (!InternalNano.equals(samples, other.samples)) {
        return false;
      }
      if (name == null) {
        if (other.name != null) {
          return false;
        }
      } else if (!name.equals(other.name)) {
        return false;
      }
      if (startMs == null) {
        if (other.startMs != null) {
          return false;
        }
      } else if (!startMs.equals(other.startMs)) {
        return false;
      }
      if (endMs == null) {
        if (other.endMs != null) {
          return false;
        }
      } else if (!endMs.equals(other.endMs)) {
        return false;
      }
      if (level == null) {
        if (other.level != null) {
          return false;
        }
      } else if (!level.equals(other.level)) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int code = 17;
    // Mixing in the class name makes a Track hash differently, in most cases, from other types
    // with equal field values.
    code = 31 * code + getClass().getName().hashCode();
    code = 31 * code + InternalNano.hashCode(samples);
    code = 31 * code + ((name == null) ? 0 : name.hashCode());
    code = 31 * code + ((startMs == null) ? 0 : startMs.hashCode());
    code = 31 * code + ((endMs == null) ? 0 : endMs.hashCode());
    code = 31 * code + ((level == null) ? 0 : level.hashCode());
    return code;
  }
}
