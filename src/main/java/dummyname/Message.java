package dummyname;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

/**
 * Base of the wire messages. The size cache (cachedSize) and computeSerializedSize come from
 * MessageNano, so javanano's entry points (MessageNano.toByteArray, MessageNano.mergeFrom) encode
 * and decode these messages.
 */
public abstract class Message extends MessageNano {

    public abstract Message mergeFrom(CodedInputReader input) throws ParseException;

    public void writeTo(CodedOutputWriter output) throws ParseException {
    }

    @Override
    public final Message mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return mergeFrom(new CodedInputReader(input));
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        writeTo(new CodedOutputWriter(output));
    }
}
