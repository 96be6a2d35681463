package dummyname;

/**
 * A message with no fields of its own: whatever it holds on the wire is skipped, so every Annotation
 * equals every other.
 */
public final class Annotation extends Message {
  private static volatile Annotation[] cachedEmpty;

  /**
   * Returns a shared empty array.
   */
  public static Annotation[] emptyArray() {
    if (cachedEmpty == null) {
      synchronized (ArrayUtil.LOCK) {
        if (cachedEmpty == null) {
          cachedEmpty = new Annotation[0];
        }
      }
    }
    return cachedEmpty;
  }

  @Override
  public final Message mergeFrom(final CodedInputReader input) throws ParseException {
    while (true) {
      final int tag = input.readTag();
      if (tag == 0 || !Coding.skipField(input, tag)) {
        return this;
      }
    }
  }

  @Override
  public final boolean equals(Object obj) {
    return obj instanceof Annotation;
  }

  @Override
  public final int hashCode() {
    return 31 * 17 + getClass().getName().hashCode();
  }
}
