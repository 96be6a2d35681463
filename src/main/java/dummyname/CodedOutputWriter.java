package dummyname;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import java.io.IOException;

/**
 * Writes the wire format through javanano's CodedOutputByteBufferNano, and sizes it the same way.
 */
public final class CodedOutputWriter {

    private final CodedOutputByteBufferNano out;

    CodedOutputWriter(CodedOutputByteBufferNano out) {
        this.out = out;
    }

    public void writeInt32(int field, int value) throws ParseException {
        try { out.writeInt32(field, value); } catch (IOException e) { throw ParseException.of(e); }
    }

    public void writeInt64(int field, long value) throws ParseException {
        try { out.writeInt64(field, value); } catch (IOException e) { throw ParseException.of(e); }
    }

    public void writeUInt64(int field, long value) throws ParseException {
        try { out.writeUInt64(field, value); } catch (IOException e) { throw ParseException.of(e); }
    }

    public void writeBool(int field, boolean value) throws ParseException {
        try { out.writeBool(field, value); } catch (IOException e) { throw ParseException.of(e); }
    }

    public void writeFloat(int field, float value) throws ParseException {
        try { out.writeFloat(field, value); } catch (IOException e) { throw ParseException.of(e); }
    }

    public void writeDouble(int field, double value) throws ParseException {
        try { out.writeDouble(field, value); } catch (IOException e) { throw ParseException.of(e); }
    }

    public void writeString(int field, String value) throws ParseException {
        try { out.writeString(field, value); } catch (IOException e) { throw ParseException.of(e); }
    }

    public void writeMessage(int field, Message value) throws ParseException {
        try { out.writeMessage(field, value); } catch (IOException e) { throw ParseException.of(e); }
    }

    public static int computeTagSize(int field) {
        return CodedOutputByteBufferNano.computeTagSize(field);
    }

    public static int computeInt32Size(int field, int value) {
        return CodedOutputByteBufferNano.computeInt32Size(field, value);
    }

    public static int computeInt64Size(int field, long value) {
        return CodedOutputByteBufferNano.computeInt64Size(field, value);
    }

    public static int computeInt64SizeNoTag(long value) {
        return CodedOutputByteBufferNano.computeInt64SizeNoTag(value);
    }

    public static int computeStringSize(int field, String value) {
        return CodedOutputByteBufferNano.computeStringSize(field, value);
    }

    public static int computeMessageSize(int field, Message value) {
        return CodedOutputByteBufferNano.computeMessageSize(field, value);
    }
}
