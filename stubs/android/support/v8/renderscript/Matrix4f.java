/*
 * Stand-in for the RenderScript support library (android.support.v8.renderscript), which no
 * registry serves: only the members that the project calls. Allocations keep and copy their
 * pixels; kernels change nothing.
 */
package android.support.v8.renderscript;

/**
 * A 4x4 float matrix for a script global; the project only passes it on, and the stand-in script
 * reads none, so it keeps nothing.
 */
public class Matrix4f {

    public Matrix4f() {
    }

    public Matrix4f(float[] dataArray) {
    }
}
