/*
 * Request holds the parameters of a region request: the selected rectangle, a transformation
 * matrix, preview and imprecise flags, and a sampling factor. The same object also serves as its
 * own result region. generateSourceRequest derives a child request for the upstream source,
 * rounding the rectangle to integers. It also folds this request's total sampling into the child's
 * fixed pre-step factor, so sampling multiplies along a chain of requests. The result object is
 * created on first access and then reused.
 */
package ly.img.android.pesdk.backend.model.chunk;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

public class Request implements RequestI, ResultRegionI {
    /**
     * Fixed at construction: 1 for a root request, or the parent's total sampling for a derived
     * one.
     */
    private final float preStepSourceResize;
    private RectF rect = new RectF();
    private boolean previewMode = true;
    private boolean impreciseRequest = false;
    private RequestResultI result;
    private float sourceResize = 1;
    private Matrix matrix;

    /**
     * Only sampling and preview mode come from the parent; the matrix starts as a new identity
     * matrix and the other fields keep their defaults.
     */
    private Request(Request old) {
        preStepSourceResize = old.getSourceSampling();
        sourceResize = 1;
        matrix = new Matrix();
        previewMode = old.previewMode;
    }

    public Request(boolean previewMode) {
        preStepSourceResize = 1;
        sourceResize = 1;
        matrix = new Matrix();
        this.previewMode = previewMode;
    }

    @Override
    public void setRect(Rect selectedPart) {
        this.rect = new RectF(selectedPart);
    }

    @Override
    public void setRect(RectF selectedPart) {
        // Keeps the given object itself, so later changes the caller makes to it show up in this
        // request.
        this.rect = selectedPart;
    }

    @Override
    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    @Override
    public void setPreviewMode(boolean previewMode) {
        this.previewMode = previewMode;
    }

    @Override
    public void setImpreciseRequest(boolean impreciseRequest) {
        this.impreciseRequest = impreciseRequest;
    }

    @Override
    public void setSourceSampling(float sourceResize) {
        this.sourceResize = sourceResize;
    }

    @Override
    public float getSourceSampling() {
        // Example: a parent with sampling 0.5 creates a child whose pre-step is 0.5; if the child
        // then sets 0.5, it reports 0.25.
        return sourceResize * preStepSourceResize;
    }

    @Override
    public Matrix getMatrix() {
        return matrix;
    }

    @Override
    public Rect getRect() {
        // The Rect comes from RectRecycler and is filled by rounding each edge of the float rect
        // to the nearest integer.
        Rect rect = RectRecycler.obtain();
        this.rect.round(rect);
        return rect;
    }

    @Override
    public RectF getRectF() {
        return new RectF(rect);
    }

    @Override
    public boolean getPreviewMode() {
        return previewMode;
    }

    @Override
    public boolean isImpreciseRequest() {
        return impreciseRequest;
    }

    @Override
    public RequestResultI getRequestResult() {
        // Created on the first call; later calls return the same instance.
        if (result == null) {
            result = new RequestResult();
        }
        return result;
    }

    @Override
    public RequestI generateSourceRequest() {
        RequestI request = new Request(this);

        request.setImpreciseRequest(impreciseRequest);
        request.setPreviewMode(getPreviewMode());
        // The child gets the integer-rounded rect, so fractional edges are dropped.
        request.setRect(getRect());

        return request;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Request request = (Request) o;

        // impreciseRequest takes no part in equality, matching hashCode.
        if (Float.compare(request.preStepSourceResize, preStepSourceResize) != 0)
            return false;
        if (Float.compare(request.sourceResize, sourceResize) != 0) return false;
        if (previewMode != request.previewMode) return false;
        if (rect != null ? !rect.equals(request.rect) : request.rect != null) return false;
        if (matrix != null ? !matrix.equals(request.matrix) : request.matrix != null)
            return false;
        // Because result is created lazily, a request whose getRequestResult has been called
        // differs from an otherwise identical one that has not.
        return result != null ? result.equals(request.result) : request.result == null;

    }

    @Override
    public int hashCode() {
        int result1;
        result1 = (preStepSourceResize != +0.0f ? Float.floatToIntBits(preStepSourceResize) : 0);
        result1 = 31 * result1 + (rect != null ? rect.hashCode() : 0);
        result1 = 31 * result1 + (sourceResize != +0.0f ? Float.floatToIntBits(sourceResize) : 0);
        result1 = 31 * result1 + (matrix != null ? matrix.hashCode() : 0);
        result1 = 31 * result1 + (previewMode ? 1 : 0);
        result1 = 31 * result1 + (result != null ? result.hashCode() : 0);
        return result1;
    }

    @Override
    public ResultRegionI getResultRegion() {
        return this;
    }
}
