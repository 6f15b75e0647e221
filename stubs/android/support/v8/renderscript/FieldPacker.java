/*
 * Stand-in for the RenderScript support library (android.support.v8.renderscript), which no
 * registry serves: only the members that the project calls. Allocations keep and copy their
 * pixels; kernels change nothing.
 */
package android.support.v8.renderscript;

/**
 * Packs values for a script's globals and invocations. The stand-in script reads none of them,
 * so the packer keeps nothing.
 */
public class FieldPacker {

    /**
     * Nothing is stored, so adding past len never throws as in the library.
     */
    public FieldPacker(int len) {
    }

    public void addI32(int v) {
    }

    public void addU32(long v) {
    }

    public void addF32(Float2 v) {
    }

    public void addF32(Float4 v) {
    }

    public void addMatrix(Matrix4f v) {
    }
}
