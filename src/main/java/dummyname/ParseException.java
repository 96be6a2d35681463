package dummyname;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import java.io.IOException;

/**
 * Bad wire input, or no room left to write. A subclass of javanano's own exception, so that
 * MessageNano.mergeFrom passes it on to the caller as it is.
 */
public class ParseException extends InvalidProtocolBufferNanoException {

    private ParseException(IOException cause) {
        super(cause.getMessage());
        initCause(cause);
    }

    static ParseException of(IOException e) {
        return (e instanceof ParseException) ? (ParseException) e : new ParseException(e);
    }
}
