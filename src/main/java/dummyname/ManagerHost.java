package dummyname;

/** What a {@link StateManager} works for; the callers hold it but call nothing on it. */
class ManagerHost {
}
