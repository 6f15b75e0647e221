/*
 * Stand-in for the RenderScript support library (android.support.v8.renderscript), which no
 * registry serves: only the members that the project calls. Allocations keep and copy their
 * pixels; kernels change nothing.
 */
package android.support.v8.renderscript;

/**
 * A pair of floats for a script global; no script reads it back, so the values are not kept.
 */
public class Float2 {

    public Float2(float x, float y) {
    }
}
