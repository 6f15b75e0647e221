/*
 * Stand-in for the RenderScript support library (android.support.v8.renderscript), which no
 * registry serves: only the members that the project calls. Allocations keep and copy their
 * pixels; kernels change nothing.
 */
package android.support.v8.renderscript;

/**
 * The element of an allocation's cells and their layout: x cells a row, y rows (0 for a single
 * row).
 */
public class Type extends BaseObj {

    private final Element element;
    final int x;
    final int y;

    Type(RenderScript rs, Element element, int x, int y) {
        super(rs);
        this.element = element;
        this.x = x;
        this.y = y;
    }

    /**
     * A dimY of 0 gives one row here, where the library rejects dimensions below 1.
     */
    public static Type createXY(RenderScript rs, Element e, int dimX, int dimY) {
        return new Type(rs, e, dimX, dimY);
    }

    public Element getElement() {
        return element;
    }

    /**
     * The number of cells.
     */
    int getCount() {
        return x * Math.max(y, 1);
    }

    public static class Builder {
        private final RenderScript rs;
        private final Element element;
        private int x;
        private int y;

        public Builder(RenderScript rs, Element e) {
            this.rs = rs;
            this.element = e;
        }

        public Builder setX(int value) {
            x = value;
            return this;
        }

        public Builder setY(int value) {
            y = value;
            return this;
        }

        /**
         * The stand-in keeps no mipmap levels.
         */
        public Builder setMipmaps(boolean value) {
            return this;
        }

        public Type create() {
            return new Type(rs, element, x, y);
        }
    }
}
