package packs;

/** One chunk of a slice: available once its file can be read. */
public class ChunkState {
    public boolean available;

    public ChunkState(boolean available) {
        this.available = available;
    }
}
