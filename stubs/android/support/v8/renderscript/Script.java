/*
 * Stand-in for the RenderScript support library (android.support.v8.renderscript), which no
 * registry serves: only the members that the project calls. Allocations keep and copy their
 * pixels; kernels change nothing.
 */
package android.support.v8.renderscript;

/**
 * A script: globals set by slot, kernels launched and functions invoked by slot. The stand-in runs
 * no code and no script reads its globals back, so a launch or an invocation leaves every
 * allocation as it was and a set value is not kept.
 */
public class Script extends BaseObj {

    Script(RenderScript rs) {
        super(rs);
    }

    public static final class FieldID extends BaseObj {
        FieldID(RenderScript rs) {
            super(rs);
        }
    }

    public static final class KernelID extends BaseObj {
        KernelID(RenderScript rs) {
            super(rs);
        }
    }

    /**
     * The part of the output a kernel launch covers; no kernel runs, so the range is not kept.
     */
    public static final class LaunchOptions {

        public LaunchOptions setX(int xstart, int xend) {
            return this;
        }

        public LaunchOptions setY(int ystart, int yend) {
            return this;
        }
    }

    protected FieldID createFieldID(int slot, Element e) {
        return new FieldID(rs);
    }

    protected KernelID createKernelID(int slot, int sig, Element ein, Element eout) {
        return new KernelID(rs);
    }

    public void setVar(int index, BaseObj o) {
    }

    public void setVar(int index, int v) {
    }

    public void setVar(int index, float v) {
    }

    public void setVar(int index, FieldPacker v) {
    }

    public void setVar(int index, FieldPacker v, Element e, int[] dims) {
    }

    protected void invoke(int slot) {
    }

    protected void invoke(int slot, FieldPacker v) {
    }

    protected void forEach(int slot, Allocation ain, Allocation aout, FieldPacker v, LaunchOptions sc) {
    }
}
