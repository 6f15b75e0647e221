/*
 * Stand-in for the RenderScript support library (android.support.v8.renderscript), which no
 * registry serves: only the members that the project calls. Allocations keep and copy their
 * pixels; kernels change nothing.
 */
package android.support.v8.renderscript;

/**
 * The data kind of one cell of an allocation and the bytes that the cell takes; two elements are
 * compatible when they are of the same kind.
 */
public class Element extends BaseObj {

    private final String kind;
    final int bytes;

    Element(RenderScript rs, String kind, int bytes) {
        super(rs);
        this.kind = kind;
        this.bytes = bytes;
    }

    public static Element ALLOCATION(RenderScript rs) {
        return new Element(rs, "ALLOCATION", 4);
    }

    public static Element I8(RenderScript rs) {
        return new Element(rs, "I8", 1);
    }

    /**
     * A vector of three takes the room of four, as with the real library.
     */
    public static Element I16_3(RenderScript rs) {
        return new Element(rs, "I16_3", 8);
    }

    public static Element I32(RenderScript rs) {
        return new Element(rs, "I32", 4);
    }

    public static Element F32(RenderScript rs) {
        return new Element(rs, "F32", 4);
    }

    public static Element F32_2(RenderScript rs) {
        return new Element(rs, "F32_2", 8);
    }

    public static Element F32_4(RenderScript rs) {
        return new Element(rs, "F32_4", 16);
    }

    /**
     * Each call makes a new element, where the library hands back one cached per RenderScript.
     */
    public static Element U8_4(RenderScript rs) {
        return new Element(rs, "U8_4", 4);
    }

    public boolean isCompatible(Element e) {
        return e != null && kind.equals(e.kind);
    }
}
