/*
 * Wraps one repeated field of embedded Article messages as a protobuf-nano message. mergeFrom
 * appends each run of tag-10 records (field 1, length-delimited) to points and keeps earlier
 * elements. writeTo emits one field-1 record per non-null element, and computeSerializedSize adds
 * up the same records, so a nested PointList's length prefix matches its bytes. equals and
 * hashCode both pass the array to InternalNano.
 */
package dummyname;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/**
 * Simple list wrapper containing articles.
 */
public final class PointList extends MessageNano {
  /**
   * Starts as the shared empty array; mergeFrom replaces it with a new array instead of writing
   * into it.
   */
  public Article[] points = Article.emptyArray();

  public PointList() {
    cachedSize = -1;
  }

  @Override
  public final MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
    while (true) {
      final int tag = input.readTag();
      switch (tag) {
        case 0: return this;
        case 10: {
          // Counts the consecutive tag-10 records starting at the current one, so the array is
          // resized once per run.
          int size = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          final Article[] output;
          final int resultIndex;
          if (points == null) {
            resultIndex = 0;
          } else {
            resultIndex = points.length;
          }
          output = new Article[resultIndex + size];
          if (resultIndex != 0) {
            System.arraycopy(points, 0, output, 0, resultIndex);
          }
          // Reads all but the last element and consumes the repeated tag between them. The last
          // element is read separately, so the outer loop sees the tag after the run.
          for (int i = resultIndex; i < output.length - 1; ++i) {
            output[i] = new Article();
            input.readMessage(output[i]);
            input.readTag();
          }
          output[output.length - 1] = new Article();
          input.readMessage(output[output.length - 1]);
          points = output;
          break;
        }
        // Unknown tags are skipped. A false from parseUnknownField ends the parse with the
        // elements read so far.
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
    if (points != null && points.length > 0) {
      for (int i = 0; i < points.length; ++i) {
        final dummyname.Article element = points[i];
        // Null slots are skipped here and in computeSerializedSize alike, so writing and sizing
        // agree.
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (points != null && points.length > 0) {
      for (int i = 0; i < points.length; ++i) {
        final dummyname.Article element = points[i];
        if (element != null) {
          // For example, an element whose own size is 20 bytes adds 1 tag byte + 1 length byte +
          // 20 = 22.
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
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
    if (obj instanceof PointList) {
      final PointList other = (PointList) obj;
      if (!InternalNano.equals(points, other.points)) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int code = 17;
    // Mixing in the class name separates this hash from other types that hold an equal array.
    code = 31 * code + getClass().getName().hashCode();
    code = 31 * code + InternalNano.hashCode(points);
    return code;
  }
}
