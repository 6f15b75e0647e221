package ly.img.android.opengl.canvas;

import android.opengl.GLES20;
import android.support.annotation.NonNull;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Vertex data in a vertex buffer, drawn as a triangle strip by the caller. Each vertex holds two
 * floats per attribute, interleaved; a plain shape has a_position and a_texCoord (x, y, u, v).
 * An attribute the program does not have (location -1) is skipped.
 * <p>
 * Orientation: vertex positions are GL clip space (y up). Textures that were drawn into a
 * framebuffer hold the image in GL order (t = 0 at its bottom), so {@link #FILL_VIEWPORT_VERTICES_DATA}
 * passes such a texture on unflipped. Bitmaps uploaded by GlImageTexture have t = 0 at their top.
 */
public class GlShape {

    /**
     * The whole viewport as a triangle strip (top left, bottom left, top right, bottom right), as
     * x, y, u, v per vertex, with t following y.
     */
    public static final float[] FILL_VIEWPORT_VERTICES_DATA = new float[]{
            -1f, 1f, 0f, 1f,
            -1f, -1f, 0f, 0f,
            1f, 1f, 1f, 1f,
            1f, -1f, 1f, 0f,
    };

    static final String ATTRIBUTE_POSITION = "a_position";
    static final String ATTRIBUTE_TEXTURE_COORDINATE = "a_texCoord";
    static final String ATTRIBUTE_BACKGROUND_TEXTURE_COORDINATE = "a_backgroundTexCoord";

    private static final int COORDINATES_PER_ATTRIBUTE = 2;
    private static final int BYTES_PER_FLOAT = 4;

    private final String[] attributeNames;
    private final int[] enabledLocations;
    /**
     * Floats per vertex.
     */
    private final int stride;
    private final int usage;

    private float[] verticesData;
    private int vertexCount;
    private FloatBuffer buffer;

    private int vertexBufferHandle = 0;
    private boolean hasVertexBuffer = false;
    private boolean isDirty = true;

    /**
     * A shape covering the whole viewport.
     *
     * @param isStatic true if the vertices are never updated.
     */
    public GlShape(boolean isStatic) {
        this(FILL_VIEWPORT_VERTICES_DATA, isStatic);
    }

    /**
     * @param verticesData x, y, u, v per vertex.
     * @param isStatic     true if the vertices are never updated.
     */
    public GlShape(@NonNull float[] verticesData, boolean isStatic) {
        // Dividing by 4 fits the two default attributes; updateVerticesData then copies the data
        // in.
        this(isStatic, verticesData.length / 4, ATTRIBUTE_POSITION, ATTRIBUTE_TEXTURE_COORDINATE);
        updateVerticesData(verticesData);
    }

    GlShape(boolean isStatic, int vertexCount, String... attributeNames) {
        this.attributeNames = attributeNames;
        this.enabledLocations = new int[attributeNames.length];
        // Two attributes give a stride of 4 floats, that is 16 bytes per vertex.
        this.stride = attributeNames.length * COORDINATES_PER_ATTRIBUTE;
        this.usage = isStatic ? GLES20.GL_STATIC_DRAW : GLES20.GL_DYNAMIC_DRAW;
        allocate(vertexCount);
    }

    private void allocate(int vertexCount) {
        this.vertexCount = vertexCount;
        verticesData = new float[vertexCount * stride];
        // A direct buffer in native byte order, as GL reads it; 4 vertices of 4 floats take 64
        // bytes.
        buffer = ByteBuffer.allocateDirect(verticesData.length * BYTES_PER_FLOAT)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        // The new size must reach GL through glBufferData on the next enable.
        isDirty = true;
    }

    int getVertexCount() {
        return vertexCount;
    }

    /**
     * Replaces all vertices with interleaved data in this shape's layout (x, y, u, v per vertex for
     * a plain shape).
     */
    public void updateVerticesData(@NonNull float[] verticesData) {
        // Another length sets a new vertex count of length / stride; 24 floats with a stride of 4
        // give 6 vertices.
        if (verticesData.length != this.verticesData.length) {
            allocate(verticesData.length / stride);
        }
        // Only whole vertices are copied; 10 floats with a stride of 4 give 2 vertices, and the
        // last 2 floats are dropped.
        System.arraycopy(verticesData, 0, this.verticesData, 0, this.verticesData.length);
        isDirty = true;
    }

    /**
     * @param positions          x, y per vertex in clip space.
     * @param textureCoordinates u, v per vertex.
     */
    public void updateVerticesData(@NonNull float[] positions, @NonNull float[] textureCoordinates) {
        // Positions go in slot 0 and texture coordinates in slot 1, matching the order of the
        // attribute names; each array needs 2 floats per vertex.
        setAttributeData(0, positions);
        setAttributeData(1, textureCoordinates);
    }

    /**
     * Writes two floats per vertex into the slot of one attribute.
     */
    void setAttributeData(int attributeIndex, @NonNull float[] data) {
        // In a stride of 4, attribute 1 takes floats 2 and 3 of each vertex.
        int offset = attributeIndex * COORDINATES_PER_ATTRIBUTE;
        for (int i = 0; i < vertexCount; i++) {
            verticesData[i * stride + offset] = data[i * COORDINATES_PER_ATTRIBUTE];
            verticesData[i * stride + offset + 1] = data[i * COORDINATES_PER_ATTRIBUTE + 1];
        }
        isDirty = true;
    }

    /**
     * Uses the program and points its attributes at this shape's vertices; changed vertices are
     * uploaded first.
     */
    public void enable(@NonNull GlProgram program) {
        // The program is made current, and built if needed, before its attribute locations are
        // asked for.
        program.use();

        // The buffer object is created on the first enable, on the GL thread, not in the
        // constructor.
        if (!hasVertexBuffer) {
            int[] handles = new int[1];
            GLES20.glGenBuffers(1, handles, 0);
            vertexBufferHandle = handles[0];
            hasVertexBuffer = true;
        }
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBufferHandle);
        if (isDirty) {
            // The position is reset before put so writing starts at 0, and after it so GL reads
            // from the start.
            buffer.position(0);
            buffer.put(verticesData);
            buffer.position(0);
            // glBufferData replaces the whole store; the usage hint comes from isStatic.
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, verticesData.length * BYTES_PER_FLOAT, buffer, usage);
            isDirty = false;
        }

        for (int i = 0; i < attributeNames.length; i++) {
            int location = program.getAttribute(attributeNames[i]);
            // The locations are kept so that disable turns off exactly these.
            enabledLocations[i] = location;
            if (location != -1) {
                GLES20.glEnableVertexAttribArray(location);
                // With a buffer bound to GL_ARRAY_BUFFER, the last argument is a byte offset into
                // it: 8 for attribute 1 when the stride is 16 bytes.
                GLES20.glVertexAttribPointer(
                        location,
                        COORDINATES_PER_ATTRIBUTE,
                        GLES20.GL_FLOAT,
                        false,
                        stride * BYTES_PER_FLOAT,
                        i * COORDINATES_PER_ATTRIBUTE * BYTES_PER_FLOAT
                );
            }
        }
    }

    /**
     * Turns off the attributes that {@link #enable(GlProgram)} turned on.
     */
    public void disable() {
        for (int i = 0; i < enabledLocations.length; i++) {
            if (enabledLocations[i] != -1) {
                GLES20.glDisableVertexAttribArray(enabledLocations[i]);
            }
            // Reset to -1, so a second disable turns nothing off.
            enabledLocations[i] = -1;
        }
        // Unbinding keeps later client-side vertex pointers from being read as offsets into this
        // buffer.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    /**
     * Turns stage pixel points (x, y pairs, y down) into texture coordinates of a framebuffer
     * texture of the stage, in place: s = x / width, t = 1 - y / height.
     */
    public static void normalizeToTextureCords(@NonNull float[] cords, float width, float height) {
        // A trailing odd float is left as it is.
        for (int i = 0; i + 1 < cords.length; i += 2) {
            cords[i] = cords[i] / width;
            // y is flipped because framebuffer textures have t = 0 at the bottom; y 25 of height
            // 100 gives t 0.75.
            cords[i + 1] = 1f - cords[i + 1] / height;
        }
    }

    /**
     * Turns stage pixel points (x, y pairs, y down) into clip space, in place: the stage's top left
     * becomes (-1, 1) and its bottom right (1, -1).
     */
    public static void normalizeToVertexCords(@NonNull float[] cords, float width, float height) {
        for (int i = 0; i + 1 < cords.length; i += 2) {
            // With a width of 200, x 50 gives -0.5; with a height of 100, y 25 gives 0.5.
            cords[i] = cords[i] / width * 2f - 1f;
            cords[i + 1] = 1f - cords[i + 1] / height * 2f;
        }
    }
}
