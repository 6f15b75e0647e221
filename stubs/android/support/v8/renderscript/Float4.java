/*
 * Stand-in for the RenderScript support library (android.support.v8.renderscript), which no
 * registry serves: only the members that the project calls. Allocations keep and copy their
 * pixels; kernels change nothing.
 */
package android.support.v8.renderscript;

/**
 * Four floats for a script global; the project only passes it on, and the stand-in script reads
 * none, so it keeps nothing.
 */
public class Float4 {

    public Float4() {
    }

    public Float4(float x, float y, float z, float w) {
    }
}
