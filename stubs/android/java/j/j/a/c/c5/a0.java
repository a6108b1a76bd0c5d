// Our stand-in for the media player library's byte reader (shrunk name j.j.a.c.c5.a0; the library is not served):
// only the members app/util/CommonUtils calls, reading big-endian ints from a byte array at a position.
package j.j.a.c.c5;

public class a0 {
    private final byte[] data;
    private int position;

    public a0(byte[] data) {
        this.data = data;
    }

    public void setPosition(int position) {
        if (position < 0 || position > data.length) throw new IllegalArgumentException("position " + position);
        this.position = position;
    }

    public int readInt() {
        int v = (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
        position += 4;
        return v;
    }
}
