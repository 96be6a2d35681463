package dummyname;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import java.io.IOException;

/**
 * Reads the wire format through javanano's CodedInputByteBufferNano.
 */
public final class CodedInputReader {

    final CodedInputByteBufferNano in;

    CodedInputReader(CodedInputByteBufferNano in) {
        this.in = in;
    }

    public int readTag() throws ParseException {
        try { return in.readTag(); } catch (IOException e) { throw ParseException.of(e); }
    }

    public int readInt32() throws ParseException {
        try { return in.readInt32(); } catch (IOException e) { throw ParseException.of(e); }
    }

    public long readInt64() throws ParseException {
        try { return in.readInt64(); } catch (IOException e) { throw ParseException.of(e); }
    }

    public boolean readBool() throws ParseException {
        try { return in.readBool(); } catch (IOException e) { throw ParseException.of(e); }
    }

    public String readString() throws ParseException {
        try { return in.readString(); } catch (IOException e) { throw ParseException.of(e); }
    }

    public int readRawLittleEndian32() throws ParseException {
        try { return in.readRawLittleEndian32(); } catch (IOException e) { throw ParseException.of(e); }
    }

    public long readRawLittleEndian64() throws ParseException {
        try { return in.readRawLittleEndian64(); } catch (IOException e) { throw ParseException.of(e); }
    }

    public void readMessage(Message msg) throws ParseException {
        try { in.readMessage(msg); } catch (IOException e) { throw ParseException.of(e); }
    }

    public int pushLimit(int byteLimit) throws ParseException {
        try { return in.pushLimit(byteLimit); } catch (IOException e) { throw ParseException.of(e); }
    }

    public void popLimit(int oldLimit) {
        in.popLimit(oldLimit);
    }

    public int bytesUntilLimit() {
        return in.getBytesUntilLimit();
    }

    public int getPosition() {
        return in.getPosition();
    }

    public void rewind(int position) {
        in.rewindToPosition(position);
    }
}
