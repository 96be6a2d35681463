/*
 * Round-trips the nano protobuf messages used by the app through their wire format. It covers
 * serialized size, equality and hashing after a read, merging of repeated fields, skipping of
 * unknown fields of every wire type, packed and unpacked longs in wire order, and failure on every
 * truncation that cuts a field. article() builds one instance that fills nested, repeated,
 * negative, large and non-ASCII fields.
 */
package dummyname;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import java.util.Arrays;
import org.junit.Test;

public class WireMessagesTest {

    private static Article article() {
        Sample sample = new Sample();
        sample.tag = "s";
        sample.timeMs = 5L;
        sample.value = 2.5;
        Track track = new Track();
        track.name = "track";
        // A repeated entry with all defaults checks that empty nested messages still round-trip.
        track.samples = new Sample[] {sample, new Sample()};
        track.level = 2;
        Track other = new Track();
        other.endMs = -9L;
        Setting setting = new Setting();
        setting.kind = 1;
        setting.start = new PackedLongs();
        setting.start.timestamps = new long[] {1, -2};
        setting.start.weights = new long[] {300};
        setting.enabled = true;
        Article a = new Article();
        a.priority = -3;
        a.items = new Track[] {track, other};
        a.records = new Part[] {new Part()};
        // A value above 32 bits makes the varint span several bytes.
        a.startTime = 1L << 40;
        // A non-ASCII letter makes the UTF-8 byte length differ from the character count.
        a.title = "Tïtle";
        a.thumbnailUrl = "u";
        a.enabled = true;
        a.version = -1L;
        a.visible = false;
        a.links = new Setting[] {setting};
        a.note = "end";
        return a;
    }

    @Test
    public void articleRoundTripsEqualWithSizeOfBytesWritten() throws Exception {
        Article a = article();
        byte[] bytes = MessageNano.toByteArray(a);
        // The precomputed size must equal the bytes actually written.
        assertEquals(bytes.length, a.getSerializedSize());
        Article back = MessageNano.mergeFrom(new Article(), bytes);
        assertEquals(a, back);
        assertEquals(a.hashCode(), back.hashCode());
        assertArrayEquals(bytes, MessageNano.toByteArray(back));
    }

    @Test
    public void mergingAgainAppendsRepeatedFieldsAndKeepsScalars() throws Exception {
        Article a = article();
        byte[] bytes = MessageNano.toByteArray(a);
        // Each merge appends repeated arrays, so two tracks become 4 and one setting becomes 2,
        // while scalar fields are just set again.
        Article twice = MessageNano.mergeFrom(MessageNano.mergeFrom(new Article(), bytes), bytes);
        assertEquals(4, twice.items.length);
        // The second copy of the track list starts at index 2, so index 3 holds the second copy of
        // the other track.
        assertEquals(a.items[1], twice.items[3]);
        assertEquals(2, twice.links.length);
        assertEquals(a.title, twice.title);
    }

    @Test
    public void unknownFieldsOfEveryWireTypeAreSkipped() throws Exception {
        KeyValue kv = new KeyValue();
        kv.key = "k";
        byte[] buf = new byte[64];
        CodedOutputByteBufferNano out = CodedOutputByteBufferNano.newInstance(buf);
        // Fields 15, 27, 40 and 35 are unknown to Article and cover the varint, 64-bit, group and
        // 32-bit wire types.
        out.writeInt64(15, -1);
        out.writeString(8, "title");
        out.writeFixed64(27, 7);
        out.writeMessage(3, kv); // a Part: its field 1 is unknown to it
        out.writeGroup(40, kv);
        out.writeFixed32(35, 7);
        out.writeString(34, "note");
        Article expected = new Article();
        expected.title = "title";
        expected.records = new Part[] {new Part()};
        expected.note = "note";
        // Only the bytes written so far are parsed, not the rest of the 64-byte buffer.
        assertEquals(expected, MessageNano.mergeFrom(new Article(), Arrays.copyOf(buf, out.position())));
    }

    @Test
    public void packedLongsReadsPackedAndOneTagPerValueInWireOrder() throws Exception {
        byte[] bytes = {
            8, 1, // timestamps, one tag per value
            10, 2, 2, 3, // timestamps packed
            18, 11, -1, -1, -1, -1, -1, -1, -1, -1, -1, 1, 4, // weights packed: -1 takes 10 bytes
            16, 6, // weights, one tag per value
            8, 5,
        };
        // A tag byte is the field number times 8 plus the wire type, so 8 and 16 are single
        // varints of fields 1 and 2, and 10 and 18 are their packed length-delimited forms.
        PackedLongs p = MessageNano.mergeFrom(new PackedLongs(), bytes);
        // Values keep the order in which they appear on the wire, whatever form they came in.
        assertArrayEquals(new long[] {1, 2, 3, 5}, p.timestamps);
        assertArrayEquals(new long[] {-1, 4, 6}, p.weights);
    }

    @Test
    public void everyTruncationRaisesInvalidProtocolBufferUnlessItEndsBetweenFields() throws Exception {
        byte[] bytes = MessageNano.toByteArray(article());
        int failures = 0;
        // Every proper prefix is tried, from one byte up to one short of the whole message.
        for (int n = 1; n < bytes.length; n++) {
            byte[] cut = Arrays.copyOf(bytes, n);
            Article part;
            try {
                part = MessageNano.mergeFrom(new Article(), cut);
            } catch (InvalidProtocolBufferNanoException expected) {
                failures++;
                continue;
            }
            // A prefix that parses must encode back to exactly itself, since it ends on a field
            // boundary.
            assertArrayEquals("cut at " + n, cut, MessageNano.toByteArray(part));
        }
        // the article writes 12 top-level entries: only the 11 cuts between them parse
        assertEquals(bytes.length - 1 - 11, failures);
    }
}
