/*
 * Holds one Bitmap as the result of a chunk request and acts as its own request answer, reporting
 * the bitmap's byte size and whether it was marked as only a memory holder.
 */
package ly.img.android.pesdk.backend.model.chunk;

import android.graphics.Bitmap;
import android.support.v8.renderscript.RenderScript;

import ly.img.android.PESDK;

public class RequestResult implements RequestResultI, SourceRequestAnswerI {
    private final RenderScript rs = PESDK.getAppRsContext();
    private Bitmap bitmap = null;
    private boolean hasAllocationResult = false;
    private boolean onlyMemoryHolder = false;

    @Override
    public void setResult(Bitmap bitmap) {
        // Storing a bitmap clears the allocation flag, which equals() and hashCode() both take
        // into account.
        this.hasAllocationResult = false;
        this.bitmap = bitmap;
    }

    @Override
    public Bitmap getAsBitmap() {
        return bitmap;
    }

    @Override
    public void recycle() {
        // With no bitmap set this does nothing; the field keeps its reference after recycling.
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RequestResult that = (RequestResult) o;

        // onlyMemoryHolder is not part of equality.
        if (hasAllocationResult != that.hasAllocationResult) return false;
        return bitmap != null ? bitmap.equals(that.bitmap) : that.bitmap == null;

    }

    @Override
    public int hashCode() {
        int result = bitmap != null ? bitmap.hashCode() : 0;
        result = 31 * result + (hasAllocationResult ? 1 : 0);
        return result;
    }

    @Override
    public int getByteSize() {
        return bitmap != null ? bitmap.getByteCount() : 0;
    }

    @Override
    public void markInvalid() {
        // One-way: nothing in this class clears the flag again.
        onlyMemoryHolder = true;
    }

    @Override
    public boolean isOnlyMemoryHolder() {
        return onlyMemoryHolder;
    }

    @Override
    public SourceRequestAnswerI getRequestAnswer() {
        return this;
    }
}
