package dummyname;

import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/**
 * Wire-format helpers, handed on to javanano's WireFormatNano.
 */
public final class Coding {

    public static final long[] EMPTY_LONG_ARRAY = WireFormatNano.EMPTY_LONG_ARRAY;

    /**
     * Skips the field whose tag was just read; false for an end-group tag, which ends the message.
     */
    public static boolean skipField(CodedInputReader input, int tag) throws ParseException {
        try { return WireFormatNano.parseUnknownField(input.in, tag); }
        catch (IOException e) { throw ParseException.of(e); }
    }

    /**
     * Counts the run of entries with this tag, starting at the one whose tag was just read, and
     * leaves the input where it was.
     */
    public static int repeatedFieldCount(CodedInputReader input, int tag) throws ParseException {
        try { return WireFormatNano.getRepeatedFieldArrayLength(input.in, tag); }
        catch (IOException e) { throw ParseException.of(e); }
    }
}
