package ly.img.android.pesdk.backend.model.constant;

import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Size;

/**
 * The handles of a rect: its four corners and the middles of its four sides.
 */
public enum RectEdge {
    /**
     * The first four constants are the corners in clockwise order on screen; EDGES keeps the same
     * order.
     */
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_RIGHT,
    BOTTOM_LEFT,
    TOP,
    LEFT,
    RIGHT,
    BOTTOM;

    /**
     * The four corners.
     */
    public static final RectEdge[] EDGES = {TOP_LEFT, TOP_RIGHT, BOTTOM_RIGHT, BOTTOM_LEFT};

    /**
     * The four corners and the middles of the left and right sides.
     */
    public static final RectEdge[] EDGES_AND_HORIZONTAL_SIDES = {TOP_LEFT, TOP_RIGHT, BOTTOM_RIGHT, BOTTOM_LEFT, LEFT, RIGHT};

    /**
     * @return the position of this handle on the rect as {x, y}.
     */
    @NonNull
    @Size(2)
    public float[] getPos(@NonNull RectF rect) {
        // Each call returns a new array, so callers may change it.
        switch (this) {
            case TOP_LEFT:
                return new float[]{rect.left, rect.top};
            case TOP_RIGHT:
                return new float[]{rect.right, rect.top};
            case BOTTOM_RIGHT:
                return new float[]{rect.right, rect.bottom};
            case BOTTOM_LEFT:
                return new float[]{rect.left, rect.bottom};
            case TOP:
                return new float[]{rect.centerX(), rect.top};
            case LEFT:
                return new float[]{rect.left, rect.centerY()};
            case RIGHT:
                return new float[]{rect.right, rect.centerY()};
            case BOTTOM:
                return new float[]{rect.centerX(), rect.bottom};
            // This is reached only if a constant is added without a case here.
            default:
                throw new IllegalStateException("Unknown edge " + this);
        }
    }

    /**
     * @return the handle across the center of the rect, for example BOTTOM_RIGHT for TOP_LEFT.
     */
    @NonNull
    public RectEdge opposite() {
        // This crosses both middle lines. TOP_LEFT goes to TOP_RIGHT, then to BOTTOM_RIGHT. TOP
        // stays TOP, then becomes BOTTOM. LEFT becomes RIGHT and then stays RIGHT.
        return horizontalNeighborEdge().verticalNeighborEdge();
    }

    /**
     * @return the handle on the same horizontal line at the other side, for example TOP_RIGHT for
     * TOP_LEFT. TOP and BOTTOM lie on the vertical middle line and stay themselves.
     */
    @NonNull
    public RectEdge horizontalNeighborEdge() {
        switch (this) {
            case TOP_LEFT:
                return TOP_RIGHT;
            case TOP_RIGHT:
                return TOP_LEFT;
            case BOTTOM_RIGHT:
                return BOTTOM_LEFT;
            case BOTTOM_LEFT:
                return BOTTOM_RIGHT;
            case LEFT:
                return RIGHT;
            case RIGHT:
                return LEFT;
            // TOP and BOTTOM end here, and so would any new constant.
            default:
                return this;
        }
    }

    /**
     * @return the handle on the same vertical line at the other side, for example BOTTOM_LEFT for
     * TOP_LEFT. LEFT and RIGHT lie on the horizontal middle line and stay themselves.
     */
    @NonNull
    public RectEdge verticalNeighborEdge() {
        switch (this) {
            case TOP_LEFT:
                return BOTTOM_LEFT;
            case BOTTOM_LEFT:
                return TOP_LEFT;
            case TOP_RIGHT:
                return BOTTOM_RIGHT;
            case BOTTOM_RIGHT:
                return TOP_RIGHT;
            case TOP:
                return BOTTOM;
            case BOTTOM:
                return TOP;
            // LEFT and RIGHT end here, and so would any new constant.
            default:
                return this;
        }
    }
}
