/*
 * Holds one protobuf message of boxed scalars, strings and three repeated sub-message arrays, and
 * converts it to and from the wire format through the nano runtime. mergeFrom decodes tagged
 * values from a CodedInputByteBufferNano into the public fields. writeTo emits each set field in
 * ascending field-number order. computeSerializedSize predicts the bytes writeTo will produce, so
 * all three must agree on every field number and encoding. A null scalar means the field is
 * absent: it is skipped on write, adds 0 to hashCode and in equals matches only another null.
 */
package dummyname;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/**
 * Field numbers 15 and 27 appear in no case of mergeFrom and in no write call, so input carrying
 * them goes to parseUnknownField like any other unrecognised field.
 */
public final class Article extends MessageNano {

    /**
     * Field 1. Boxed types let null stand for "not set", which writes nothing and so differs on
     * the wire from an explicit 0.
     */
    public Integer priority = null;
    /**
     * Repeated fields start as the shared empty array rather than null, so a new message writes
     * nothing for them and mergeFrom appends without a special case; the read, write and size code
     * still tolerate null.
     */
    public Track[] items = Track.emptyArray();
    public Part[] records = Part.emptyArray();
    public Long startTime = null;
    public Long endTime = null;
    public Long createdAt = null;
    /**
     * This is field 26 on the wire, though it is declared among the other timestamps. mergeFrom,
     * writeTo and computeSerializedSize handle it by that number, between owner and visible, while
     * hashCode and equals follow declaration order.
     */
    public Long updatedAt = null;
    public Long expiresAt = null;
    public String title = null;
    public String subtitle = null;
    public String summary = null;
    public String description = null;
    public Integer status = null;
    public String url = null;
    public String iconUrl = null;
    public String thumbnailUrl = null;
    public Long sizeBytes = null;
    public Long durationMs = null;
    public String mimeType = null;
    public Boolean enabled = null;
    public String hash = null;
    public Long version = null;
    public Integer rank = null;
    public String provider = null;
    public String owner = null;
    public Boolean visible = null;
    public Setting[] links = Setting.emptyArray();
    public String reference = null;
    public Integer level = null;
    /**
     * Fields 32 and 33 are private, so code outside this class can neither read nor assign them
     * directly; they are set by parsing through mergeFrom and still take part in hashCode, equals
     * and serialization.
     */
    private Integer minLevel = null;
    private Integer maxLevel = null;
    public String note = null;

    /**
     * cachedSize is the runtime's memo of computeSerializedSize, and -1 marks it as not yet
     * computed, so the first size query runs computeSerializedSize.
     */
    public Article() {
        cachedSize = -1;
    }

    /**
     * Returns one zero-length array shared by all callers, created on first use. The second null
     * check inside the lock, together with the volatile field, stops two threads that race on the
     * first call from creating two arrays. It also makes the array fully visible to threads that
     * skip the lock.
     */
    public static Article[] emptyArray() {
        if (cachedEmpty == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cachedEmpty == null) { cachedEmpty = new Article[0]; }
            }
        }
        return cachedEmpty;
    }

    private static volatile Article[] cachedEmpty;

    @Override
    public final int hashCode() {
        // Each step adds one field's hash, with 0 for null, and multiplies by 31, so the same
        // values placed in different fields give different results. Starting from the class name's
        // hash separates this type from other messages whose fields hash alike. Every field hashed
        // here must also be compared in equals, or two equal objects could hash differently.
        int result = (527 + getClass().getName().hashCode()) * 31;
        result = (result + (priority == null ? 0 : priority.hashCode())) * 31;
        // InternalNano hashes the array by its elements, so two distinct arrays holding equal
        // elements hash the same, matching InternalNano.equals in equals.
        result = (result + InternalNano.hashCode(items)) * 31;
        result = (result + InternalNano.hashCode(records)) * 31;
        result = (result + (startTime == null ? 0 : startTime.hashCode())) * 31;
        result = (result + (endTime == null ? 0 : endTime.hashCode())) * 31;
        result = (result + (createdAt == null ? 0 : createdAt.hashCode())) * 31;
        result = (result + (updatedAt == null ? 0 : updatedAt.hashCode())) * 31;
        result = (result + (expiresAt == null ? 0 : expiresAt.hashCode())) * 31;
        result = (result + (title == null ? 0 : title.hashCode())) * 31;
        result = (result + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
        result = (result + (summary == null ? 0 : summary.hashCode())) * 31;
        result = (result + (description == null ? 0 : description.hashCode())) * 31;
        result = (result + (status == null ? 0 : status.hashCode())) * 31;
        result = (result + (url == null ? 0 : url.hashCode())) * 31;
        result = (result + (iconUrl == null ? 0 : iconUrl.hashCode())) * 31;
        result = (result + (thumbnailUrl == null ? 0 : thumbnailUrl.hashCode())) * 31;
        result = (result + (sizeBytes == null ? 0 : sizeBytes.hashCode())) * 31;
        result = (result + (durationMs == null ? 0 : durationMs.hashCode())) * 31;
        result = (result + (mimeType == null ? 0 : mimeType.hashCode())) * 31;
        result = (result + (enabled == null ? 0 : enabled.hashCode())) * 31;
        result = (result + (hash == null ? 0 : hash.hashCode())) * 31;
        result = (result + (version == null ? 0 : version.hashCode())) * 31;
        result = (result + (rank == null ? 0 : rank.hashCode())) * 31;
        result = (result + (provider == null ? 0 : provider.hashCode())) * 31;
        result = (result + (owner == null ? 0 : owner.hashCode())) * 31;
        result = (result + (visible == null ? 0 : visible.hashCode())) * 31;
        result = (result + InternalNano.hashCode(links)) * 31;
        result = (result + (reference == null ? 0 : reference.hashCode())) * 31;
        result = (result + (level == null ? 0 : level.hashCode())) * 31;
        result = (result + (minLevel == null ? 0 : minLevel.hashCode())) * 31;
        result = (result + (maxLevel == null ? 0 : maxLevel.hashCode())) * 31;
        // The final field is added without the trailing multiply, which ends the chain.
        result = result + (note == null ? 0 : note.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        // Identity is the fast path. instanceof also rejects null, and because the class is final
        // no subclass instance can pass it.
        if (o == this) { return true; }
        if (!(o instanceof Article)) { return false; }
        Article other = (Article) o;
        // Each boxed field matches when both sides are null or both hold equal values, so null and
        // 0 count as different.
        if (priority == null) { if (other.priority != null) { return false; } }
        else { if (!priority.equals(other.priority)) { return false; } }
        // Repeated fields go through InternalNano, the same helper hashCode uses for them, which
        // keeps the two methods consistent.
        if (!InternalNano.equals(items, other.items)) { return false; }
        if (!InternalNano.equals(records, other.records)) { return false; }
        if (startTime == null) { if (other.startTime != null) { return false; } }
        else { if (!startTime.equals(other.startTime)) { return false; } }
        if (endTime == null) { if (other.endTime != null) { return false; } }
        else { if (!endTime.equals(other.endTime)) { return false; } }
        if (createdAt == null) { if (other.createdAt != null) { return false; } }
        else { if (!createdAt.equals(other.createdAt)) { return false; } }
        if (updatedAt == null) { if (other.updatedAt != null) { return false; } }
        else { if (!updatedAt.equals(other.updatedAt)) { return false; } }
        if (expiresAt == null) { if (other.expiresAt != null) { return false; } }
        else { if (!expiresAt.equals(other.expiresAt)) { return false; } }
        if (title == null) { if (other.title != null) { return false; } }
        else { if (!title.equals(other.title)) { return false; } }
        if (subtitle == null) { if (other.subtitle != null) { return false; } }
        else { if (!subtitle.equals(other.subtitle)) { return false; } }
        if (summary == null) { if (other.summary != null) { return false; } }
        else { if (!summary.equals(other.summary)) { return false; } }
        if (description == null) { if (other.description != null) { return false; } }
        else { if (!description.equals(other.description)) { return false; } }
        if (status == null) { if (other.status != null) { return false; } }
        else { if (!status.equals(other.status)) { return false; } }
        if (url == null) { if (other.url != null) { return false; } }
        else { if (!url.equals(other.url)) { return false; } }
        if (iconUrl == null) { if (other.iconUrl != null) { return false; } }
        else { if (!iconUrl.equals(other.iconUrl)) { return false; } }
        if (thumbnailUrl == null) { if (other.thumbnailUrl != null) { return false; } }
        else { if (!thumbnailUrl.equals(other.thumbnailUrl)) { return false; } }
        if (sizeBytes == null) { if (other.sizeBytes != null) { return false; } }
        else { if (!sizeBytes.equals(other.sizeBytes)) { return false; } }
        if (durationMs == null) { if (other.durationMs != null) { return false; } }
        else { if (!durationMs.equals(other.durationMs)) { return false; } }
        if (mimeType == null) { if (other.mimeType != null) { return false; } }
        else { if (!mimeType.equals(other.mimeType)) { return false; } }
        if (enabled == null) { if (other.enabled != null) { return false; } }
        else { if (!enabled.equals(other.enabled)) { return false; } }
        if (hash == null) { if (other.hash != null) { return false; } }
        else { if (!hash.equals(other.hash)) { return false; } }
        if (version == null) { if (other.version != null) { return false; } }
        else { if (!version.equals(other.version)) { return false; } }
        if (rank == null) { if (other.rank != null) { return false; } }
        else { if (!rank.equals(other.rank)) { return false; } }
        if (provider == null) { if (other.provider != null) { return false; } }
        else { if (!provider.equals(other.provider)) { return false; } }
        if (owner == null) { if (other.owner != null) { return false; } }
        else { if (!owner.equals(other.owner)) { return false; } }
        if (visible == null) { if (other.visible != null) { return false; } }
        else { if (!visible.equals(other.visible)) { return false; } }
        if (!InternalNano.equals(links, other.links)) { return false; }
        if (reference == null) { if (other.reference != null) { return false; } }
        else { if (!reference.equals(other.reference)) { return false; } }
        if (level == null) { if (other.level != null) { return false; } }
        else { if (!level.equals(other.level)) { return false; } }
        // minLevel and maxLevel of other are readable here because Java private access is per
        // class, not per instance.
        if (minLevel == null) { if (other.minLevel != null) { return false; } }
        else { if (!minLevel.equals(other.minLevel)) { return false; } }
        if (maxLevel == null) { if (other.maxLevel != null) { return false; } }
        else { if (!maxLevel.equals(other.maxLevel)) { return false; } }
        if (note == null) { if (other.note != null) { return false; } }
        else { if (!note.equals(other.note)) { return false; } }
        return true;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads tags until tag 0 ends the input or parseUnknownField declines a tag. A tag is field number
        // * 8 + wire type: 8 is field 1 as a varint, 18 is field 2 length-delimited, 130 is field
        // 16 length-delimited. Scalar fields overwrite earlier values while repeated fields
        // append, so merging into a filled object keeps its existing elements.
        for (;;) {
            // readTag returns 0 once the input or the current pushed limit is exhausted, which is
            // how a sub-message read through readMessage stops at its own end.
            int tag = input.readTag();
            switch (tag) {
                case 0: return this;
                // Unknown fields are skipped. When parseUnknownField returns false, parsing stops and the
                // message is returned with what has been read so far.
                default: if (WireFormatNano.parseUnknownField(input, tag)) continue; return this;
                // readInt32 decodes a varint; a negative value arrives as ten bytes and is cut
                // back to 32 bits.
                case 8:
                    priority = Integer.valueOf(input.readInt32());
                    break;
                case 18: {
                    // getRepeatedFieldArrayLength counts how many tag-18 records follow back to
                    // back, starting with the one whose tag was just read, then rewinds to the
                    // current position, so the count is at least 1.
                    int len = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int oldLen = (items == null) ? 0 : items.length;
                    // New elements go after the old ones: 2 existing items and a run of 3 tag-18
                    // records give an array of 5, filled from index 2.
                    Track[] neww = new Track[len + oldLen];
                    if (oldLen != 0) {
                        System.arraycopy(items, 0, neww, 0, oldLen);
                    }
                    int i = oldLen;
                    // Every element but the last is followed by readTag to consume the next tag
                    // 18, which the count guarantees is there. After the last element the next tag
                    // is left unread for the outer loop, so a different field that follows is
                    // still dispatched.
                    for (; i < neww.length - 1; ++i) {
                        neww[i] = new Track();
                        // readMessage reads the length prefix, limits reading to that many bytes
                        // and merges them into the new element.
                        input.readMessage(neww[i]);
                        input.readTag();
                    }
                    neww[i] = new Track();
                    input.readMessage(neww[i]);
                    items = neww;
                    break;
                }
                case 26: {
                    // Same count-then-fill scheme as items, for field 3 with tag 26.
                    int len = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int oldLen = (records == null) ? 0 : records.length;
                    Part[] neww = new Part[len + oldLen];
                    if (oldLen != 0) {
                        System.arraycopy(records, 0, neww, 0, oldLen);
                    }
                    int i = oldLen;
                    for (; i < neww.length - 1; ++i) {
                        neww[i] = new Part();
                        input.readMessage(neww[i]);
                        input.readTag();
                    }
                    neww[i] = new Part();
                    input.readMessage(neww[i]);
                    records = neww;
                    break;
                }
                case 32:
                    // readInt64 keeps the whole signed 64-bit varint, and fields 4 to 7 share this
                    // int64 encoding.
                    startTime = Long.valueOf(input.readInt64());
                    break;
                case 40:
                    endTime = Long.valueOf(input.readInt64());
                    break;
                case 48:
                    createdAt = Long.valueOf(input.readInt64());
                    break;
                case 56:
                    // Tag 56 is field 7, so expiresAt follows createdAt here even though updatedAt
                    // is declared between them.
                    expiresAt = Long.valueOf(input.readInt64());
                    break;
                case 66:
                    // Tag 66 is field 8 with wire type 2; readString reads a length prefix and
                    // decodes that many bytes as UTF-8.
                    title = input.readString();
                    break;
                case 74:
                    subtitle = input.readString();
                    break;
                case 82:
                    summary = input.readString();
                    break;
                case 90:
                    description = input.readString();
                    break;
                case 96:
                    status = Integer.valueOf(input.readInt32());
                    break;
                case 106:
                    url = input.readString();
                    break;
                case 114:
                    iconUrl = input.readString();
                    break;
                // Field 16's tag no longer fits in one varint byte, so from here on each tag takes
                // two bytes on the wire.
                case 130:
                    thumbnailUrl = input.readString();
                    break;
                case 136:
                    sizeBytes = Long.valueOf(input.readInt64());
                    break;
                case 144:
                    durationMs = Long.valueOf(input.readInt64());
                    break;
                case 154:
                    mimeType = input.readString();
                    break;
                case 160:
                    // readBool turns any nonzero varint into true.
                    enabled = Boolean.valueOf(input.readBool());
                    break;
                case 170:
                    hash = input.readString();
                    break;
                case 176:
                    version = Long.valueOf(input.readInt64());
                    break;
                case 184:
                    rank = Integer.valueOf(input.readInt32());
                    break;
                case 194:
                    provider = input.readString();
                    break;
                case 202:
                    owner = input.readString();
                    break;
                case 208:
                    // Tag 208 is 26 * 8 + 0, the updatedAt varint, placed by field number after
                    // owner.
                    updatedAt = Long.valueOf(input.readInt64());
                    break;
                case 224:
                    // Tag 224 is field 28 as a varint.
                    visible = Boolean.valueOf(input.readBool());
                    break;
                case 234: {
                    // Tag 234 is field 29 length-delimited, and the run of Setting records is
                    // appended the same way as items and records.
                    int len = WireFormatNano.getRepeatedFieldArrayLength(input, 234);
                    int oldLen = (links == null) ? 0 : links.length;
                    Setting[] neww = new Setting[len + oldLen];
                    if (oldLen != 0) {
                        System.arraycopy(links, 0, neww, 0, oldLen);
                    }
                    int i = oldLen;
                    for (; i < neww.length - 1; ++i) {
                        neww[i] = new Setting();
                        input.readMessage(neww[i]);
                        input.readTag();
                    }
                    neww[i] = new Setting();
                    input.readMessage(neww[i]);
                    links = neww;
                    break;
                }
                case 242:
                    reference = input.readString();
                    break;
                case 248:
                    level = Integer.valueOf(input.readInt32());
                    break;
                case 256:
                    // Tags 256 and 264 are fields 32 and 33; these cases are the only code that
                    // assigns the private minLevel and maxLevel after construction.
                    minLevel = Integer.valueOf(input.readInt32());
                    break;
                case 264:
                    maxLevel = Integer.valueOf(input.readInt32());
                    break;
                case 274:
                    // Tag 274 is 34 * 8 + 2, note as a length-delimited string.
                    note = input.readString();
                    break;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano w) throws IOException {
        // Fields are written in ascending field number, not in declaration order, which puts
        // updatedAt (26) after owner (25); a null field writes nothing at all.
        if (priority != null) {
            w.writeInt32(1, priority.intValue());
        }
        // Each non-null element becomes its own field-2 record, which mergeFrom later reads as a
        // run of tag 18. A null element is dropped, so the array read back is shorter by that many
        // entries.
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; ++i) {
                Track msg = items[i];
                if (msg != null) {
                    // writeMessage writes the tag, the element's serialized size and then its
                    // bytes, giving the length prefix that readMessage relies on.
                    w.writeMessage(2, msg);
                }
            }
        }
        if (records != null && records.length > 0) {
            for (int i = 0; i < records.length; ++i) {
                Part msg = records[i];
                if (msg != null) {
                    w.writeMessage(3, msg);
                }
            }
        }
        if (startTime != null) {
            w.writeInt64(4, startTime.longValue());
        }
        if (endTime != null) {
            w.writeInt64(5, endTime.longValue());
        }
        if (createdAt != null) {
            w.writeInt64(6, createdAt.longValue());
        }
        if (expiresAt != null) {
            w.writeInt64(7, expiresAt.longValue());
        }
        if (title != null) {
            w.writeString(8, title);
        }
        if (subtitle != null) {
            w.writeString(9, subtitle);
        }
        if (summary != null) {
            w.writeString(10, summary);
        }
        if (description != null) {
            w.writeString(11, description);
        }
        if (status != null) {
            w.writeInt32(12, status.intValue());
        }
        if (url != null) {
            w.writeString(13, url);
        }
        if (iconUrl != null) {
            w.writeString(14, iconUrl);
        }
        if (thumbnailUrl != null) {
            w.writeString(16, thumbnailUrl);
        }
        if (sizeBytes != null) {
            w.writeInt64(17, sizeBytes.longValue());
        }
        if (durationMs != null) {
            w.writeInt64(18, durationMs.longValue());
        }
        if (mimeType != null) {
            w.writeString(19, mimeType);
        }
        if (enabled != null) {
            w.writeBool(20, enabled.booleanValue());
        }
        if (hash != null) {
            w.writeString(21, hash);
        }
        if (version != null) {
            w.writeInt64(22, version.longValue());
        }
        if (rank != null) {
            w.writeInt32(23, rank.intValue());
        }
        if (provider != null) {
            w.writeString(24, provider);
        }
        if (owner != null) {
            w.writeString(25, owner);
        }
        if (updatedAt != null) {
            w.writeInt64(26, updatedAt.longValue());
        }
        if (visible != null) {
            w.writeBool(28, visible.booleanValue());
        }
        if (links != null && links.length > 0) {
            for (int i = 0; i < links.length; ++i) {
                Setting msg = links[i];
                if (msg != null) {
                    w.writeMessage(29, msg);
                }
            }
        }
        if (reference != null) {
            w.writeString(30, reference);
        }
        if (level != null) {
            w.writeInt32(31, level.intValue());
        }
        if (minLevel != null) {
            w.writeInt32(32, minLevel.intValue());
        }
        if (maxLevel != null) {
            w.writeInt32(33, maxLevel.intValue());
        }
        if (note != null) {
            w.writeString(34, note);
        }
        super.writeTo(w);
    }

    @Override
    protected final int computeSerializedSize() {
        // Starting from the base class size keeps this total in step with the super.writeTo call
        // at the end of writeTo.
        int size = super.computeSerializedSize();
        if (priority != null) {
            // computeInt32Size counts tag and value. A negative int32 is sign-extended to a
            // ten-byte varint, so priority -1 costs 1 tag byte plus 10 value bytes, 11 in all,
            // while priority 5 costs 2.
            size += CodedOutputByteBufferNano.computeInt32Size(1, priority.intValue());
        }
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; ++i) {
                Track msg = items[i];
                if (msg != null) {
                    // computeMessageSize counts the tag, the length prefix and the element's own
                    // size, and the element caches that size for writeMessage to reuse.
                    size += CodedOutputByteBufferNano.computeMessageSize(2, msg);
                }
            }
        }
        if (records != null && records.length > 0) {
            for (int i = 0; i < records.length; ++i) {
                Part msg = records[i];
                if (msg != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, msg);
                }
            }
        }
        if (startTime != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, startTime.longValue());
        }
        if (endTime != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, endTime.longValue());
        }
        if (createdAt != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, createdAt.longValue());
        }
        if (expiresAt != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(7, expiresAt.longValue());
        }
        if (title != null) {
            // computeStringSize counts tag, length varint and UTF-8 byte length, so title "abc"
            // gives 1 + 1 + 3 = 5 bytes; a non-ASCII character adds more than one byte.
            size += CodedOutputByteBufferNano.computeStringSize(8, title);
        }
        if (subtitle != null) {
            size += CodedOutputByteBufferNano.computeStringSize(9, subtitle);
        }
        if (summary != null) {
            size += CodedOutputByteBufferNano.computeStringSize(10, summary);
        }
        if (description != null) {
            size += CodedOutputByteBufferNano.computeStringSize(11, description);
        }
        if (status != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(12, status.intValue());
        }
        if (url != null) {
            size += CodedOutputByteBufferNano.computeStringSize(13, url);
        }
        if (iconUrl != null) {
            size += CodedOutputByteBufferNano.computeStringSize(14, iconUrl);
        }
        if (thumbnailUrl != null) {
            // Tag 130 needs two varint bytes, which computeStringSize includes, so thumbnailUrl
            // "ab" costs 2 + 1 + 2 = 5 bytes.
            size += CodedOutputByteBufferNano.computeStringSize(16, thumbnailUrl);
        }
        if (sizeBytes != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(17, sizeBytes.longValue());
        }
        if (durationMs != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(18, durationMs.longValue());
        }
        if (mimeType != null) {
            size += CodedOutputByteBufferNano.computeStringSize(19, mimeType);
        }
        if (enabled != null) {
            // tag plus one byte for the bool value
            size += CodedOutputByteBufferNano.computeTagSize(20);
            ++size;
        }
        if (hash != null) {
            size += CodedOutputByteBufferNano.computeStringSize(21, hash);
        }
        if (version != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(22, version.longValue());
        }
        if (rank != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(23, rank.intValue());
        }
        if (provider != null) {
            size += CodedOutputByteBufferNano.computeStringSize(24, provider);
        }
        if (owner != null) {
            size += CodedOutputByteBufferNano.computeStringSize(25, owner);
        }
        if (updatedAt != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(26, updatedAt.longValue());
        }
        if (visible != null) {
            // Field 28's tag is 224, which needs two varint bytes, so a set visible adds 3 bytes;
            // enabled's tag 160 likewise takes two.
            size += CodedOutputByteBufferNano.computeTagSize(28);
            ++size;
        }
        if (links != null && links.length > 0) {
            for (int i = 0; i < links.length; ++i) {
                Setting msg = links[i];
                if (msg != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(29, msg);
                }
            }
        }
        if (reference != null) {
            size += CodedOutputByteBufferNano.computeStringSize(30, reference);
        }
        if (level != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(31, level.intValue());
        }
        if (minLevel != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(32, minLevel.intValue());
        }
        if (maxLevel != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(33, maxLevel.intValue());
        }
        if (note != null) {
            size += CodedOutputByteBufferNano.computeStringSize(34, note);
        }
        // This must equal the bytes writeTo emits. Adding a field to one method without the other
        // makes the cached size and the output disagree.
        return size;
    }
}
