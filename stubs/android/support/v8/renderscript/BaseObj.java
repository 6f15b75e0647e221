/*
 * Stand-in for the RenderScript support library (android.support.v8.renderscript), which no
 * registry serves: only the members that the project calls. Allocations keep and copy their
 * pixels; kernels change nothing.
 */
package android.support.v8.renderscript;

/**
 * Base of the RenderScript objects (allocations, elements, types, scripts).
 */
public class BaseObj {

    final RenderScript rs;

    BaseObj(RenderScript rs) {
        this.rs = rs;
    }

    /**
     * Frees nothing; unlike the library, the object stays usable afterwards.
     */
    public void destroy() {
    }
}
