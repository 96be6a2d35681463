package dummyname;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/**
 * A message with no fields of its own: whatever it holds on the wire is skipped, so every Part
 * equals every other.
 */
public final class Part extends MessageNano {
  private static volatile Part[] cachedEmpty;

  /**
   * Returns a shared empty array.
   */
  public static Part[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new Part[0];
        }
      }
    }
    return cachedEmpty;
  }

  @Override
  public final MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
    while (true) {
      final int tag = input.readTag();
      if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
        return this;
      }
    }
  }

  @Override
  public final boolean equals(Object obj) {
    return obj instanceof Part;
  }

  @Override
  public final int hashCode() {
    return 31 * 17 + getClass().getName().hashCode();
  }
}
