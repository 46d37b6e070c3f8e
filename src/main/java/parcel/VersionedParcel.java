package parcel;

/**
 * A reader and writer of fields kept as records, each found by its field id.
 */
public abstract class VersionedParcel {
    public abstract boolean seekToField(int fieldId);

    public abstract void writeField(int fieldId);

    public abstract String readString();

    public abstract VersionedParcel createChild();

    public abstract void closeField();
}
